package demo.chart.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.jfree.graphics2d.svg.SVGGraphics2D;
import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;
import demo.chart.attachment.chartattachment.ElementAttachment;
import demo.chart.attachment.chartattachment.ScaleElementAttachment;
import demo.chart.attachment.element.BarElement;
import twaver.Element;
import twaver.chart.BarChart;
import twaver.network.TNetwork;
import twaver.table.TPropertySheet;

/**
 * Tests of ChartAttachmentDemo's charts. showRing keeps the demo and frame in fields for the ring
 * tests.
 */
public class ChartAttachmentBarListTest {

    private ChartAttachmentDemo demo;
    private JFrame frame;

    /**
     * The grouped bar chart of the bar-list element (3 values per series) draws one x-scale label under each
     * group: the labels are the only text in their own colour, counted in the chart printed as SVG.
     */
    @Test
    public void barListChartLabelsEveryValueGroup() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ChartAttachmentDemo demo = new ChartAttachmentDemo();
                JFrame frame = NetworkMouse.show(demo);
                // Paints the network canvas at once, so it has been drawn before the charts are
                // read.
                JComponent canvas = ((TNetwork) Components.find(demo, TNetwork.class)).getCanvas();
                canvas.paintImmediately(canvas.getVisibleRect());
                TPropertySheet sheet = (TPropertySheet) Components.find(demo, TPropertySheet.class);
                BarChart chart = null;
                // The bar-list element is the BarElement that carries an x-scale text list. If
                // none does, chart stays null and the next statement throws.
                for (Iterator it = sheet.getDataBox().iterator(BarElement.class); it.hasNext();) {
                    Element element = (Element) it.next();
                    if (element.getClientProperty(ScaleElementAttachment.XSCALETEXTLIST) != null) {
                        chart = (BarChart) element.getBusinessObject();
                    }
                }
                // A colour used nowhere else, so each occurrence in the SVG is one x-scale label.
                chart.setXScaleTextColor(new Color(1, 2, 3));
                SVGGraphics2D g = new SVGGraphics2D(chart.getWidth(), chart.getHeight());
                chart.print(g);
                // A split limit of -1 keeps trailing empty pieces, so pieces minus one is the
                // exact count even when a match ends the text.
                assertEquals(3, g.getSVGElement().split("rgb\\(1,2,3\\)", -1).length - 1);
                frame.dispose();
            }
        });
    }

    /** A press on a chart beside its element's small body selects the element; a Ctrl press on another chart adds it. */
    @Test
    public void pressOnAChartSelectsItsElement() throws Exception {
        final TNetwork network = showRing();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                List elements = network.getDataBox().getAllElements();
                Element first = (Element) elements.get(0);
                // The middle element differs from the first as long as the ring has at least two
                // elements.
                Element other = (Element) elements.get(elements.size() / 2);
                press(network.getCanvas(), onChart(first), 0);
                press(network.getCanvas(), onChart(other), InputEvent.CTRL_DOWN_MASK);
                assertTrue(first.isSelected() && other.isSelected());
                frame.dispose();
            }
        });
    }

    /** The pointer on a chart beside its element's body enlarges the chart by 1.2 at the ring's next step. */
    @Test
    public void hoverOnAChartEnlargesIt() throws Exception {
        final TNetwork network = showRing();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Element element = (Element) network.getDataBox().getAllElements().get(0);
                Point p = onChart(element);
                NetworkMouse.send(network.getCanvas(), MouseEvent.MOUSE_MOVED, p.x, p.y, 0);
                // Nudging the element one pixel and painting at once brings on the ring's next
                // step without waiting for the timer.
                element.setLocation(element.getX() + 1, element.getY());
                network.getCanvas().paintImmediately(network.getCanvas().getVisibleRect());
                // The expected width is truncated to int. For example, an attachment width of 75
                // gives 90.
                assertEquals((int) (ElementAttachment.AttachmentWidth * 1.2), ((JComponent) element.getBusinessObject()).getWidth());
                frame.dispose();
            }
        });
    }

    /** Shows the demo and lets its timer place the charts on the ring. */
    private TNetwork showRing() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                demo = new ChartAttachmentDemo();
                frame = NetworkMouse.show(demo);
            }
        });
        // Half a second for the timer to place the charts. It runs outside invokeAndWait, so the
        // event thread is free meanwhile.
        Thread.sleep(500);
        return (TNetwork) Components.find(demo, TNetwork.class);
    }

    /** A point on the element's chart, near its right edge, off the 30-pixel body in its middle. */
    private static Point onChart(Element element) {
        // The centre x plus half the attachment width minus 3 pixels lands just inside the right
        // edge of a chart centred on the element. It clears the 30-pixel body (centre ±15) only
        // while the attachment width exceeds 36.
        return new Point(element.getX() + element.getWidth() / 2 + ElementAttachment.AttachmentWidth / 2 - 3,
                element.getY() + element.getHeight() / 2);
    }

    private static void press(JComponent canvas, Point p, int modifiers) {
        // A press with button 1 held and a click count of 1. Passing CTRL_DOWN_MASK in modifiers
        // adds to the selection.
        canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK | modifiers,
                p.x, p.y, 1, false, MouseEvent.BUTTON1));
    }
}
