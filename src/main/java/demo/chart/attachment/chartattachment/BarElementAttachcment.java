/*
 * Builds a bar chart as an element attachment and hands it to the scale-chart setup, which applies
 * any x-scale text list stored on the element.
 */
package demo.chart.attachment.chartattachment;

import twaver.chart.BarChart;
import twaver.network.ui.ElementUI;

public class BarElementAttachcment extends ScaleElementAttachment {
	private BarChart chart;
	public BarElementAttachcment(String name, ElementUI ui) {
		super(name, ui);
	}
	public BarElementAttachcment(String name, ElementUI ui, boolean systemAdd, boolean managed) {
		super(name, ui, systemAdd, managed);
	}
	protected void initChart() {
		chart = new BarChart();
		setChartProperty(chart);
	}
}
