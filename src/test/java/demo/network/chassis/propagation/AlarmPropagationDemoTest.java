/*
 * Shows the alarm propagation demo and double-clicks the tree row of element "A". The test checks
 * that the network then shows "Rack A" and no longer shows "B", which it reads as having entered
 * "A". The rows are expanded first so that the row for "A" exists.
 */
package demo.network.chassis.propagation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;
import twaver.TDataBox;
import twaver.network.TNetwork;
import twaver.tree.ElementNode;
import twaver.tree.TTree;

public class AlarmPropagationDemoTest {

    @Test
    public void doubleClickOnTheSubnetworkInTheTreeEntersItInTheNetwork() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JFrame frame = NetworkMouse.show(new AlarmPropagationDemo());
                TTree tree = (TTree) Components.find(frame.getContentPane(), TTree.class);
                TNetwork network = (TNetwork) Components.find(frame.getContentPane(), TNetwork.class);
                TDataBox box = network.getDataBox();
                assertFalse(network.isVisible(box.getElementByID("Rack A")));
                // Expanding a row can add rows below it, and getRowCount is read again on each
                // pass, so those new rows are expanded as well.
                for (int row = 0; row < tree.getRowCount(); row++) {
                    tree.expandRow(row);
                }
                for (int row = 0; row < tree.getRowCount(); row++) {
                    Object node = tree.getPathForRow(row).getLastPathComponent();
                    // Only the row whose ElementNode wraps "A" is double-clicked, 5 pixels inside
                    // its bounds.
                    if (node instanceof ElementNode && ((ElementNode) node).getElement() == box.getElementByID("A")) {
                        Rectangle bounds = tree.getRowBounds(row);
                        NetworkMouse.click(tree, bounds.x + 5, bounds.y + 5, 2);
                    }
                }
                assertTrue(network.isVisible(box.getElementByID("Rack A")));
                assertFalse(network.isVisible(box.getElementByID("B")));
                frame.dispose();
            }
        });
    }
}
