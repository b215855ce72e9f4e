/*
 * Plots the JVM's heap use once per scheduler tick in a line chart, with a button below that asks
 * for garbage collection. A single chart element gets one new value each tick, and the chart's
 * upper limit and axis text are reset to the current total heap, so the line is always drawn
 * against the heap size read on the latest tick.
 */
package demo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;

import javax.swing.JButton;
import javax.swing.JPanel;

import twaver.Element;
import twaver.Node;
import twaver.TUIManager;
import twaver.TWaverConst;
import twaver.TaskAdapter;
import twaver.TaskScheduler;
import twaver.chart.LineChart;

public class MemoryChartPane extends JPanel {
    /**
     * The only series in the chart; each tick appends the used-memory value to it.
     */
    private Element item = new Node();
    private LineChart memoryChart = new LineChart();
    private Runtime runtime = Runtime.getRuntime();

    public MemoryChartPane() {
        item.setName("Memory Usage");
        item.putChartColor(Color.green.darker());
        memoryChart.getDataBox().addElement(item);

        Font font = TUIManager.getDefault10SizeFont();
        memoryChart.setBackground(Color.BLACK);
        memoryChart.setForeground(Color.WHITE);
        memoryChart.getTitleLabel().setFont(font);
        memoryChart.setYAxisTextFont(font);
        memoryChart.setLegendFont(font);
        memoryChart.setLineType(2);
        memoryChart.setYAxisTextColor(Color.white);
        memoryChart.setLegendOrientation(4);
        memoryChart.setLegendLayout(2);
        memoryChart.setHighlightBackground(new Color(0, 255, 0, 128));
        memoryChart.setHighlightForeground(Color.YELLOW);

        memoryChart.setEnableYTranslate(false);
        memoryChart.setEnableYZoom(false);
        memoryChart.setAntialias(false);

        memoryChart.setLowerLimit(0);

        memoryChart.setBackgroundVisible(true);
        memoryChart.setXScaleLineVisible(true);
        memoryChart.setFixedValueCount(10);

        this.setLayout(new BorderLayout());
        this.add(memoryChart, BorderLayout.CENTER);
        // Sets the height of the chart's preferred-height row in the left panel of MainPane.
        this.setPreferredSize(new Dimension(180, 150));

        TaskScheduler.getInstance().register(new TaskAdapter() {
            // Total is the heap the JVM has currently reserved and used is total minus free; for
            // example total 64,000,000 and free 24,000,000 give "Used: 40,000,000 bs". The format
            // uses the default locale, so separators vary. Resetting the upper limit every tick
            // rescales earlier points when the heap grows or shrinks.
            public void run(long clock) {
                long total = runtime.totalMemory();
                memoryChart.setYAxisText("Tot: " + NumberFormat.getInstance().format(total) + " bs");
                memoryChart.setUpperLimit(total);
                long used = total - runtime.freeMemory();
                memoryChart.setTitle("Used: " + NumberFormat.getInstance().format(used) + " bs");
                item.addChartValue(used);
            }

            public int getInterval() {
                return 1000;
            }
        });

        JButton gc = new JButton("Collect Garbage");
        gc.setMargin(TWaverConst.NONE_INSETS);

        gc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Only a request the JVM may ignore; any drop shows up at the next tick.
                System.gc();
            }
        });

        this.add(gc, BorderLayout.SOUTH);
    }
}
