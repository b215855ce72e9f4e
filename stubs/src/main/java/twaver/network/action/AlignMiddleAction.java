// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class AlignMiddleAction extends AlignAction {

    public AlignMiddleAction(TNetwork network) {
        super("Align Middle", network, false, 0.5);
    }
}
