/*
 * Shows the title group demo and double-clicks upward from Node1 until its parent TitleGroup
 * collapses. Once collapsed, the group must hide Node1.
 */
package demo.network.topo.titlegroup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;
import twaver.Element;
import twaver.network.TNetwork;

public class TitleGroupDemoTest {

    @Test
    public void doubleClickOnTheTitleAboveTheGroupCollapsesIt() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JFrame frame = NetworkMouse.show(new TitleGroupDemo());
                TNetwork network = (TNetwork) Components.find(frame.getContentPane(), TNetwork.class);
                Element node1 = network.getDataBox().getElementByName("Node1");
                TitleGroup group = (TitleGroup) node1.getParent();
                assertTrue(network.isVisible(node1));
                // Walks up from Node1 until a double click lands on the title bar.
                for (int y = node1.getY() - 1; y > 0 && group.isExpand(); y -= 3) {
                    // x stays 5 pixels right of Node1's left edge while y climbs 3 pixels per try.
                    // The loop stops when the group collapses or y reaches 0; if no click ever
                    // lands on the title, the assertions below fail.
                    NetworkMouse.click(network.getCanvas(), node1.getX() + 5, y, 2);
                }
                assertFalse(group.isExpand());
                assertFalse(network.isVisible(node1));
                frame.dispose();
            }
        });
    }
}
