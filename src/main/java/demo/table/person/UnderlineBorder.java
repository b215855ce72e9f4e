package demo.table.person;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A one-pixel gray line under the component; one shared instance serves every cell.
 */
public class UnderlineBorder extends AbstractBorder {

    public static final UnderlineBorder INSTANCE = new UnderlineBorder();

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        g.setColor(Color.GRAY);
        // The last row inside the bounds: at y 0 with height 20, the line is drawn at 19.
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
    }

    @Override
    public Insets getBorderInsets(Component c) {
        // A new Insets on each call, so a caller changing it cannot affect the shared instance.
        // The 1 pixel at the bottom matches the line.
        return new Insets(0, 0, 1, 0);
    }
}
