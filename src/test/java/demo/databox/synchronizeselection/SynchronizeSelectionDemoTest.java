/*
 * Opens the synchronize selection demo and checks that selection passes both ways. Selecting
 * element C's tree row selects C in the network, and a click on element D in the network leaves D
 * as the tree's only selection. Everything runs inside one invokeAndWait, and the demo's frame is
 * found by its title among the application's frames.
 */
package demo.databox.synchronizeselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;
import twaver.Element;
import twaver.network.TNetwork;
import twaver.tree.ElementNode;
import twaver.tree.TTree;

public class SynchronizeSelectionDemoTest {

    @Test
    public void selectionFollowsBetweenTreeAndNetwork() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                NetworkMouse.prepare();
                new SynchronizeSelectionDemo();
                JFrame frame = null;
                Frame[] frames = Frame.getFrames();
                for (int i = 0; i < frames.length; i++) {
                    // Frame.getFrames also lists frames that are no longer shown, such as ones
                    // earlier tests disposed, so isShowing keeps only the live frame.
                    if ("Synchronized Selection Demo".equals(frames[i].getTitle()) && frames[i].isShowing()) {
                        frame = (JFrame) frames[i];
                    }
                }
                TTree tree = (TTree) Components.find(frame.getContentPane(), TTree.class);
                TNetwork network = (TNetwork) Components.find(frame.getContentPane(), TNetwork.class);
                // Only rows currently in the tree are scanned, so C is found only if its path is
                // expanded.
                for (int row = 0; row < tree.getRowCount(); row++) {
                    Object node = tree.getPathForRow(row).getLastPathComponent();
                    if (node instanceof ElementNode && "C".equals(((ElementNode) node).getElement().getID())) {
                        tree.setSelectionRow(row);
                    }
                }
                assertTrue(network.getDataBox().getElementByID("C").isSelected());

                Element d = network.getDataBox().getElementByID("D");
                // Clicks 5 px inside the top-left corner of D's bounds.
                NetworkMouse.click(network.getCanvas(), d.getX() + 5, d.getY() + 5, 1);
                // Exactly one selected row means C's earlier selection was replaced by D rather
                // than added to.
                assertEquals(1, tree.getSelectionCount());
                assertEquals("D", ((ElementNode) tree.getSelectionPath().getLastPathComponent()).getElement().getID());
                frame.dispose();
            }
        });
    }
}
