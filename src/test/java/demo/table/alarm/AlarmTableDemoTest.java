/*
 * Builds the alarm table demo and checks paging and severity filtering together. The navigator
 * pages the alarms twenty at a time, so two clicks on > reach a last page of 10 rows. Unticking
 * the Critical checkbox must then drop every critical alarm from the table. Page size 0 is set
 * first, so the row count below covers all the remaining alarms rather than one page.
 */
package demo.table.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import twaver.Alarm;
import twaver.AlarmSeverity;
import twaver.table.TAlarmTable;
import twaver.table.TTableNavigator;

public class AlarmTableDemoTest {

    /** 50 alarms in pages of 20; unticking Critical leaves only the other alarms. */
    @Test
    public void pagesAndHidesAnUntickedSeverity() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AlarmTableDemo demo = new AlarmTableDemo();
                TAlarmTable table = (TAlarmTable) Components.find(demo, TAlarmTable.class);
                TTableNavigator navigator = (TTableNavigator) Components.find(demo, TTableNavigator.class);
                // laid out above the table, not pushed out of the panel's layout by the filter boxes
                navigator.getParent().setSize(400, 300);
                // A positive height after layout shows the navigator was given room.
                navigator.getParent().doLayout();
                assertTrue(navigator.getHeight() > 0);
                assertEquals(20, table.getRowCount());
                ((JButton) Components.find(navigator, JButton.class, ">")).doClick();
                ((JButton) Components.find(navigator, JButton.class, ">")).doClick();
                // Pages of 20 over 50 alarms hold 20, 20 and then 10, so the third page shows 10
                // rows.
                assertEquals(10, table.getRowCount());

                ((JCheckBox) Components.find(demo, JCheckBox.class, AlarmSeverity.CRITICAL.getDisplayName())).doClick();
                // Page size 0 lifts the paging, so the count below sees every filtered row.
                table.getTableModel().setPageRowSize(0);
                int others = 0;
                // The expected row count is the number of non-critical alarms, counted straight
                // from the alarm model.
                for (Iterator it = table.getDataBox().getAlarmModel().getAlarms().iterator(); it.hasNext();) {
                    others += ((Alarm) it.next()).getAlarmSeverity() == AlarmSeverity.CRITICAL ? 0 : 1;
                }
                assertEquals(others, table.getRowCount());
                // None of the visible rows may be critical.
                for (int row = 0; row < table.getRowCount(); row++) {
                    assertNotSame(AlarmSeverity.CRITICAL, table.getAlarmByRowIndex(row).getAlarmSeverity());
                }
            }
        });
    }
}
