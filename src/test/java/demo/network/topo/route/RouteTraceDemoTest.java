/*
 * Builds the route-trace demo and checks which of its two networks holds which route. It then
 * walks the lower network's links from PathNode0 to the route's end. Each step of the walk uses
 * outgoing, which scans every link in the box for one that starts at the current node.
 */
package demo.network.topo.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Element;
import twaver.Link;
import twaver.TDataBox;

public class RouteTraceDemoTest {

    /**
     * The route read from path.xml runs link by link from its first to its last node in the lower
     * view only; the upper view holds the route built in code only.
     */
    @Test
    public void secondRouteFromTheXmlIsTracedInTheLowerNetworkOnly() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                RouteTraceDemo demo = new RouteTraceDemo();
                TDataBox lower = demo.network2.getDataBox();
                // PathNode ids exist only in the lower box, and Node ids only in the upper one.
                assertNull(demo.network1.getDataBox().getElementByID("PathNode0"));
                assertNull(lower.getElementByID("Node0"));
                assertNotNull(demo.network1.getDataBox().getElementByID("Node0"));
                Element node = lower.getElementByID("PathNode0");
                assertNotNull(node);
                int hops = 0;
                // The walk follows the first link found out of each node until a node has none.
                // Every link on the way must be visible, and five hops must end on PathNode5.
                for (Link next = outgoing(lower, node); next != null; next = outgoing(lower, node)) {
                    assertTrue(demo.network2.isVisible(next));
                    node = next.getTo();
                    hops++;
                }
                assertEquals("PathNode5", node.getID());
                assertEquals(5, hops);
            }
        });
    }

    /**
     * Returns the first link, in the box's iteration order, whose from-node is this exact node
     * (compared by identity), or null when no link starts there.
     */
    private static Link outgoing(TDataBox box, Element node) {
        for (Iterator it = box.iterator(Link.class); it.hasNext();) {
            Link link = (Link) it.next();
            if (link.getFrom() == node) {
                return link;
            }
        }
        return null;
    }
}
