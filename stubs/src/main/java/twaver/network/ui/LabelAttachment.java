// Stand-in for the outside component library, written from this project's calls.
package twaver.network.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import javax.swing.JLabel;
import twaver.Generator;
import twaver.Link;

/**
 * The element's label (name or label generator text, HTML rendered by a JLabel).
 */
public class LabelAttachment extends Attachment {

    public LabelAttachment(ElementUI ui) {
        super(null, ui);
    }

    private String getText() {
        Generator generator = (Generator) network.getClientProperty(ElementUI.LABEL_GENERATOR);
        Object text = generator != null ? generator.generate(element) : element.getName();
        return text == null ? "" : text.toString();
    }

    private JLabel prepare() {
        ElementUI ui = getElementUI();
        JLabel label = ElementUI.STAMP;
        label.setText(getText());
        Font font = (Font) ui.style("label.font");
        label.setFont(font == null ? new Font("Dialog", Font.PLAIN, 12) : font);
        Color color = (Color) ui.style("label.color");
        label.setForeground(color == null ? Color.BLACK : color);
        Color background = (Color) ui.style(element.isSelected() ? "label.highlight.background" : "label.background");
        if (background == null) {
            background = (Color) ui.style("label.background");
        }
        label.setBackground(background);
        label.setOpaque(background != null);
        return label;
    }

    public Rectangle getBounds() {
        Dimension size = getText().length() == 0 ? new Dimension() : prepare().getPreferredSize();
        Number yOffset = (Number) getElementUI().style("label.yoffset");
        int dy = yOffset == null ? 0 : yOffset.intValue();
        if (element instanceof Link) {
            Line2D line = getElementUI().getLine();
            return new Rectangle((int) (line.getX1() + line.getX2() - size.width) / 2,
                    (int) (line.getY1() + line.getY2() - size.height) / 2 + dy, size.width, size.height);
        }
        Number position = (Number) getElementUI().style("label.position");
        return place(position == null ? 3 : position.intValue(), size.width, size.height, 0, dy);
    }

    public void paint(Graphics2D g2d) {
        Rectangle b = getBounds();
        if (b.width == 0) {
            return;
        }
        JLabel label = prepare();
        network.paintComponent(g2d, label, b.x, b.y, b.width, b.height);
        label.setOpaque(false);
        if (Boolean.TRUE.equals(getElementUI().style("label.border"))) {
            g2d.setColor(label.getForeground());
            g2d.drawRect(b.x, b.y, b.width - 1, b.height - 1);
        }
    }
}
