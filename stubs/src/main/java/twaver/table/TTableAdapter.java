// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

public class TTableAdapter {

    public TTableAdapter() {
    }
    public void tableDataChanged(TTableModelEvent e) {
    }
}
