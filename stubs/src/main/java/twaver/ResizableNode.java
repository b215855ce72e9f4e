// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class ResizableNode extends Node {

    public ResizableNode() {
    }

    public ResizableNode(Object id) {
        super(id);
    }

    public void setSize(int width, int height) {
        setSizeValue(width, height);
    }
}
