// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class AlignCenterAction extends AlignAction {

    public AlignCenterAction(TNetwork network) {
        super("Align Center", network, true, 0.5);
    }
}
