// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class AlignLeftAction extends AlignAction {

    public AlignLeftAction(TNetwork network) {
        super("Align Left", network, true, 0);
    }
}
