/*
 * Chart element that registers the pie attachment key in both constructors, after the name and
 * legend flag are set.
 */
package demo.chart.attachment.element;

import static demo.chart.attachment.chartattachment.ElementAttachment.PIEATTACHMENT;

public class PieElement extends ChartAttachmentElement{

    public PieElement() {
        this.addAttachment(PIEATTACHMENT);
    }
    public PieElement(Object id) {
        super(id);
        this.addAttachment(PIEATTACHMENT);
    }
}
