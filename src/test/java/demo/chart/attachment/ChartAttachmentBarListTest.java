package demo.chart.attachment;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.jfree.graphics2d.svg.SVGGraphics2D;
import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;
import demo.chart.attachment.chartattachment.ScaleElementAttachment;
import demo.chart.attachment.element.BarElement;
import twaver.Element;
import twaver.chart.BarChart;
import twaver.network.TNetwork;
import twaver.table.TPropertySheet;

public class ChartAttachmentBarListTest {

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
                JComponent canvas = ((TNetwork) Components.find(demo, TNetwork.class)).getCanvas();
                canvas.paintImmediately(canvas.getVisibleRect());
                TPropertySheet sheet = (TPropertySheet) Components.find(demo, TPropertySheet.class);
                BarChart chart = null;
                for (Iterator it = sheet.getDataBox().iterator(BarElement.class); it.hasNext();) {
                    Element element = (Element) it.next();
                    if (element.getClientProperty(ScaleElementAttachment.XSCALETEXTLIST) != null) {
                        chart = (BarChart) element.getBusinessObject();
                    }
                }
                chart.setXScaleTextColor(new Color(1, 2, 3));
                SVGGraphics2D g = new SVGGraphics2D(chart.getWidth(), chart.getHeight());
                chart.print(g);
                assertEquals(3, g.getSVGElement().split("rgb\\(1,2,3\\)", -1).length - 1);
                frame.dispose();
            }
        });
    }
}
