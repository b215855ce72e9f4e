// Stand-in for the outside component library, written from this project's calls.
package twaver.network.background;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class ColorBackground extends Background {

    private Color color;

    public ColorBackground(Color color) {
        this.color = color;
    }

    public void paint(Graphics g, double scaling, Rectangle visibleRect) {
        g.setColor(color);
        g.fillRect(visibleRect.x, visibleRect.y, visibleRect.width, visibleRect.height);
    }
}
