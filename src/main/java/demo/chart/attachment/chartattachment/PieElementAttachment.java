/*
 * Builds a 3D pie chart attachment and passes it through the shared chart setup in
 * ElementAttachment, which links the element's data box and component.
 */
package demo.chart.attachment.chartattachment;

import twaver.chart.PieChart;
import twaver.network.ui.ElementUI;

public class PieElementAttachment extends ElementAttachment {
    
	public PieElementAttachment(String name, ElementUI ui) {
		super(name, ui);
	}
	public PieElementAttachment(String name, ElementUI ui,boolean systemAdd, boolean managed) {
		super(name, ui, systemAdd, managed);
	}
	
	private PieChart chart=new PieChart();
	
	protected void initChart() {
		chart=new PieChart();
		chart.set3D(true);
		setChartProperty(chart);
	}
	
}
