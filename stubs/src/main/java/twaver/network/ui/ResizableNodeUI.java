// Stand-in for the outside component library, written from this project's calls.
package twaver.network.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import twaver.ResizableNode;
import twaver.network.TNetwork;

/**
 * Body, then a border with the resize handle at the bottom right corner while selected.
 */
public class ResizableNodeUI extends ElementUI {

    protected boolean bodyRaised = true;

    public ResizableNodeUI(TNetwork network, ResizableNode node) {
        super(network, node);
    }

    void paintShape(Graphics2D g2d) {
        paintBody(g2d);
        paintBorder(g2d);
    }
    public void paintBody(Graphics2D g2d) {
        paintBodyShape(g2d, getBounds());
    }
    public void paintBorder(Graphics2D g2d) {
        Rectangle b = getBounds();
        paintBorderLine(g2d, b);
        paintSelection(g2d, b);
        if (getElement().isSelected()) {
            g2d.setColor(Color.BLUE);
            g2d.fillRect(b.x + b.width - 3, b.y + b.height - 3, 6, 6);
        }
    }
}
