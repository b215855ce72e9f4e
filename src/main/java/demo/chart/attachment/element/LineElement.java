/*
 * Scale-chart element that registers the line attachment key in both constructors.
 */
package demo.chart.attachment.element;

import static demo.chart.attachment.chartattachment.ElementAttachment.LINEATTACHMENT;

public class LineElement extends ScaleChartElement {

	public LineElement() {
	    this.addAttachment(LINEATTACHMENT);
	}
	public LineElement(Object id) {
        super(id);
        this.addAttachment(LINEATTACHMENT);
    }
}
