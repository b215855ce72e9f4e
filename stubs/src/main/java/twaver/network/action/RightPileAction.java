// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class RightPileAction extends SpreadAction {

    public RightPileAction(TNetwork network) {
        super("Right Pile", network, true, false, true);
    }
}
