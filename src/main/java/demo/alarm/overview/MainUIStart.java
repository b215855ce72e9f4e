/*
 * Everything runs on the Swing event thread: setup happens inside invokeLater, and a Swing Timer
 * also fires its listener on that thread, so createAlarm never runs at the same time as painting.
 */
package demo.alarm.overview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Starts the alarm overview in a window and raises a new random alarm every second.
 */
public class MainUIStart {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final MainUI mainUI = new MainUI();
                JFrame frame = new JFrame("Alarm Overview");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(mainUI);
                frame.setSize(1000, 700);
                frame.setLocationRelativeTo(null);
                frame.setVisible(true);
                // The Timer has a 1000 ms delay, and no reference to it is kept, so it repeats
                // until the application exits.
                new Timer(1000, new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        mainUI.createAlarm();
                    }
                }).start();
            }
        });
    }
}
