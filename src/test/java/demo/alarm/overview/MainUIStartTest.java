/*
 * Starts the alarm overview application and checks, through the components its MainUI exposes,
 * that raised alarms reach the alarm table, the elements' alarm states and the tree renderer, and
 * that a table edit stays on its alarm when rows shift. The first test launches through main and
 * then polls for the frame from the test thread. The other two build a MainUI directly on the
 * event dispatch thread. All assertions on components run on the event thread, and each test
 * disposes the frame it used once its assertions pass.
 */
package demo.alarm.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Alarm;
import twaver.AlarmSeverity;
import twaver.Element;
import demo.NetworkMouse;
import demo.tree.TreeRows;

public class MainUIStartTest {

    /**
     * Kept as a field because the polling loop reassigns it, and the anonymous Runnable below
     * could not read a local variable that changes.
     */
    private JFrame frame;

    @Test
    public void startedOverviewRaisesAlarmsThatTheTableAndElementsShow() throws Exception {
        MainUIStart.main(new String[0]);
        // Gives the titled frame up to 50 polls of 100 ms, about five seconds, to appear after
        // main returns. If it never does, frame stays null and the content-pane lookup below
        // throws.
        for (int i = 0; i < 50 && frame == null; i++) {
            Thread.sleep(100);
            Frame[] frames = Frame.getFrames();
            for (int j = 0; j < frames.length; j++) {
                if ("Alarm Overview".equals(frames[j].getTitle())) {
                    frame = (JFrame) frames[j];
                }
            }
        }
        // Relies on the MainUI being the content pane's first child.
        final MainUI mainUI = (MainUI) frame.getContentPane().getComponent(0);
        // Waits up to ten seconds for at least three alarm rows. The row count is read here only
        // as a wait condition and is asserted again on the event thread.
        for (int i = 0; i < 100 && mainUI.alarmTable.getRowCount() < 3; i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                assertTrue(mainUI.alarmTable.getRowCount() >= 3);
                for (int row = 0; row < mainUI.alarmTable.getRowCount(); row++) {
                    Alarm alarm = mainUI.alarmTable.getAlarmByRowIndex(row);
                    Element element = mainUI.box.getElementByID(alarm.getElementID());
                    // Every row's alarm must be either acknowledged or counted among its element's
                    // new alarms of that same severity.
                    assertTrue(alarm.isAcked() || element.getAlarmState().getNewAlarmCount(alarm.getAlarmSeverity()) > 0);
                }
                frame.dispose();
            }
        });
    }

    @Test
    public void treeRowsShowTheHighestNewAlarmSeverityColour() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MainUI mainUI = new MainUI();
                JFrame frame = NetworkMouse.show(mainUI);
                // Twenty alarms make it likely that several elements carry new alarms, and the
                // final assertion requires at least one.
                for (int i = 0; i < 20; i++) {
                    mainUI.createAlarm();
                }
                int alarmed = 0;
                for (Iterator it = mainUI.box.iterator(); it.hasNext();) {
                    Element element = (Element) it.next();
                    AlarmSeverity severity = element.getAlarmState().getHighestNewAlarmSeverity();
                    // Renders the element's tree node as an unselected, collapsed leaf without
                    // focus, so the background seen is the alarm colour and not a selection
                    // highlight.
                    Component row = mainUI.tree.getCellRenderer().getTreeCellRendererComponent(mainUI.tree,
                            TreeRows.node(mainUI.tree, element), false, false, true, 0, false);
                    // A row is opaque exactly when its element has a new alarm, and then its
                    // background is the highest severity's colour.
                    assertEquals(severity != null, row.isOpaque());
                    if (severity != null) {
                        assertEquals(severity.getColor(), row.getBackground());
                        alarmed++;
                    }
                }
                assertTrue(alarmed > 0);
                frame.dispose();
            }
        });
    }

    @Test
    public void editBegunBeforeANewAlarmIsSavedOnTheAlarmItWasBegunOn() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MainUI mainUI = new MainUI();
                JFrame frame = NetworkMouse.show(mainUI);
                mainUI.createAlarm();
                mainUI.createAlarm();
                // Captures the alarm that the edit will start on before any further alarm shifts
                // the rows.
                Alarm alarm = mainUI.alarmTable.getAlarmByRowIndex(1);
                int col = mainUI.alarmTable.getColumnByName("key1").getModelIndex();
                mainUI.alarmTable.editCellAt(1, col);
                ((JTextField) mainUI.alarmTable.getEditorComponent()).setText("edited");
                // The assertions below expect this alarm to push the edited alarm from row 1 to
                // row 2. Stopping the edit afterwards must therefore write to the captured alarm
                // and not to whatever now sits at row 1.
                mainUI.createAlarm();
                mainUI.alarmTable.getCellEditor().stopCellEditing();
                assertSame(alarm, mainUI.alarmTable.getAlarmByRowIndex(2));
                assertEquals("edited", mainUI.alarmTable.getValueAt(2, col));
                // Row 1 now holds a different alarm, whose key1 still has its default text.
                assertEquals("This is key1 value.", mainUI.alarmTable.getValueAt(1, col));
                frame.dispose();
            }
        });
    }
}
