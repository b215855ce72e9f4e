package demo.network.topo.attachment;

import java.awt.Color;

import twaver.network.ui.ElementUI;

/**
 * A fixed blue label on the left of the element.
 */
public class LeftAttachment extends CenterAttachment {

    public LeftAttachment(String name, ElementUI ui) {
        super(name, ui);
    }

    protected int getLabelPosition() {
        // Code 4 is the code that LabelAttachment's table gives POSITION_LEFT.
        return 4;
    }

    protected String getLabelContent() {
        return "Left";
    }

    protected Color getLabelColor() {
        return Color.BLUE;
    }
}
