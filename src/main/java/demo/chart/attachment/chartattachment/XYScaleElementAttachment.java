/*
 * Abstract base for x-y scale chart attachments; it adds no behavior and simply forwards both
 * constructors to ElementAttachment.
 */
package demo.chart.attachment.chartattachment;

import twaver.network.ui.ElementUI;

public abstract class XYScaleElementAttachment extends ElementAttachment {

	public XYScaleElementAttachment(String name, ElementUI ui) {
		super(name, ui);
	}
	public XYScaleElementAttachment(String name, ElementUI ui, boolean systemAdd, boolean managed) {
		super(name, ui, systemAdd, managed);
	}
}
