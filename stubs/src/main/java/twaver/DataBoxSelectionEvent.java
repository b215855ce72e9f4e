// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class DataBoxSelectionEvent {

    private DataBoxSelectionModel model;

    DataBoxSelectionEvent(DataBoxSelectionModel model) {
        this.model = model;
    }

    public DataBoxSelectionModel getBoxSelectionModel() {
        return model;
    }
}
