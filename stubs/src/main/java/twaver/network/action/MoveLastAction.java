// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import java.awt.event.ActionEvent;

import twaver.network.TNetwork;

public class MoveLastAction extends NetworkAction {

    public MoveLastAction(TNetwork network) {
        super("Move Last", network);
    }

    public void actionPerformed(ActionEvent e) {
        network.getDataBox().moveSelectionToBottom();
    }
}
