/*
 * Builds, without showing, the detail window for one alarm. The same alarm is passed to three
 * panes. The text and time panes share a one-row grid with a 10-pixel gap at the top, and the list
 * pane fills the rest. The caller must call setVisible, and closing the window disposes only this
 * frame.
 */
package demo.alarm.overview;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import twaver.Alarm;

/**
 * Builds the detail window of one alarm: text and time fields side by side above the comments,
 * correlated alarms and client properties.
 */
public class AlarmUI {

    public static JFrame createFrameAlarmUI(Alarm alarm) {
        AlarmUITextPane textPane = new AlarmUITextPane();
        AlarmUITimePane timePane = new AlarmUITimePane();
        AlarmUIListPane listPane = new AlarmUIListPane();
        textPane.setAlarm(alarm);
        timePane.setAlarm(alarm);
        listPane.setAlarm(alarm);

        JPanel fieldPane = new JPanel(new GridLayout(1, 2, 10, 0));
        fieldPane.add(textPane);
        fieldPane.add(timePane);
        JFrame frame = new JFrame("Alarm " + alarm.getAlarmID());
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(fieldPane, BorderLayout.NORTH);
        frame.getContentPane().add(listPane, BorderLayout.CENTER);
        frame.setSize(700, 450);
        // A null reference component centres the 700 by 450 window on the screen.
        frame.setLocationRelativeTo(null);
        return frame;
    }
}
