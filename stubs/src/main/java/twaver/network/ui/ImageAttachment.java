// Stand-in for the outside component library, written from this project's calls.
package twaver.network.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import javax.swing.ImageIcon;
import twaver.TWaverUtil;

/**
 * Attachment registered as an image URL (animated GIFs repaint the canvas through its image observer).
 */
class ImageAttachment extends Attachment {

    private ImageIcon image;
    private int position;
    private int xOffset;
    private int yOffset;

    ImageAttachment(String name, ElementUI ui, String imageURL, int position, int xOffset, int yOffset) {
        super(name, ui);
        this.image = TWaverUtil.getImageIcon(imageURL);
        this.position = position;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public Rectangle getBounds() {
        return image == null ? null : place(position, image.getIconWidth(), image.getIconHeight(), xOffset, yOffset);
    }

    public void paint(Graphics2D g2d) {
        Rectangle b = getBounds();
        if (b != null) {
            g2d.drawImage(image.getImage(), b.x, b.y, network.getCanvas());
        }
    }
}
