// Stand-in for the outside component library, written from this project's calls.
package twaver.network.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import twaver.Element;
import twaver.network.TNetwork;

public abstract class Attachment {

    protected Element element;
    protected TNetwork network;
    private String name;
    private ElementUI ui;

    Attachment(String name, ElementUI ui) {
        this.name = name;
        this.ui = ui;
        this.element = ui.getElement();
        this.network = ui.network;
    }

    public String getName() {
        return name;
    }
    public ElementUI getElementUI() {
        return ui;
    }
    /**
     * Logical bounds; null when nothing is shown.
     */
    public abstract Rectangle getBounds();
    public abstract void paint(Graphics2D g2d);
    /**
     * Gesture 1 = click, 2 = double click.
     */
    public void performAction(int actionType, MouseEvent e) {
    }

    /**
     * Places a w x h box around the element body. Positions: 1 centre, 2 top, 3 bottom, 4 left, 5 right,
     * 6-9 top left, top right, bottom left, bottom right (outside); 10-13 inner bottom, top, left, right;
     * 14-17 inner top left, top right, bottom left, bottom right.
     */
    Rectangle place(int position, int w, int h, int xOffset, int yOffset) {
        Rectangle b = ui.getBounds();
        int left = b.x, right = b.x + b.width - w, top = b.y, bottom = b.y + b.height - h;
        int x = b.x + (b.width - w) / 2;
        int y = b.y + (b.height - h) / 2;
        switch (position) {
        case 2: y = top - h; break;
        case 3: y = bottom + h; break;
        case 4: x = left - w; break;
        case 5: x = right + w; break;
        case 6: x = left; y = top - h; break;
        case 7: x = right; y = top - h; break;
        case 8: x = left; y = bottom + h; break;
        case 9: x = right; y = bottom + h; break;
        case 10: y = bottom; break;
        case 11: y = top; break;
        case 12: x = left; break;
        case 13: x = right; break;
        case 14: x = left; y = top; break;
        case 15: x = right; y = top; break;
        case 16: x = left; y = bottom; break;
        case 17: x = right; y = bottom; break;
        default:
        }
        return new Rectangle(x + xOffset, y + yOffset, w, h);
    }
}
