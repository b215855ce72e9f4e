/*
 * Checks that double-clicking the first alarm row opens a frame titled "Alarm 0" whose panes show
 * the alarm's specific problem, acknowledging user, comments and client properties. The first
 * event-thread task builds and shows the UI, creates an alarm and sends the double click. The
 * second task runs only after the first has finished, and looks for the new frame by title among
 * the showing frames.
 */
package demo.alarm.overview;

import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;

public class AlarmUITest {

    private MainUI mainUI;
    private JFrame frame;

    @Test
    public void doubleClickOnAnAlarmRowOpensItsWindow() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                mainUI = new MainUI();
                frame = NetworkMouse.show(mainUI);
                mainUI.createAlarm();
                Rectangle cell = mainUI.alarmTable.getCellRect(0, 0, true);
                // The point lies 5 pixels inside cell (0, 0); two press, release and click sets
                // with click counts 1 and 2 make the table see a double click.
                NetworkMouse.click(mainUI.alarmTable, cell.x + 5, cell.y + 5, 2);
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Frame[] frames = Frame.getFrames();
                JFrame alarmFrame = null;
                for (int i = 0; i < frames.length; i++) {
                    // Picks the showing frame titled "Alarm 0"; if more than one matches, the last
                    // one wins.
                    if ("Alarm 0".equals(frames[i].getTitle()) && frames[i].isShowing()) {
                        alarmFrame = (JFrame) frames[i];
                    }
                }
                Container content = alarmFrame.getContentPane();
                assertEquals("no specific problem", ((AlarmUITextPane) Components.find(content, AlarmUITextPane.class)).txtSpecificProblem.getText());
                assertEquals("User679", ((AlarmUITimePane) Components.find(content, AlarmUITimePane.class)).txtAckUserID.getText());
                AlarmUIListPane listPane = (AlarmUIListPane) Components.find(content, AlarmUIListPane.class);
                // The comments are expected joined by a line of seven dashes, and the client
                // property table is expected to hold four rows.
                assertEquals("first comment\n-------\nsecond comment", listPane.txtComments.getText());
                assertEquals(4, listPane.clientPropertyTable.getRowCount());
                // Both frames are closed inside the same task, after the checks pass.
                alarmFrame.dispose();
                frame.dispose();
            }
        });
    }
}
