// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import twaver.Element;
import twaver.network.TNetwork;

/**
 * Lines the selected nodes up along one axis in their current order: with even spacing
 * between the outermost ones, or piled edge to edge against the start or the end.
 */
class SpreadAction extends NetworkAction {

    private boolean horizontal;
    private boolean even;
    private boolean toEnd;

    SpreadAction(String name, TNetwork network, boolean horizontal, boolean even, boolean toEnd) {
        super(name, network);
        this.horizontal = horizontal;
        this.even = even;
        this.toEnd = toEnd;
    }

    public void actionPerformed(ActionEvent e) {
        List nodes = getSelectedNodes(horizontal);
        if (nodes.size() < 2) {
            return;
        }
        int[] ext = extent(nodes, horizontal);
        double gap = 0;
        if (even) {
            gap = ext[1] - ext[0];
            for (Iterator it = nodes.iterator(); it.hasNext();) {
                gap -= size((Element) it.next(), horizontal);
            }
            gap = gap / (nodes.size() - 1);
        }
        if (toEnd) {
            Collections.reverse(nodes);
        }
        double cursor = toEnd ? ext[1] : ext[0];
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            Element node = (Element) it.next();
            int size = size(node, horizontal);
            setPosition(node, horizontal, toEnd ? cursor - size : cursor);
            cursor += toEnd ? -size - gap : size + gap;
        }
    }
}
