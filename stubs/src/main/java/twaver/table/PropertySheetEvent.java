// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

/** Types: 1 = rows rebuilt, 2 = a value was edited, 6 = a row was selected. */
public class PropertySheetEvent {

    private int type;
    private int rowIndex;

    PropertySheetEvent(int type, int rowIndex) {
        this.type = type;
        this.rowIndex = rowIndex;
    }
    public int getType() {
        return type;
    }
    public int getRowIndex() {
        return rowIndex;
    }
}
