// Stand-in for the outside component library, written from this project's calls.
package twaver.network.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import javax.swing.JLabel;
import twaver.TUIManager;

/**
 * The built-in "attachment.message": the element's message content (HTML allowed) in a box styled by its
 * message client properties.
 */
class MessageAttachment extends Attachment {

    private JLabel label = new JLabel();

    MessageAttachment(ElementUI ui) {
        super("attachment.message", ui);
    }

    public Rectangle getBounds() {
        Object content = element.getClientProperty("message.content");
        if (content == null) {
            return null;
        }
        label.setText(content.toString());
        Number position = (Number) element.getClientProperty("message.position");
        Number direction = (Number) element.getClientProperty("message.direction");
        Rectangle b = place(position == null ? 2 : position.intValue(), label.getPreferredSize().width + 8,
                label.getPreferredSize().height + 8, 0, 0);
        if (direction != null) {
            // from the position towards 1 top right, 2 top left, 3 bottom right, 4 bottom left
            b.translate(direction.intValue() % 2 == 0 ? -b.width / 2 : b.width / 2,
                    direction.intValue() <= 2 ? -b.height / 2 : b.height / 2);
        }
        return b;
    }

    public void paint(Graphics2D g2d) {
        Rectangle b = getBounds();
        if (b == null) {
            return;
        }
        Color background = (Color) element.getClientProperty("message.background");
        Color gradient = (Color) element.getClientProperty("message.gradient.color");
        if (!Boolean.FALSE.equals(element.getClientProperty("message.shadow.visible"))) {
            g2d.setColor(new Color(0, 0, 0, 60));
            g2d.fillRect(b.x + 4, b.y + 4, b.width, b.height);
        }
        g2d.setColor(background == null ? new Color(255, 255, 225) : background);
        if (gradient != null && Boolean.TRUE.equals(element.getClientProperty("message.gradient"))) {
            g2d.setPaint(new GradientPaint(b.x, b.y, g2d.getColor(), b.x, b.y + b.height, gradient));
        }
        g2d.fill(b);
        Color foreground = (Color) element.getClientProperty("message.foreground");
        label.setForeground(foreground == null ? Color.BLACK : foreground);
        network.paintComponent(g2d, label, b.x + 4, b.y + 4, b.width - 8, b.height - 8);
        if (Boolean.TRUE.equals(element.getClientProperty("message.border.visible"))) {
            Color border = (Color) element.getClientProperty("message.border.color");
            Object strokeType = element.getClientProperty("message.border.stroke");
            Stroke stroke = strokeType == null ? null : TUIManager.getStrokeByType(strokeType.toString());
            g2d.setColor(border == null ? Color.BLACK : border);
            g2d.setStroke(stroke == null ? new BasicStroke() : stroke);
            g2d.draw(b);
            g2d.setStroke(new BasicStroke());
        }
    }
}
