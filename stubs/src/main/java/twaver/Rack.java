// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class Rack extends BaseEquipment {

    public Rack() {
    }

    public Rack(Object id) {
        super(id);
    }
}
