// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import twaver.network.TNetwork;

public class CopyAction extends NetworkAction {

    public CopyAction(TNetwork network) {
        super("Copy", network);
    }

    public void actionPerformed(ActionEvent e) {
        clipboard = new ArrayList(network.getSelectionModel().getAllSelectedElement());
    }
}
