/*
 * Shows the attachment demo and paints its canvas once so the attachment components are placed,
 * then works with those components. A click on the "Critical" radio button of the link's
 * attachment must give the first link one new critical alarm. Moving node "B" to (600, 420) must
 * update the x and y values of the bar chart attached to it. The demo, frame and canvas fields are
 * set only by show, so each test calls show first.
 */
package demo.network.topo.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;
import twaver.AlarmSeverity;
import twaver.Link;
import twaver.chart.BarChart;

public class AttachmentDemoTest {

    private AttachmentDemo demo;
    private JFrame frame;
    private JComponent canvas;

    /**
     * Shows the demo and paints its canvas once, which stamps the attachment components where they are shown.
     */
    private void show() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    // The demo constructor declares a checked exception, which run cannot throw,
                    // so it is wrapped in a RuntimeException.
                    demo = new AttachmentDemo();
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
                frame = NetworkMouse.show(demo);
                canvas = demo.network.getCanvas();
                canvas.paintImmediately(canvas.getVisibleRect());
            }
        });
    }

    @Test
    public void clickOnASeverityOfTheLinkAttachmentSetsTheLinkAlarm() throws Exception {
        show();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JRadioButton critical = (JRadioButton) Components.find(canvas, JRadioButton.class, "Critical");
                // A point 5 pixels in from the button's left edge, at half its height, is
                // converted to canvas coordinates because the click is sent to the canvas.
                Point at = SwingUtilities.convertPoint(critical, 5, critical.getHeight() / 2, canvas);
                NetworkMouse.click(canvas, at.x, at.y, 1);
                Link link = (Link) demo.box.getElementsByType(Link.class).get(0);
                assertSame(AlarmSeverity.CRITICAL, link.getAlarmState().getHighestNewAlarmSeverity());
                assertEquals(1, link.getAlarmState().getNewAlarmCount(AlarmSeverity.CRITICAL));
                frame.dispose();
            }
        });
    }

    @Test
    public void shownNodeGetsItsBarAttachmentWhichFollowsMoves() throws Exception {
        show();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                BarChart bar = (BarChart) Components.find(canvas, BarChart.class);
                // The chart values are read right after the move, with no paint in between, so
                // they must update straight away.
                demo.box.getElementByID("B").setLocation(600, 420);
                assertEquals(600, bar.getDataBox().getElementByName("x").getChartValue(), 0);
                assertEquals(420, bar.getDataBox().getElementByName("y").getChartValue(), 0);
                frame.dispose();
            }
        });
    }
}
