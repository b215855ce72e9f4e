package demo.network.topo.attachment;

import java.awt.Color;

import twaver.network.ui.ElementUI;

/**
 * Label at the position its name gives. Text and colour come from the element's client properties
 * "content:" and "color:" followed by that name; until they are set nothing is shown.
 */
public class LabelAttachment extends CenterAttachment {

    /**
     * In position code order: the code of a name is its index plus one.
     */
    private static final String[] POSITIONS = {"POSITION_CENTER", "POSITION_TOP", "POSITION_BOTTOM", "POSITION_LEFT",
            "POSITION_RIGHT", "POSITION_TOPLEFT", "POSITION_TOPRIGHT", "POSITION_BOTTOMLEFT", "POSITION_BOTTOMRIGHT",
            "POSITION_INNER_BOTTOM", "POSITION_INNER_TOP", "POSITION_INNER_LEFT", "POSITION_INNER_RIGHT",
            "POSITION_INNER_TOPLEFT", "POSITION_INNER_TOPRIGHT", "POSITION_INNER_BOTTOMLEFT", "POSITION_INNER_BOTTOMRIGHT"};

    /**
     * The name picks both the position and the client property keys, e.g. "POSITION_TOP" reads
     * "content:POSITION_TOP".
     */
    public LabelAttachment(String name, ElementUI ui) {
        super(name, ui);
    }

    protected int getLabelPosition() {
        for (int i = 0; i < POSITIONS.length; i++) {
            // POSITION_LEFT is at index 3, so it maps to code 4.
            if (POSITIONS[i].equals(getName())) {
                return i + 1;
            }
        }
        // A name that is not in the table keeps the position of CenterAttachment.
        return super.getLabelPosition();
    }

    protected String getLabelContent() {
        Object content = element.getClientProperty("content:" + getName());
        // Null is returned while the property is unset. Any other value is shown through its
        // toString.
        return content == null ? null : content.toString();
    }

    protected Color getLabelColor() {
        Object color = element.getClientProperty("color:" + getName());
        // A missing value, or one that is not a Color, draws in black.
        return color instanceof Color ? (Color) color : Color.BLACK;
    }
}
