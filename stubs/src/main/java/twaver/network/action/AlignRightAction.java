// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class AlignRightAction extends AlignAction {

    public AlignRightAction(TNetwork network) {
        super("Align Right", network, true, 1);
    }
}
