/*
 * Abstract parent of BubbleElement whose constructors just forward to ChartAttachmentElement.
 */
package demo.chart.attachment.element;

public abstract class XYScaleChartElement extends ChartAttachmentElement {

	public XYScaleChartElement() {
		super();
	}

	public XYScaleChartElement(Object id) {
		super(id);
	}
	
}
