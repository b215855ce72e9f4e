// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class Dummy extends BaseElement {

    public Dummy() {
    }

    public Dummy(Object id) {
        super(id);
    }
}
