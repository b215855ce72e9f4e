/*
 * Base for scale-chart attachments that copies an x-scale text list from the element onto the
 * chart before the shared ElementAttachment setup runs.
 */
package demo.chart.attachment.chartattachment;

import java.util.List;

import twaver.chart.AbstractChart;
import twaver.chart.AbstractScaleChart;
import twaver.network.ui.ElementUI;

public abstract class ScaleElementAttachment extends ElementAttachment {

	//用于BarChart，LineChart等坐标类chart设置项属性的加入
	public static final String XSCALETEXTLIST = "scaleelementattribute.xscaletextlist";
	
	public ScaleElementAttachment(String name, ElementUI ui) {
		super(name, ui);
	}
	public ScaleElementAttachment(String name, ElementUI ui, boolean systemAdd, boolean managed) {
		super(name, ui, systemAdd, managed);
	}
	@Override
	protected void setChartProperty(AbstractChart chart) {
		// Every subclass must pass a scale chart here; any other chart type makes this cast throw
		// ClassCastException.
		AbstractScaleChart scaleChart = (AbstractScaleChart) chart;
		Object object = element.getClientProperty(XSCALETEXTLIST);
		if (object != null) {
			scaleChart.setXScaleTextList((List) object);
		}
		super.setChartProperty(chart);
	}
}
