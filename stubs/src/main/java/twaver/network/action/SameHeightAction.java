// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class SameHeightAction extends SameSizeAction {

    public SameHeightAction(TNetwork network) {
        super("Same Height", network, false);
    }
}
