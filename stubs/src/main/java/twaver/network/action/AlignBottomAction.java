// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class AlignBottomAction extends AlignAction {

    public AlignBottomAction(TNetwork network) {
        super("Align Bottom", network, false, 1);
    }
}
