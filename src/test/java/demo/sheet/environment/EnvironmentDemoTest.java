/*
 * Builds the environment demo and checks its property sheet. It needs one row per system property,
 * the key in column 0 and the value in column 1, and a fixed header on the key column.
 */
package demo.sheet.environment;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import twaver.table.TPropertySheet;

public class EnvironmentDemoTest {

    @Test
    public void listsEverySystemPropertyWithItsValue() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TPropertySheet sheet = (TPropertySheet) Components.find(new EnvironmentDemo(), TPropertySheet.class);
                // The expected count is System.getProperties().size(), read when this line runs.
                assertEquals(System.getProperties().size(), sheet.getRowCount());
                int found = 0;
                for (int row = 0; row < sheet.getRowCount(); row++) {
                    // java.version must appear exactly once, with the same value
                    // System.getProperty gives.
                    if ("java.version".equals(sheet.getValueAt(row, 0))) {
                        assertEquals(System.getProperty("java.version"), sheet.getValueAt(row, 1));
                        found++;
                    }
                }
                assertEquals(1, found);
                assertEquals("JAVA ENVIRONMENT PROPERTY KEY", sheet.getColumnModel().getColumn(0).getHeaderValue());
            }
        });
    }
}
