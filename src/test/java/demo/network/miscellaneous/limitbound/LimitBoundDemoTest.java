/*
 * Shows the limit bound demo and drags the node under a point 5 pixels inside the first element by
 * (700, 500). The test expects the node to stop at (450, 400) however far past the bound the drag
 * goes.
 */
package demo.network.miscellaneous.limitbound;

import static org.junit.Assert.assertEquals;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;
import twaver.Element;
import twaver.network.TNetwork;

public class LimitBoundDemoTest {

    @Test
    public void nodeDraggedOutOfTheBoundIsClampedBackIn() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JFrame frame = NetworkMouse.show(new LimitBoundDemo());
                TNetwork network = (TNetwork) Components.find(frame.getContentPane(), TNetwork.class);
                Element first = (Element) network.getDataBox().getAllElements().get(0);
                int x = first.getX() + 5;
                int y = first.getY() + 5;
                // The node is looked up by canvas point, because the drag acts on whatever element
                // lies under that point.
                Element node = network.getElementPhysicalAt(x, y);
                // A drag of 700 by 500 pixels overshoots the bound on both axes.
                NetworkMouse.drag(network.getCanvas(), x, y, x + 700, y + 500);
                assertEquals(450, node.getX());
                assertEquals(400, node.getY());
                frame.dispose();
            }
        });
    }
}
