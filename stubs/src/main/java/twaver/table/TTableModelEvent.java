// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

/** A table change; type 6 = the sort columns changed. */
public class TTableModelEvent {

    private int type;

    TTableModelEvent(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }
}
