// Stand-in for the outside component library, written from this project's calls.
package twaver.network.background;

import java.awt.Graphics;
import java.awt.Rectangle;

public abstract class Background {

    /**
     * Paints the visible part of the canvas; graphics in canvas pixels, scaling = the network zoom.
     */
    public abstract void paint(Graphics g, double scaling, Rectangle visibleRect);
}
