// Stand-in for the outside component library, written from this project's calls.
package twaver.network;

import java.awt.Graphics;

public class CanvasPaintAdapter {

    public CanvasPaintAdapter() {
    }
    public void afterPaint(Graphics g) {
    }
}
