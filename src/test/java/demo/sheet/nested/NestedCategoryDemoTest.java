/*
 * Replaces the launcher's static MainPane.box with a fresh box of every demo node, then builds the
 * nested-category sheet. It finds the Legend row and the category heading above it, and checks
 * that selecting the row selects the Legend node in that box.
 */
package demo.sheet.nested;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import demo.DemoNode;
import demo.DemoNodeFactory;
import demo.MainPane;
import demo.table.legend.LegendDemo;
import twaver.TDataBox;
import twaver.table.TPropertySheet;

public class NestedCategoryDemoTest {

    /** "Legend" sits under its category row "TABLE"; selecting its row selects it in the launcher's box. */
    @Test
    public void selectingARowSelectsThatDemo() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MainPane.box = new TDataBox();
                DemoNodeFactory.createAll(MainPane.box);
                TPropertySheet sheet = (TPropertySheet) Components.find(new NestedCategoryDemo(), TPropertySheet.class);
                int row = 0;
                // This scan has no bound, so a Legend row must exist in column 0.
                while (!"Legend".equals(sheet.getValueAt(row, 0))) {
                    row++;
                }
                // Column 1 of a demo row holds its demo class's name.
                assertEquals(LegendDemo.class.getName(), sheet.getValueAt(row, 1));
                int category = row;
                // Demo rows have a property descriptor; walking up to the first row without one
                // reaches the category heading.
                while (sheet.getPropertyDescriptorByRowIndex(category) != null) {
                    category--;
                }
                assertEquals("TABLE", sheet.getValueAt(category, 0));
                // Selecting the sheet row must pass through to MainPane.box, whose last selected
                // element then has to be the Legend node.
                sheet.setRowSelectionInterval(row, row);
                DemoNode selected = (DemoNode) MainPane.box.getLastSelectedElement();
                assertSame(LegendDemo.class, selected.getDemoClass());
            }
        });
    }
}
