// Stand-in for the outside component library, written from this project's calls.
package twaver;

/** A node whose children are its members; collapsed until expanded. */
public class Group extends Node {

    private boolean expand;

    public Group() {
    }

    public Group(Object id) {
        super(id);
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        boolean old = this.expand;
        this.expand = expand;
        firePropertyChange("expand", old, expand);
    }

    public void putGroupHandlerVisible(boolean visible) {
        putClientProperty("group.handler.visible", visible);
    }
}
