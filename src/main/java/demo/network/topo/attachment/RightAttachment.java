package demo.network.topo.attachment;

import java.awt.Color;

import twaver.network.ui.ElementUI;

/**
 * A fixed green label on the right of the element.
 */
public class RightAttachment extends CenterAttachment {

    public RightAttachment(String name, ElementUI ui) {
        super(name, ui);
    }

    protected int getLabelPosition() {
        // Code 5 is the code that LabelAttachment's table gives POSITION_RIGHT.
        return 5;
    }

    protected String getLabelContent() {
        return "Right";
    }

    protected Color getLabelColor() {
        return Color.GREEN;
    }
}
