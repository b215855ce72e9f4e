// Stand-in for the outside component library, written from this project's calls.
package twaver.network;

import java.awt.Graphics2D;

public interface CanvasCushion {

    void paint(Graphics2D g2d);
}
