/*
 * Builds a bubble chart attachment with a fixed 0 to 100 y-scale in steps of 20, x-scale lines but
 * no x-scale text, and no value text.
 */
package demo.chart.attachment.chartattachment;

import twaver.chart.BubbleChart;
import twaver.network.ui.ElementUI;

public class BubbleElementAttachcment extends XYScaleElementAttachment {
	private BubbleChart chart;
	public BubbleElementAttachcment(String name, ElementUI ui) {
		super(name, ui);
	}
	public BubbleElementAttachcment(String name, ElementUI ui, boolean systemAdd, boolean managed) {
		super(name, ui, systemAdd, managed);
	}
	protected void initChart() {
		chart = new BubbleChart();
		chart.setYScaleMinValue(0);
		chart.setYScaleMaxValue(100);
		chart.setYScaleValueGap(20);
		chart.setXScaleLineVisible(true);
		chart.setXScaleTextVisible(false);
		chart.setShadowOffset(0);
		chart.setShapeLineVisible(true);
		chart.setValueTextVisible(false);
		// Runs after the bubble-specific settings, so the shared setup in ElementAttachment is
		// applied last.
		setChartProperty(chart);
	}
}
