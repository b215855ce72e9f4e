// Stand-in for the outside component library, written from this project's calls.
package twaver;

/** One property row of a property sheet. */
public class TPropertyDescriptor {

    private ElementAttribute attribute;

    public TPropertyDescriptor(ElementAttribute attribute) {
        this.attribute = attribute;
    }
    public ElementAttribute getElementAttribute() {
        return attribute;
    }
}
