// Stand-in for the outside component library, written from this project's calls.
package twaver.network;

public class Overview {

    private TNetwork network;
    private OverviewPane pane;

    Overview(TNetwork network) {
        this.network = network;
    }

    public OverviewPane getOverviewPane() {
        if (pane == null) {
            pane = new OverviewPane(network);
        }
        return pane;
    }
}
