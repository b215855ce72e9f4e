/*
 * Shows the subnetwork demo in a frame and drives it with double clicks. A double click inside the
 * first top-level element, a ShapeSubNetwork, must show that element's first child and hide the
 * shape. A double click on empty background must undo that.
 */
package demo.network.topo.subnetwork;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;
import twaver.Element;
import twaver.ShapeSubNetwork;
import twaver.network.TNetwork;

public class SubNetworkDemoTest {

    @Test
    public void doubleClickDrillsIntoTheSubnetworkAndTheBackgroundBackOut() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JFrame frame = NetworkMouse.show(new SubNetworkDemo());
                TNetwork network = (TNetwork) Components.find(frame.getContentPane(), TNetwork.class);
                ShapeSubNetwork europe = (ShapeSubNetwork) network.getDataBox().getAllElements().get(0);
                Element usa = (Element) europe.getChildren().get(0);
                assertFalse(network.isVisible(usa));

                // The point 100 right and 50 below the shape's top-left corner has to fall inside
                // the shape for the drill-in to happen.
                NetworkMouse.click(network.getCanvas(), europe.getX() + 100, europe.getY() + 50, 2);
                assertTrue(network.isVisible(usa));
                assertFalse(network.isVisible(europe));

                // (700, 500) has to be background in the shown frame, so this double click goes
                // back up a level.
                NetworkMouse.click(network.getCanvas(), 700, 500, 2);
                assertTrue(network.isVisible(europe));
                assertFalse(network.isVisible(usa));
                frame.dispose();
            }
        });
    }
}
