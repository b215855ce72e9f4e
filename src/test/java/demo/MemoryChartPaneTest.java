package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.NumberFormat;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Element;
import twaver.chart.LineChart;

public class MemoryChartPaneTest {

    private MemoryChartPane pane;

    @Test
    public void samplesOncePerSecondAndKeepsTheLastTen() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                pane = new MemoryChartPane();
            }
        });
        LineChart chart = (LineChart) Components.find(pane, LineChart.class);
        final Element item = (Element) chart.getDataBox().getAllElements().get(0);
        long start = System.currentTimeMillis();
        while (chart.valueCount() < 2 && System.currentTimeMillis() - start < 4000) {
            Thread.sleep(20);
        }
        long elapsed = System.currentTimeMillis() - start;
        long free = Runtime.getRuntime().freeMemory();
        long used = Runtime.getRuntime().totalMemory() - free;
        assertEquals(2, chart.valueCount());
        assertTrue("two samples took " + elapsed + " ms", elapsed > 1500 && elapsed < 3000);
        // The title and the chart show the used memory (total - free), not the free memory.
        String title = chart.getTitleLabel().getText();
        assertTrue(title.startsWith("Used: "));
        double value = ((Number) ((List) item.getClientProperty("chart.values")).get(1)).doubleValue();
        assertEquals(value, NumberFormat.getInstance().parse(title.substring(6)).doubleValue(), 0);
        assertTrue(value + " used " + used + " free " + free, Math.abs(value - used) < Math.abs(value - free));
        // Further samples, added the way the task adds them, push the oldest ones out.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (int i = 1; i <= 12; i++) {
                    item.addChartValue(i);
                }
            }
        });
        List values = (List) item.getClientProperty("chart.values");
        assertEquals(10, chart.valueCount());
        assertEquals(3.0, ((Number) values.get(0)).doubleValue(), 0);
        assertEquals(12.0, ((Number) values.get(9)).doubleValue(), 0);
    }
}
