/*
 * Exercises the network editor demo through its palette, class selector, tree table and popup
 * menu. A Node dropped from the palette's first toolbar must be added at the drop point, choosing
 * Link.class in the combo box must leave only Link rows, and the table must follow elements added
 * to, removed from or cleared from its data box. Setup runs inside invokeAndWait, and table
 * assertions run in a later invokeAndWait so that events queued by the step before have been
 * handled. The frame, network, button and table fields carry objects from setup runnables to the
 * later steps.
 */
package demo.editor.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;
import demo.editor.EditablePopupMenuGenerator;
import twaver.Element;
import twaver.Link;
import twaver.Node;
import twaver.network.TNetwork;
import twaver.table.TTreeTable;

public class NetworkEditorDemoTest {

    private JFrame frame;
    private TNetwork network;
    private Component nodeButton;
    private TTreeTable table;

    /**
     * Scans every row and compares by identity, so true means the element has a row somewhere in
     * the tree table; an empty table gives false.
     */
    private boolean isRow(Element element) {
        for (int row = 0; row < table.getRowCount(); row++) {
            if (table.getElementByRowIndex(row) == element) {
                return true;
            }
        }
        return false;
    }

    /** Dragging the Node button of the Topology palette onto the canvas adds a selected Node at the drop point. */
    @Test
    public void paletteNodeDroppedOnTheCanvasCreatesANodeThere() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                NetworkEditorDemo demo = new NetworkEditorDemo();
                network = (TNetwork) Components.find(demo, TNetwork.class);
                // The palette's first component is taken as the Topology toolbar; its Node button
                // is found by tooltip, and if several buttons match, the last one wins.
                JToolBar topology = (JToolBar) ((PalettePane) Components.find(demo, PalettePane.class)).getComponentAt(0);
                for (int i = 0; i < topology.getComponentCount(); i++) {
                    if ("Node".equals(((JComponent) topology.getComponent(i)).getToolTipText())) {
                        nodeButton = topology.getComponent(i);
                    }
                }
                frame = NetworkMouse.show(demo);
            }
        });
        // The count before the drop lets the assertion check that exactly one element was added.
        final int count = network.getDataBox().getAllElements().size();
        NetworkMouse.dropButton(nodeButton, network.getCanvas(), 150, 100);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Element node = network.getDataBox().getLastSelectedElement();
                assertEquals(count + 1, network.getDataBox().getAllElements().size());
                assertEquals(Node.class, node.getClass());
                // The drop point is given in canvas pixels, so it is converted with
                // getLogicalPoint before being tested against the node's bounds.
                assertTrue(((Node) node).getBounds().contains(network.getLogicalPoint(new Point(150, 100))));
                frame.dispose();
            }
        });
    }

    @Test
    public void choosingLinkInTheClassSelectorLeavesOnlyLinkRowsInTheTreeTable() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                NetworkEditorDemo demo = new NetworkEditorDemo();
                table = (TTreeTable) Components.find(demo, TTreeTable.class);
                ((JComboBox) Components.find(demo, JComboBox.class)).setSelectedItem(Link.class);
                // The table must not be empty after filtering, so the check below cannot pass
                // simply because no rows are shown.
                assertTrue(table.getRowCount() > 0);
                for (int row = 0; row < table.getRowCount(); row++) {
                    assertTrue(table.getElementByRowIndex(row) instanceof Link);
                }
            }
        });
    }

    /** The tree adds or drops its row after the table hears of it: the table catches up once pending events have run. */
    @Test
    public void anAddedElementIsARowAndARemovedOneIsNot() throws Exception {
        final Node node = new Node();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                NetworkEditorDemo demo = new NetworkEditorDemo();
                table = (TTreeTable) Components.find(demo, TTreeTable.class);
                // The node is added in this first runnable, and its row is looked for only in the
                // next one, after events posted by the add have run.
                table.getDataBox().addElement(node);
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                assertTrue(isRow(node));
                // The removal happens here, and its effect is checked in the following runnable
                // for the same reason.
                table.getDataBox().removeElement(node);
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                assertFalse(isRow(node));
            }
        });
    }

    @Test
    public void clearDataBoxEmptiesTheTreeTable() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                NetworkEditorDemo demo = new NetworkEditorDemo();
                table = (TTreeTable) Components.find(demo, TTreeTable.class);
                network = (TNetwork) Components.find(demo, TNetwork.class);
                // The demo starts with rows, so an empty table afterwards shows that the menu
                // action removed them.
                assertTrue(table.getRowCount() > 0);
                ((JMenuItem) Components.find(new EditablePopupMenuGenerator(network).generate(network, null),
                        JMenuItem.class, "Clear Data Box")).doClick();
            }
        });
        // The row count is read in a separate runnable so the tree's pending updates are applied
        // first.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                assertEquals(0, table.getRowCount());
            }
        });
    }
}
