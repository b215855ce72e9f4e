/*
 * Drives the tree selection mode demo on the Swing event thread and checks what its list and tree
 * table show after synthetic mouse presses and radio button clicks. Each test builds a fresh demo
 * inside invokeAndWait, finds components with Components.find by type (and by text for buttons),
 * then dispatches MOUSE_PRESSED events at pixel positions computed from row or cell bounds. The
 * tree field is assigned in the first test before check reads it.
 */
package demo.tree.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButton;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.Test;

import twaver.Element;
import twaver.list.TList;
import twaver.table.TTreeTable;
import twaver.tree.TTree;
import demo.Components;
import demo.DemoNode;
import demo.tree.TreeRows;

public class TreeSelectionModeDemoTest {

    /**
     * Assigned only in theListShowsWhatIsChecked; check reads it, so calling check before that
     * assignment throws a NullPointerException.
     */
    private TTree tree;

    /**
     * Presses the mouse on the check box at the start of the element's row.
     */
    private void check(String name) {
        Element element = tree.getDataBox().getElementByName(name);
        // JTree.getPathBounds returns null for a row hidden under a collapsed parent, so the tree
        // must be expanded first. The press lands 3 pixels into the row at its vertical middle,
        // e.g. a row at y 40 with height 20 is pressed at y 50.
        Rectangle row = tree.getPathBounds(new TreePath(TreeRows.node(tree, element).getPath()));
        // dispatchEvent runs the tree's listeners at once, and only a press is sent, with no
        // release or click, so the test relies on the box toggling on press.
        tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK,
                row.x + 3, row.y + row.height / 2, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Maps each entry to its element's name in list order, so toString gives a form such as
     * "[Tree, File Tree]" for the assertions; any entry that is not an Element throws
     * ClassCastException.
     */
    private static List names(ListModel model) {
        List names = new ArrayList();
        for (int i = 0; i < model.getSize(); i++) {
            names.add(((Element) model.getElementAt(i)).getName());
        }
        return names;
    }

    @Test
    public void theListShowsWhatIsChecked() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TreeSelectionModeDemo demo = new TreeSelectionModeDemo();
                tree = (TTree) Components.find(demo, TTree.class);
                TList list = (TList) Components.find(demo, TList.class);
                // Expanding makes every row visible so check can find bounds for nested names.
                tree.expandAll();

                // With the demo's starting mode these two presses leave exactly one entry, File
                // Tree.
                check("File Tree");
                check("Tree");
                assertEquals(1, list.getModel().getSize());
                assertEquals("File Tree", ((Element) list.getModel().getElementAt(0)).getName());

                ((JRadioButton) Components.find(demo, JRadioButton.class, "Check Descendant Selection")).doClick();
                ((JRadioButton) Components.find(demo, JRadioButton.class, "All")).doClick();
                // After switching to descendant mode with All, the list starts empty; checking
                // "Tree" then lists it followed by its descendants in row order.
                assertEquals(0, list.getModel().getSize());
                check("Tree");
                assertEquals("[Tree, File Tree, Tree Selection Mode, Tree Sort]", names(list.getModel()).toString());
                // Pressing an already checked box unchecks it and removes only that name, leaving
                // the rest in order.
                check("Tree Sort");
                assertEquals("[Tree, File Tree, Tree Selection Mode]", names(list.getModel()).toString());
            }
        });
    }

    /** The categories are not DemoNodes, yet they stay as the path to the demos below them. */
    @Test
    public void theTreeTableShowsTheCategoriesAndExpandingOneShowsItsDemos() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TreeSelectionModeDemo demo = new TreeSelectionModeDemo();
                TTreeTable table = (TTreeTable) Components.find(demo, TTreeTable.class);
                table.setSize(400, 600);
                // Before any expansion each row is a category, so this counts them.
                int categories = table.getRowCount();
                assertTrue(categories > 0);
                Element category = table.getElementByRowIndex(0);
                Rectangle cell = table.getCellRect(0, 0, false);
                // The press 4 pixels into the first cell expands the category; e.g. 3 categories
                // with 4 children give 7 rows afterwards.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK,
                        cell.x + 4, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
                assertEquals(categories + category.getChildren().size(), table.getRowCount());
                // Row 1 is now the category's first child, which the test expects to be a
                // DemoNode.
                assertTrue(table.getElementByRowIndex(1) instanceof DemoNode);
            }
        });
    }

    @Test
    public void aCheckBoxInTheTreeTableSelectsItsElement() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TreeSelectionModeDemo demo = new TreeSelectionModeDemo();
                TTreeTable table = (TTreeTable) Components.find(demo, TTreeTable.class);
                table.setSize(400, 600);
                // Expanding through the table's tree makes row 1 a child row rather than a second
                // category.
                table.getTree().expandAll();
                Element element = table.getElementByRowIndex(1);
                Rectangle cell = table.getCellRect(1, 0, false);
                // The check box's x is not known, so presses step 4 pixels across the first 80 of
                // the cell, at most 20, and stop once the element is selected so a later press
                // cannot toggle it off.
                for (int x = cell.x; x < cell.x + 80 && !element.isSelected(); x += 4) {
                    table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK,
                            x, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
                }
                // Exactly one element is selected, and it is the one whose box was pressed.
                assertEquals(1, table.getDataBox().getSelectionModel().size());
                assertEquals(element, table.getDataBox().getSelectionModel().lastElement());
            }
        });
    }
}
