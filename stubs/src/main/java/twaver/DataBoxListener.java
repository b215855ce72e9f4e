// Stand-in for the outside component library, written from this project's calls.
package twaver;

public interface DataBoxListener {

    void elementAdded(DataBoxEvent event);
    void elementRemoved(DataBoxEvent event);
    void elementsCleared(DataBoxEvent event);
}
