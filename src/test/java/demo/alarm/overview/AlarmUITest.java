package demo.alarm.overview;

import static org.junit.Assert.assertEquals;

import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Alarm;
import twaver.AlarmSeverity;
import demo.Components;

public class AlarmUITest {

    @Test
    public void windowShowsTheAlarmsFields() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Alarm alarm = new Alarm("7", "NODE1", AlarmSeverity.MAJOR);
                alarm.setSpecificProblem("fan stopped");
                alarm.setAckUserID("Mary");
                alarm.addComment("first");
                alarm.addComment("second");
                alarm.putClientProperty("key1", "value1");
                JFrame frame = AlarmUI.createFrameAlarmUI(alarm);
                Container content = frame.getContentPane();
                assertEquals("fan stopped", ((AlarmUITextPane) Components.find(content, AlarmUITextPane.class)).txtSpecificProblem.getText());
                assertEquals("Mary", ((AlarmUITimePane) Components.find(content, AlarmUITimePane.class)).txtAckUserID.getText());
                AlarmUIListPane listPane = (AlarmUIListPane) Components.find(content, AlarmUIListPane.class);
                assertEquals("first\n-------\nsecond", listPane.txtComments.getText());
                assertEquals("value1", listPane.clientPropertyTable.getValueAt(0, 1));
                frame.dispose();
            }
        });
    }
}
