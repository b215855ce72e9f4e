/*
 * Drives the GDP demo through its table header and toolbar and checks the results by hit-testing
 * the bar and pie charts rather than reading their models. Sorting by chart value must lay the
 * bars out left to right in non-decreasing value. Removing the biggest shown country must drop its
 * pie sector and no other. The bars and sectors helpers sample pixels of each chart pane with
 * getElementAt, so what they find depends on the pane sizes that follow from the fixed frame size.
 * The sampling runs on the test thread after each invokeAndWait has returned.
 */
package demo.chart.gdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;
import twaver.Element;
import twaver.chart.AbstractChart;
import twaver.chart.BarChart;
import twaver.chart.PieChart;
import twaver.table.TElementTable;

public class GDPDemoTest {

    private GDPDemo demo;
    private JFrame frame;

    @Test
    public void sortingReordersTheBarsAndHidingDropsASector() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                demo = new GDPDemo();
                frame = NetworkMouse.show(demo);
                // Fixes the window size so that the chart panes have the same, roomy size on every
                // run, which the pixel sampling depends on.
                frame.setSize(1000, 700);
            }
        });
        final TElementTable table = (TElementTable) Components.find(demo, TElementTable.class);
        BarChart bar = (BarChart) Components.find(demo, BarChart.class);
        PieChart pie = (PieChart) Components.find(demo, PieChart.class);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The assertions below expect a single header click on the chart value column to
                // sort in ascending order.
                clickHeader(table, "CP:chart.value");
            }
        });
        List bars = bars(bar);
        List visible = visible(bar);
        // Every visible element must be hit as a bar. Otherwise the ordering check could pass
        // while skipping bars.
        assertEquals(visible.size(), bars.size());
        for (int i = 1; i < bars.size(); i++) {
            assertTrue(((Element) bars.get(i - 1)).getChartValue() <= ((Element) bars.get(i)).getChartValue());
        }
        // The biggest shown country is selected and removed with the toolbar button.
        final Element biggest = (Element) bars.get(bars.size() - 1);
        // The pie must show the country before its removal, so that its absence afterwards means
        // something.
        assertTrue(sectors(pie).contains(biggest));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                table.getDataBox().getSelectionModel().setSelection(biggest);
                button(demo, "Remove Selection").doClick();
            }
        });
        Set sectors = sectors(pie);
        assertFalse(sectors.contains(biggest));
        // Exactly one sector fewer than the visible elements, so the removal dropped only the
        // selected country.
        assertEquals(visible.size() - 1, sectors.size());
        frame.dispose();
    }

    /**
     * Dispatches a click 5 px inside the header cell of every column with that name. If no column
     * matches, nothing is clicked. The cast requires the table to be a TElementTable.
     */
    private static void clickHeader(JTable table, String columnName) {
        JTableHeader header = table.getTableHeader();
        for (int i = 0; i < table.getColumnCount(); i++) {
            if (columnName.equals(((TElementTable) table).getColumnByIndex(i).getName())) {
                Rectangle r = header.getHeaderRect(i);
                // Only a MOUSE_CLICKED event is sent, with no press or release, so the sort must
                // come from the header's click handling.
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                        r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
            }
        }
    }

    /**
     * Depth-first search that returns the first button, in component order, whose tooltip equals
     * the given text, or null if there is none.
     */
    private static JButton button(java.awt.Container container, String tooltip) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            if (container.getComponent(i) instanceof JButton && tooltip.equals(((JButton) container.getComponent(i)).getToolTipText())) {
                return (JButton) container.getComponent(i);
            }
            // Every JButton is also a Container, so the search also descends into buttons whose
            // tooltip did not match.
            if (container.getComponent(i) instanceof java.awt.Container) {
                JButton b = button((java.awt.Container) container.getComponent(i), tooltip);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Returns the elements of the chart's data box whose isVisible is true, in the box's iteration
     * order.
     */
    private static List visible(AbstractChart chart) {
        List list = new ArrayList();
        for (Iterator it = chart.getDataBox().iterator(); it.hasNext();) {
            Element e = (Element) it.next();
            if (e.isVisible()) {
                list.add(e);
            }
        }
        return list;
    }

    /** The bars from left to right, found just above the x axis. */
    private static List bars(BarChart chart) {
        JComponent pane = chart.getChartPane();
        List order = new ArrayList();
        for (int x = 0; x < pane.getWidth(); x++) {
            // A bar spans several pixel columns but is added only at the first column that hits
            // it. The list therefore follows the bars' left edges, sampled 7 px above the bottom
            // of the pane.
            Element e = chart.getElementAt(new Point(x, pane.getHeight() - 7));
            if (e != null && !order.contains(e)) {
                order.add(e);
            }
        }
        return order;
    }

    /** The sectors met on a circle around the middle of the pie. */
    private static Set sectors(PieChart chart) {
        JComponent pane = chart.getChartPane();
        Set set = new HashSet();
        // The radius is a third of the pane's smaller side; for a 600 by 300 pane, r is 100. The
        // 2880 angle steps then place neighbouring samples about 0.22 px apart.
        double r = Math.min(pane.getWidth(), pane.getHeight()) / 3.0;
        for (double a = 0; a < 2 * Math.PI; a += Math.PI / 1440) {
            Element e = chart.getElementAt(new Point((int) (pane.getWidth() / 2 + r * Math.cos(a)), (int) (pane.getHeight() / 2 + r * Math.sin(a))));
            if (e != null) {
                set.add(e);
            }
        }
        return set;
    }
}
