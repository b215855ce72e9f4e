/*
 * Checks that MemoryChartPane samples memory on its own and shows used memory, not free memory.
 * The pane is built on the event thread, and the test then polls for up to 20 seconds until the
 * chart holds two values. The second sample and the title are then compared with Runtime's current
 * figures.
 */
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
    public void samplesTheUsedMemoryOnItsTask() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                pane = new MemoryChartPane();
            }
        });
        LineChart chart = (LineChart) Components.find(pane, LineChart.class);
        // The chart's first element keeps its samples in the "chart.values" client property.
        Element item = (Element) chart.getDataBox().getAllElements().get(0);
        // Up to 1000 waits of 20 ms each, stopping as soon as two samples exist.
        for (int i = 0; i < 1000 && chart.valueCount() < 2; i++) {
            Thread.sleep(20);
        }
        long free = Runtime.getRuntime().freeMemory();
        long used = Runtime.getRuntime().totalMemory() - free;
        assertEquals(2, chart.valueCount());
        // The title and the chart show the used memory (total - free), not the free memory.
        String title = chart.getTitleLabel().getText();
        assertTrue(title.startsWith("Used: "));
        double value = ((Number) ((List) item.getClientProperty("chart.values")).get(1)).doubleValue();
        // The title text after "Used: " must parse, with the default locale's number format, to
        // exactly the second sample.
        assertEquals(value, NumberFormat.getInstance().parse(title.substring(6)).doubleValue(), 0);
        // Memory moves between the sample and this check, so the sample only has to be nearer to
        // used than to free; a sample of 40 MB with used 41 MB and free 200 MB passes.
        assertTrue(value + " used " + used + " free " + free, Math.abs(value - used) < Math.abs(value - free));
    }
}
