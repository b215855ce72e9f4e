// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class TopPileAction extends SpreadAction {

    public TopPileAction(TNetwork network) {
        super("Top Pile", network, false, false, false);
    }
}
