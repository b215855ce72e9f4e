/*
 * X-y scale chart element that registers the bubble attachment key in both constructors, after the
 * shared element setup has run.
 */
package demo.chart.attachment.element;

import static demo.chart.attachment.chartattachment.ElementAttachment.BUBBLEATTACHMENT;

public class BubbleElement extends XYScaleChartElement {
	public BubbleElement() {
	    this.addAttachment(BUBBLEATTACHMENT);
	}
	public BubbleElement(Object id) {
        super(id);
        this.addAttachment(BUBBLEATTACHMENT);
    }
}
