// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;

import twaver.Element;
import twaver.network.TNetwork;

/**
 * Aligns the selected nodes on one axis: anchor 0 = start (left/top), 0.5 = centre,
 * 1 = end (right/bottom) of the selection's bounds.
 */
class AlignAction extends NetworkAction {

    private boolean horizontal;
    private double anchor;

    AlignAction(String name, TNetwork network, boolean horizontal, double anchor) {
        super(name, network);
        this.horizontal = horizontal;
        this.anchor = anchor;
    }

    public void actionPerformed(ActionEvent e) {
        List nodes = getSelectedNodes(horizontal);
        if (nodes.isEmpty()) {
            return;
        }
        int[] ext = extent(nodes, horizontal);
        double target = ext[0] + anchor * (ext[1] - ext[0]);
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            Element node = (Element) it.next();
            setPosition(node, horizontal, target - anchor * size(node, horizontal));
        }
    }
}
