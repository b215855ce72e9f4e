/*
 * Chart element that registers the dial attachment key in both constructors, after the base
 * element setup has run.
 */
package demo.chart.attachment.element;

import static demo.chart.attachment.chartattachment.ElementAttachment.DIALATTACHMENT;

public class DialElement extends ChartAttachmentElement {
	public DialElement() {
	    this.addAttachment(DIALATTACHMENT);//没有专门设置Dial属性的类，属性在其关联的attachment中
	}
	public DialElement(Object id) {
        super(id);
        this.addAttachment(DIALATTACHMENT);
    }
}
