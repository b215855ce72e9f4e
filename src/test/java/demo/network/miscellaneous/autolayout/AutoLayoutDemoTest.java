/*
 * Drives the auto layout demo, whose LayoutNodes number one more than the elements in MainPane's
 * box. The first test picks the tree layout, checks that the stop toggle is then selected and that
 * each node after the first sits 100 pixels below its parent, and waits 300 ms to confirm nothing
 * moves. The second test lets the spring layout run for 3 seconds and checks that no node has
 * negative coordinates. It then ticks "Consider Attachment", reruns the tree layout and checks the
 * spacing of nodes 1 and 2. The demo and nodes fields carry objects out of the runnables.
 */
package demo.network.miscellaneous.autolayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import demo.MainPane;
import twaver.Element;
import twaver.network.TNetwork;

public class AutoLayoutDemoTest {

    private AutoLayoutDemo demo;
    private List nodes;

    /** TREE LAYOUT stops the spring layouter and puts every demo node one level below its parent. */
    @Test
    public void treeLayoutStopsTheSpringsAndPlacesChildrenBelowTheirParents() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // A MainPane is created before the demo, and the node count below is compared with
                // the size of its static box.
                new MainPane();
                demo = new AutoLayoutDemo();
                ((JRadioButton) Components.find(demo, JRadioButton.class, "TREE LAYOUT")).doClick();
                assertTrue(((JToggleButton) Components.find(demo, JToggleButton.class, "Stop Layouting")).isSelected());
                nodes = ((TNetwork) Components.find(demo, TNetwork.class)).getDataBox().getElementsByType(LayoutNode.class);
                // The loop starts at 1, so node 0 is the only one not checked against a parent.
                assertEquals(MainPane.box.getAllElements().size() + 1, nodes.size());
                for (int i = 1; i < nodes.size(); i++) {
                    Element node = (Element) nodes.get(i);
                    assertEquals(node.getParent().getY() + 100, node.getY());
                }
            }
        });
        // The last node's location is read after the runnable returns; had the springs kept
        // running, it would change during the 300 ms sleep.
        Element last = (Element) nodes.get(nodes.size() - 1);
        Point at = last.getLocation();
        Thread.sleep(300);
        assertEquals(at, last.getLocation());
    }

    /**
     * The springs keep every node at non-negative coordinates; with "Consider Attachment" ticked the tree
     * layout spaces two siblings wider than its plain 90, since their labels stick out of their 16-pixel fish.
     */
    @Test
    public void springsKeepNodesOnTheCanvasAndTheTreeLeavesRoomForLabels() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                new MainPane();
                demo = new AutoLayoutDemo();
                nodes = ((TNetwork) Components.find(demo, TNetwork.class)).getDataBox().getElementsByType(LayoutNode.class);
            }
        });
        // The sleep runs on the test thread, outside invokeAndWait, so the layout can proceed
        // before positions are read.
        Thread.sleep(3000);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (int i = 0; i < nodes.size(); i++) {
                    Point at = ((Element) nodes.get(i)).getLocation();
                    assertTrue(at.toString(), at.x >= 0 && at.y >= 0);
                }
                ((JCheckBox) Components.find(demo, JCheckBox.class, "Consider Attachment")).doClick();
                ((JRadioButton) Components.find(demo, JRadioButton.class, "TREE LAYOUT")).doClick();
                // Nodes 1 and 2 must now be more than 90 pixels apart along x.
                assertTrue(((Element) nodes.get(2)).getX() - ((Element) nodes.get(1)).getX() > 90);
            }
        });
    }
}
