package demo.network.topo.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Element;
import twaver.Link;

public class RouteTraceDemoTest {

    /** The route read from path.xml runs link by link from its first to its last node, in both views. */
    @Test
    public void secondRouteFromTheXmlIsTracedInBothNetworks() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                RouteTraceDemo demo = new RouteTraceDemo();
                Element node = demo.box.getElementByID("PathNode0");
                assertNotNull(node);
                int hops = 0;
                for (Link next = outgoing(demo, node); next != null; next = outgoing(demo, node)) {
                    assertTrue(demo.network1.isVisible(next) && demo.network2.isVisible(next));
                    node = next.getTo();
                    hops++;
                }
                assertEquals("PathNode5", node.getID());
                assertEquals(5, hops);
            }
        });
    }

    private static Link outgoing(RouteTraceDemo demo, Element node) {
        for (Iterator it = demo.box.iterator(Link.class); it.hasNext();) {
            Link link = (Link) it.next();
            if (link.getFrom() == node) {
                return link;
            }
        }
        return null;
    }
}
