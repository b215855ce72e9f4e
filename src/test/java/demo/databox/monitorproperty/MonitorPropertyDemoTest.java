/*
 * Moves Node A in the monitor property demo and checks that the bar chart's startX and startY
 * values take the new coordinates. It then checks that the drawn bar heights agree by hit-testing
 * the middle row of the chart pane.
 */
package demo.databox.monitorproperty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;
import twaver.Element;
import twaver.TDataBox;
import twaver.chart.BarChart;

public class MonitorPropertyDemoTest {

    private MonitorPropertyDemo demo;
    private JFrame frame;

    @Test
    public void movingANodeUpdatesTheBars() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                demo = new MonitorPropertyDemo();
                frame = NetworkMouse.show(demo);
                // The move happens on the event thread, and all later reads happen only after
                // invokeAndWait has returned.
                demo.box.getElementByName("Node A").setLocation(250, 30);
            }
        });
        BarChart bars = (BarChart) Components.find(demo, BarChart.class);
        TDataBox data = bars.getDataBox();
        Element startX = data.getElementByName("startX");
        Element startY = data.getElementByName("startY");
        // A delta of 0 demands that the double chart value equals the coordinate exactly.
        assertEquals(250, startX.getChartValue(), 0);
        assertEquals(30, startY.getChartValue(), 0);
        assertEquals(400, data.getElementByName("endX").getChartValue(), 0);
        // On a scale up to endX's 400, the startX bar crosses the middle of the pane and startY's does not.
        int middle = bars.getChartPane().getHeight() / 2;
        assertSame(startX, bars.getElementAt(new Point(column(bars, startX), middle)));
        assertNull(bars.getElementAt(new Point(column(bars, startY), middle)));
        frame.dispose();
    }

    /**
     * Scans left to right, 8 px above the bottom of the pane, for the first x where the element's
     * bar is hit. Returns the pane width if the bar is never hit.
     */
    private static int column(BarChart bars, Element element) {
        JComponent pane = bars.getChartPane();
        int x = 0;
        while (x < pane.getWidth() && bars.getElementAt(new Point(x, pane.getHeight() - 8)) != element) {
            x++;
        }
        return x;
    }
}
