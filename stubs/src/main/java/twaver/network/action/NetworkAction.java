// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;

import twaver.Element;
import twaver.Node;
import twaver.network.TNetwork;

/**
 * Base of the network actions: a named action working on the network's selection. The
 * geometry helpers read and write one axis (x when horizontal, else y).
 */
abstract class NetworkAction extends AbstractAction {

    /** Elements taken by the last copy, shared by every network. */
    static List clipboard = new ArrayList();

    protected TNetwork network;

    NetworkAction(String name, TNetwork network) {
        super(name);
        this.network = network;
    }

    /** The selected nodes sorted along the axis. */
    List getSelectedNodes(final boolean horizontal) {
        List nodes = new ArrayList();
        for (Iterator it = network.getSelectionModel().getAllSelectedElement().iterator(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof Node) {
                nodes.add(o);
            }
        }
        Collections.sort(nodes, new Comparator() {
            public int compare(Object o1, Object o2) {
                return position((Element) o1, horizontal) - position((Element) o2, horizontal);
            }
        });
        return nodes;
    }

    static int position(Element e, boolean horizontal) {
        return horizontal ? e.getX() : e.getY();
    }

    static int size(Element e, boolean horizontal) {
        return horizontal ? e.getWidth() : e.getHeight();
    }

    static void setPosition(Element e, boolean horizontal, double value) {
        int v = (int) Math.round(value);
        if (horizontal) {
            e.setLocation(v, e.getY());
        } else {
            e.setLocation(e.getX(), v);
        }
    }

    /** Smallest start and largest end of the nodes along the axis. */
    static int[] extent(List nodes, boolean horizontal) {
        int[] ext = new int[] { Integer.MAX_VALUE, Integer.MIN_VALUE };
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            Element e = (Element) it.next();
            ext[0] = Math.min(ext[0], position(e, horizontal));
            ext[1] = Math.max(ext[1], position(e, horizontal) + size(e, horizontal));
        }
        return ext;
    }
}
