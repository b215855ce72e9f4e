// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class SubNetwork extends Node implements TSubNetwork {

    public SubNetwork() {
    }

    public SubNetwork(Object id) {
        super(id);
    }
}
