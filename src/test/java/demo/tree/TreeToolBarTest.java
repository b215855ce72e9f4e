/*
 * Tests the tree toolbar's sort, reset and move buttons on a tree of all demo nodes, finding each
 * button by its tool tip. With Drawing selected under Editor, Move Selection To Top starts out
 * enabled. Sorting disables it, and Reset Order enables it again. Sorting reorders the demos under
 * a category, but the root's categories keep their order.
 */
package demo.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Element;
import twaver.TDataBox;
import twaver.tree.TTree;
import demo.DemoNodeFactory;

public class TreeToolBarTest {

    /**
     * Searches only the bar's direct children. It returns null when no button has that tool tip,
     * so a later doClick on the result would throw.
     */
    private static AbstractButton button(TreeToolBar bar, String toolTip) {
        Component[] children = bar.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton && toolTip.equals(((AbstractButton) children[i]).getToolTipText())) {
                return (AbstractButton) children[i];
            }
        }
        return null;
    }

    @Test
    public void sortButtonsOrderDemosByNameAsLabelledAndLockTheMoveButtons() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TDataBox box = new TDataBox("Demos");
                TTree tree = new TTree(box);
                DemoNodeFactory.createAll(box);
                TreeToolBar bar = new TreeToolBar(tree);
                Element editor = box.getElementByName("Editor");
                box.getSelectionModel().setSelection(box.getElementByName("Drawing"));
                AbstractButton moveTop = button(bar, "Move Selection To Top");
                assertTrue(moveTop.isEnabled());

                button(bar, "Sort Ascending").doClick();
                assertEquals(Arrays.asList(new String[]{"Chassis Editor", "Drawing", "Network Editor", "Pipe Editor"}),
                        TreeRows.names(tree, editor));
                // While a sort is in force, Move Selection To Top is disabled.
                assertFalse(moveTop.isEnabled());

                button(bar, "Sort Descending").doClick();
                assertEquals(Arrays.asList(new String[]{"Pipe Editor", "Network Editor", "Drawing", "Chassis Editor"}),
                        TreeRows.names(tree, editor));
                // categories are not sorted: their first children are categories
                assertEquals("Chart", TreeRows.names(tree, null).get(0));

                // Reset Order brings back the order the demos had before sorting and enables
                // moving again. Moving Drawing to the top then puts it first, with the others left
                // in that order.
                button(bar, "Reset Order").doClick();
                assertTrue(moveTop.isEnabled());
                moveTop.doClick();
                assertEquals(Arrays.asList(new String[]{"Drawing", "Chassis Editor", "Network Editor", "Pipe Editor"}),
                        TreeRows.names(tree, editor));
            }
        });
    }
}
