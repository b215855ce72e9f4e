/*
 * Builds the chart attachment demo without showing it, selects its first element, and then edits
 * that element's chart through the property sheet. It first presses the Legend category row, which
 * the test relies on to expand it so a Legend Visible row exists. It then sets that row's value
 * and expects the chart's legend pane to become visible.
 */
package demo.chart.attachment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import twaver.Element;
import twaver.chart.AbstractChart;
import twaver.table.TPropertySheet;

public class ChartAttachmentSheetTest {

    /** Ticking "Legend Visible" in the sheet (under the collapsed Legend category) shows the chart's legend. */
    @Test
    public void editingLegendVisibleShowsTheLegend() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The demo is never placed in a frame, so there is nothing to dispose afterwards.
                TPropertySheet sheet = (TPropertySheet) Components.find(new ChartAttachmentDemo(), TPropertySheet.class);
                Element element = (Element) sheet.getDataBox().getAllElements().get(0);
                sheet.getDataBox().getSelectionModel().setSelection(element);
                AbstractChart chart = (AbstractChart) element.getBusinessObject();
                assertFalse(chart.getLegendPane().isVisible());
                Rectangle cell = sheet.getCellRect(row(sheet, "Legend"), 0, false);
                // The press lands 8 px from the left edge of the Legend row, at mid height. The
                // later row lookup depends on this press having expanded the category.
                sheet.dispatchEvent(new MouseEvent(sheet, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                        cell.x + 8, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
                sheet.setValueAt(Boolean.TRUE, row(sheet, "Legend Visible"), 1);
                assertTrue(chart.getLegendPane().isVisible());
            }
        });
    }

    /**
     * Scans column 0 from the top for the first row whose value equals the name. There is no upper
     * bound, so the loop only ends when the name is found.
     */
    private static int row(TPropertySheet sheet, String name) {
        int row = 0;
        while (!name.equals(sheet.getValueAt(row, 0))) {
            row++;
        }
        return row;
    }
}
