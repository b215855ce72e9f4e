// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import java.awt.event.ActionEvent;

import twaver.network.TNetwork;

public class ClearDataBoxAction extends NetworkAction {

    public ClearDataBoxAction(TNetwork network) {
        super("Clear Data Box", network);
    }

    public void actionPerformed(ActionEvent e) {
        network.getDataBox().clear();
    }
}
