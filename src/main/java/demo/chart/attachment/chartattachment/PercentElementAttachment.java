/*
 * Builds a percent chart attachment with a gradient, five segments and blue percent labels in a
 * 13-point Forte font, then applies the shared chart setup from ElementAttachment.
 */
package demo.chart.attachment.chartattachment;

import java.awt.Color;
import java.awt.Font;

import twaver.chart.PercentChart;
import twaver.network.ui.ElementUI;

public class PercentElementAttachment extends ElementAttachment {
	private PercentChart chart;
	public PercentElementAttachment(String name, ElementUI ui) {
		super(name, ui);
	}
	public PercentElementAttachment(String name, ElementUI ui, boolean systemAdd, boolean managed) {
		super(name, ui, systemAdd, managed);
	}
	protected void initChart() {
		chart = new PercentChart();
		chart.setGradient(true);
		chart.setPercentLabelFont(new Font("Forte",Font.PLAIN,13));
		chart.setPercentLabelColor(Color.blue);
		chart.setSegmentCount(5);
		setChartProperty(chart);
	}
}
