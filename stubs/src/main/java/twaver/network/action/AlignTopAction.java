// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import twaver.network.TNetwork;

public class AlignTopAction extends AlignAction {

    public AlignTopAction(TNetwork network) {
        super("Align Top", network, false, 0);
    }
}
