/*
 * Abstract parent of BarElement and LineElement whose constructors just forward to
 * ChartAttachmentElement.
 */
package demo.chart.attachment.element;

public abstract class ScaleChartElement extends ChartAttachmentElement {

	public ScaleChartElement() {
		super();
	}

	public ScaleChartElement(Object id) {
		super(id);
	}
}
