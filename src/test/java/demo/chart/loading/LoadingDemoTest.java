/*
 * Sets the loading demo to three steps and clicks its start button on the event thread. It then
 * waits on the test thread until the button is enabled again, and expects every bar element to
 * hold exactly three chart values.
 */
package demo.chart.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;
import twaver.Element;
import twaver.chart.BarChart;

public class LoadingDemoTest {

    private LoadingDemo demo;
    private JFrame frame;
    private JButton button;

    @Test
    public void aRunAddsOneBarGroupPerStep() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                demo = new LoadingDemo();
                frame = NetworkMouse.show(demo);
                button = (JButton) Components.find(demo, JButton.class, "Press to Start Loading...");
                // The step count is the first text field found in the start button's own parent
                // container.
                JTextField steps = (JTextField) Components.find(button.getParent(), JTextField.class);
                steps.setText("3");
                button.doClick();
            }
        });
        long start = System.currentTimeMillis();
        // The button's return to enabled is treated as the end of the run. The loop polls every 50
        // ms for up to 20 seconds, and the assertion fails if the button is still disabled by
        // then.
        while (!button.isEnabled() && System.currentTimeMillis() - start < 20000) {
            Thread.sleep(50);
        }
        assertTrue("the run ended", button.isEnabled());
        BarChart chart = (BarChart) Components.find(demo, BarChart.class);
        for (Iterator it = chart.getDataBox().iterator(); it.hasNext();) {
            // The list in chart.values should gain one entry per step, so three steps give a size
            // of three.
            List values = (List) ((Element) it.next()).getClientProperty("chart.values");
            assertEquals(3, values.size());
        }
        frame.dispose();
    }
}
