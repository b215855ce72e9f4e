/*
 * Builds a dial chart attachment with its scale drawn inside the dial, then applies the shared
 * chart setup from ElementAttachment.
 */
package demo.chart.attachment.chartattachment;

import twaver.chart.DialChart;
import twaver.network.ui.ElementUI;

public class DialElementAttachment extends ElementAttachment {
	private DialChart chart;
	public DialElementAttachment(String name, ElementUI ui) {
		super(name, ui);
	}
	public DialElementAttachment(String name, ElementUI ui, boolean systemAdd, boolean managed) {
		super(name, ui, systemAdd, managed);
	}
	protected void initChart() {
		chart = new DialChart();
		chart.setScaleInside(true);
		setChartProperty(chart);
	}
}
