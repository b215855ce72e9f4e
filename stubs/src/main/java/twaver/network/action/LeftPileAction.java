// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class LeftPileAction extends SpreadAction {

    public LeftPileAction(TNetwork network) {
        super("Left Pile", network, true, false, false);
    }
}
