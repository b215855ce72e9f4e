/*
 * Builds a radar chart attachment with no gradient fill, axis text or major scale text, then adds
 * axes taken from a List stored on the element.
 */
package demo.chart.attachment.chartattachment;

import java.awt.Color;
import java.util.List;

import twaver.chart.AbstractChart;
import twaver.chart.RadarChart;
import twaver.network.ui.ElementUI;

public class RadarElementAttachment extends ElementAttachment {

	/**
	 * Client property key for a List; each item is added as a radar axis, in list order.
	 */
	public static final String RADARAXISLIST = "radarelementattachment.radaraxislist";
	
	private RadarChart chart;
	
	public RadarElementAttachment(String name, ElementUI ui) {
		super(name, ui);
	}
	public RadarElementAttachment(String name, ElementUI ui, boolean systemAdd, boolean managed) {
		super(name, ui, systemAdd, managed);
	}
	protected void initChart() {
		chart = new RadarChart();
		chart.setShapeFillGradient(false);
		chart.setAxisTextVisible(false);
		chart.setInflexionStyle(4);
		chart.setAxisColor(Color.GRAY);
		chart.setScaleMajorTextVisible(false);
		setChartProperty(chart);
	}
	@Override
	protected void setChartProperty(AbstractChart chart) {
		// The shared setup runs first, so axes are added to a chart that already has its data box
		// set.
		super.setChartProperty(chart);
		
		RadarChart rChart = (RadarChart)chart;
		Object obj = element.getClientProperty(RADARAXISLIST);
		if (obj != null ){
			List list = (List)obj;
			int size = list.size();
			for (int i = 0; i < size; i++) {
				rChart.addAxis(list.get(i));
			}
		}
	}
}
