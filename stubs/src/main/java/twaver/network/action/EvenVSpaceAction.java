// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class EvenVSpaceAction extends SpreadAction {

    public EvenVSpaceAction(TNetwork network) {
        super("Even Vertical Space", network, false, true, false);
    }
}
