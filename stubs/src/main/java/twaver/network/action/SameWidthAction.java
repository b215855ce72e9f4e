// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class SameWidthAction extends SameSizeAction {

    public SameWidthAction(TNetwork network) {
        super("Same Width", network, true);
    }
}
