// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class DataBoxSelectionAdapter implements DataBoxSelectionListener {

    public DataBoxSelectionAdapter() {
    }

    public void selectionChanged(DataBoxSelectionEvent e) {
    }
}
