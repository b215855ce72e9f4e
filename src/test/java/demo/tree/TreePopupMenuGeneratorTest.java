/*
 * Tests the tree's popup menu by building it for a right-button press at (5, 5) and clicking one
 * of its items by text. One test roots the tree at the Network category, deletes Magnifier from
 * under Miscellaneous, then resets the root. Before each click the selection is set in the data
 * box's selection model. TreeRows then reads back what the tree shows.
 */
package demo.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Element;
import twaver.TDataBox;
import twaver.tree.ElementNode;
import twaver.tree.TTree;
import demo.DemoNodeFactory;

public class TreePopupMenuGeneratorTest {

    /**
     * Builds a new menu on each call and searches only its direct JMenuItem children. A missing
     * item fails the test and names the text it looked for.
     */
    private static void click(TTree tree, String text) {
        // The press is marked as a popup trigger and uses button 3.
        JPopupMenu menu = new TreePopupMenuGenerator(tree).generate(tree,
                new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3));
        for (int i = 0; i < menu.getComponentCount(); i++) {
            if (menu.getComponent(i) instanceof JMenuItem && text.equals(((JMenuItem) menu.getComponent(i)).getText())) {
                ((JMenuItem) menu.getComponent(i)).doClick();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    @Test
    public void setAsRootNodeRootsTheTreeAndDeleteRemovesTheSelection() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TDataBox box = new TDataBox("Demos");
                TTree tree = new TTree(box);
                DemoNodeFactory.createAll(box);
                Element network = box.getElementByName("Network");
                box.getSelectionModel().setSelection(network);
                click(tree, "Set As Root Node");
                // The root node now shows the Network element, and its child rows are Network's
                // three categories.
                assertSame(network, ((ElementNode) tree.getRootNode()).getElement());
                assertEquals(Arrays.asList(new String[]{"Chassis", "Miscellaneous", "Topo"}), TreeRows.names(tree, null));

                Element magnifier = box.getElementByName("Magnifier");
                box.getSelectionModel().setSelection(magnifier);
                click(tree, "Delete");
                // Delete removes the element from the box itself, not just from the tree.
                assertNull(box.getElementByName("Magnifier"));
                assertEquals(Arrays.asList(new String[]{"Auto Layout", "Limit Bound"}),
                        TreeRows.names(tree, box.getElementByName("Miscellaneous")));

                click(tree, "Reset Root Node");
                // After the reset, the top-level rows again include Chart, which lies outside
                // Network.
                assertTrue(TreeRows.names(tree, null).contains("Chart"));
            }
        });
    }
}
