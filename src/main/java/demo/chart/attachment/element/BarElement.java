/*
 * Scale-chart element that registers the bar attachment key from ElementAttachment in both
 * constructors.
 */
package demo.chart.attachment.element;

import static demo.chart.attachment.chartattachment.ElementAttachment.BARATTACHMENT;

public class BarElement extends ScaleChartElement {
	public BarElement() {
	    this.addAttachment(BARATTACHMENT);
	}
	public BarElement(Object id) {
        super(id);
        this.addAttachment(BARATTACHMENT);
    }
}
