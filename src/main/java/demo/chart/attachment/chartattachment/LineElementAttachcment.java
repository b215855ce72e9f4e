/*
 * Builds a line chart attachment with visible axes and values limited to 0 through 100, then
 * applies the scale-chart setup, including any x-scale text list.
 */
package demo.chart.attachment.chartattachment;

import twaver.chart.LineChart;
import twaver.network.ui.ElementUI;

public class LineElementAttachcment extends ScaleElementAttachment {
	private LineChart chart;
	public LineElementAttachcment(String name, ElementUI ui) {
		super(name, ui);
	}
	public LineElementAttachcment(String name, ElementUI ui, boolean systemAdd, boolean managed) {
		super(name, ui, systemAdd, managed);
	}
	protected void initChart() {
		chart = new LineChart();
		chart.setBackgroundVisible(true);
		chart.setXAxisVisible(true);
		chart.setYAxisVisible(true);
		chart.setLineType(2);
		chart.setUpperLimit(100);
		chart.setLowerLimit(0);
		setChartProperty(chart);
	}
}
