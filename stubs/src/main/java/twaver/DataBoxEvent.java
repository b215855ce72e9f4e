// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class DataBoxEvent {

    private Element element;

    DataBoxEvent(Element element) {
        this.element = element;
    }

    /** The element added or removed; null for elementsCleared. */
    public Element getElement() {
        return element;
    }
}
