// Stand-in for the outside component library, written from this project's calls.
package twaver.network.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import twaver.ResizableNode;
import twaver.network.TNetwork;

/**
 * Body, then a border with resize handles at the corners while selected.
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
        Color border = (Color) style("border.color");
        if (border != null && !Boolean.FALSE.equals(style("border.visible"))) {
            g2d.setColor(border);
            g2d.drawRect(b.x, b.y, b.width - 1, b.height - 1);
        }
        paintSelection(g2d, b);
        if (getElement().isSelected()) {
            g2d.setColor(Color.BLUE);
            for (int i = 0; i < 4; i++) {
                g2d.fillRect(b.x - 3 + (i % 2) * b.width, b.y - 3 + (i / 2) * b.height, 6, 6);
            }
        }
    }
    public boolean contains(int x, int y) {
        return super.contains(x, y);
    }
}
