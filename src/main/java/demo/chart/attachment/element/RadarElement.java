/*
 * Chart element that registers the radar attachment key; that attachment reads its axis list from
 * this element's client property.
 */
package demo.chart.attachment.element;

import static demo.chart.attachment.chartattachment.ElementAttachment.RADARATTACHMENT;

public class RadarElement extends ChartAttachmentElement {

	public RadarElement() {
	    this.addAttachment(RADARATTACHMENT);
	}
	public RadarElement(Object id) {
        super(id);
        this.addAttachment(RADARATTACHMENT);
    }
}
