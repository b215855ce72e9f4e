// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import java.awt.event.ActionEvent;

import twaver.network.TNetwork;

public class MoveFirstAction extends NetworkAction {

    public MoveFirstAction(TNetwork network) {
        super("Move First", network);
    }

    public void actionPerformed(ActionEvent e) {
        network.getDataBox().moveSelectionToTop();
    }
}
