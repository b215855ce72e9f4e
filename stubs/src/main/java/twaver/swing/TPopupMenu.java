// Stand-in for the outside component library, written from this project's calls.
package twaver.swing;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * A popup menu with its title painted upwards in a gradient strip of the given width on its left.
 */
public class TPopupMenu extends javax.swing.JPopupMenu {

    private String title;
    private Color c1, c2, c3;
    private int size;

    public TPopupMenu(String title, Color c1, Color c2, Color c3, int size) {
        this.title = title;
        this.c1 = c1;
        this.c2 = c2;
        this.c3 = c3;
        this.size = size;
        setBorder(BorderFactory.createCompoundBorder(getBorder(), BorderFactory.createEmptyBorder(0, size, 0, 0)));
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Insets insets = getInsets();
        int x = insets.left - size;
        int height = getHeight() - insets.top - insets.bottom;
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setPaint(new GradientPaint(0, insets.top + height, c1, 0, insets.top, c2));
        g2.fillRect(x, insets.top, size, height);
        g2.setColor(c3);
        g2.rotate(-Math.PI / 2);
        g2.drawString(title, -(insets.top + height) + 5, x + size - g2.getFontMetrics().getDescent() - 2);
        g2.dispose();
    }
}
