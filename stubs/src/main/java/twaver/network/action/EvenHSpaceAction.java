// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class EvenHSpaceAction extends SpreadAction {

    public EvenHSpaceAction(TNetwork network) {
        super("Even Horizontal Space", network, true, true, false);
    }
}
