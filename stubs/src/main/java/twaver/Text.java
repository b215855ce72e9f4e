// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class Text extends Node {

    public Text() {
    }

    public Text(Object id) {
        super(id);
    }
}
