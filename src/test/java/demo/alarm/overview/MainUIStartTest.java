package demo.alarm.overview;

import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Alarm;
import twaver.Element;

public class MainUIStartTest {

    private JFrame frame;

    @Test
    public void startedOverviewRaisesAlarmsThatTheTableAndElementsShow() throws Exception {
        MainUIStart.main(new String[0]);
        for (int i = 0; i < 50 && frame == null; i++) {
            Thread.sleep(100);
            Frame[] frames = Frame.getFrames();
            for (int j = 0; j < frames.length; j++) {
                if ("Alarm Overview".equals(frames[j].getTitle())) {
                    frame = (JFrame) frames[j];
                }
            }
        }
        final MainUI mainUI = (MainUI) frame.getContentPane().getComponent(0);
        for (int i = 0; i < 100 && mainUI.alarmTable.getRowCount() < 3; i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                assertTrue(mainUI.alarmTable.getRowCount() >= 3);
                for (int row = 0; row < mainUI.alarmTable.getRowCount(); row++) {
                    Alarm alarm = mainUI.alarmTable.getAlarmByRowIndex(row);
                    Element element = mainUI.box.getElementByID(alarm.getElementID());
                    assertTrue(alarm.isAcked() || element.getAlarmState().getNewAlarmCount(alarm.getAlarmSeverity()) > 0);
                }
                frame.dispose();
            }
        });
    }
}
