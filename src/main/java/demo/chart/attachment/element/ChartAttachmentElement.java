/*
 * Base text element for chart attachments; both constructors clear the name and set the legend
 * flag to false, so each chart's legend starts hidden.
 */
package demo.chart.attachment.element;

import static demo.chart.attachment.chartattachment.ElementAttachment.LEGENDVISIBLE;

import twaver.Text;

public abstract class ChartAttachmentElement extends Text {

	public ChartAttachmentElement() {
		super();
		initElement();
	}

	public ChartAttachmentElement(Object id) {
		super(id);
		initElement();
	}
	
	private void initElement(){
		this.setName(null);
		this.putClientProperty(LEGENDVISIBLE, Boolean.FALSE);
	}
}
