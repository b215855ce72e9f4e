/*
 * Builds the legend demo and checks that its element table shows ten rows of the second page. Row
 * 0's column 2 must be LinkSubNetwork, row 9's must be ShapeSubNetwork, and row 9's rendered id
 * must be [19].
 */
package demo.table.legend;

import static org.junit.Assert.assertEquals;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import twaver.table.TElementTable;

public class LegendDemoTest {

    /** The XML table shows the second page of ten: the 11th to 20th legend, numbered [10]..[19]. */
    @Test
    public void xmlTableShowsPageTwoOfTenRows() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                LegendDemo demo = new LegendDemo();
                TElementTable table = (TElementTable) Components.find(demo, TElementTable.class);
                assertEquals(10, table.getRowCount());
                assertEquals("LinkSubNetwork", table.getValueAt(0, 2));
                assertEquals("ShapeSubNetwork", table.getValueAt(9, 2));
                // The id is read through the cell renderer. Row 9 on the second page of ten is
                // element 10 + 9 = 19, counting from 0.
                JLabel id = (JLabel) table.prepareRenderer(table.getCellRenderer(9, 0), 9, 0);
                assertEquals("[19]", id.getText());
            }
        });
    }
}
