// Stand-in for the outside component library, written from this project's calls.
package twaver.network.background;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;
import javax.swing.ImageIcon;
import twaver.TWaverUtil;

public class TextureBackground extends Background {

    private TexturePaint texture;

    public TextureBackground(String textureURL) {
        ImageIcon icon = TWaverUtil.getImageIcon(textureURL);
        if (icon != null && icon.getIconWidth() > 0) {
            BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics g = image.createGraphics();
            icon.paintIcon(null, g, 0, 0);
            g.dispose();
            texture = new TexturePaint(image, new Rectangle(0, 0, image.getWidth(), image.getHeight()));
        }
    }
    public TextureBackground(TexturePaint texture) {
        this.texture = texture;
    }

    public void paint(Graphics g, double scaling, Rectangle visibleRect) {
        if (texture != null) {
            ((Graphics2D) g).setPaint(texture);
            g.fillRect(visibleRect.x, visibleRect.y, visibleRect.width, visibleRect.height);
        }
    }
}
