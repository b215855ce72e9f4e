// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class Port extends BaseEquipment {

    public Port() {
    }

    public Port(Object id) {
        super(id);
    }
}
