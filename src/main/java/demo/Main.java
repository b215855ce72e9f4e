package demo;

import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Starts the launcher: a window holding the demo tree and the demo screens.
 */
public class Main {
    public static void main(String[] args) {
        // The window is built on the event dispatch thread, as Swing requires.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame("Demos");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(new MainPane());
                // Fills the screen except for areas such as a taskbar.
                frame.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
                frame.setVisible(true);
            }
        });
    }
}
