// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class BottomPileAction extends SpreadAction {

    public BottomPileAction(TNetwork network) {
        super("Bottom Pile", network, false, false, true);
    }
}
