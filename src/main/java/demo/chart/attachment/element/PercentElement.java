/*
 * Chart element that registers the percent attachment key in both constructors, after the base
 * element setup has run.
 */
package demo.chart.attachment.element;

import static demo.chart.attachment.chartattachment.ElementAttachment.PERCENTATTACHMENT;

public class PercentElement extends ChartAttachmentElement {
	public PercentElement() {
	    this.addAttachment(PERCENTATTACHMENT);
	}
	public PercentElement(Object id) {
        super(id);
        this.addAttachment(PERCENTATTACHMENT);
    }
}
