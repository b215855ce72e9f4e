// Stand-in for the outside component library, written from this project's calls.
package twaver.swing;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * A label whose text is drawn turned by quarter turns from upright: 2 (the only value the project
 * passes) is upright, 1 a quarter turn left, 3 a quarter turn right.
 */
public class RotatableLabel extends javax.swing.JLabel {

    private int quarters;

    public RotatableLabel(int rotation) {
        quarters = rotation - 2;
    }

    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        return quarters % 2 == 0 ? size : new Dimension(size.height, size.width);
    }

    protected void paintComponent(Graphics g) {
        String text = getText() == null ? "" : getText();
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(getWidth() / 2.0, getHeight() / 2.0);
        g2.rotate(quarters * Math.PI / 2);
        g2.setFont(getFont());
        g2.setColor(getForeground());
        FontMetrics fm = g2.getFontMetrics();
        g2.drawString(text, -fm.stringWidth(text) / 2, fm.getAscent() - fm.getHeight() / 2);
        g2.dispose();
    }
}
