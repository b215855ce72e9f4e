// Stand-in for the outside component library, written from this project's calls.
package twaver.network.background;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import javax.swing.ImageIcon;
import twaver.TWaverUtil;

public class ImageBackground extends Background {

    private ImageIcon image;
    private Color color;
    private Color gradientColor;
    private boolean gradient;

    public ImageBackground(String imageURL) {
        image = TWaverUtil.getImageIcon(imageURL);
    }
    public void setColor(Color color) {
        this.color = color;
    }
    public void setGradient(boolean gradient) {
        this.gradient = gradient;
    }
    public void setGradientColor(Color color) {
        this.gradientColor = color;
    }
    /**
     * The factory argument is ignored in this stub, so the fill is always the plain top-to-bottom
     * gradient in paint, unlike TWaver, where the factory picks the gradient's shape.
     */
    public void setGradientFactory(int factory) {
    }

    public void paint(Graphics g, double scaling, Rectangle visibleRect) {
        Graphics2D g2d = (Graphics2D) g;
        if (gradient && color != null && gradientColor != null) {
            g2d.setPaint(new GradientPaint(0, visibleRect.y, color, 0, visibleRect.y + visibleRect.height, gradientColor));
        } else if (color != null) {
            g2d.setColor(color);
        } else {
            g2d.setColor(Color.WHITE);
        }
        g2d.fill(visibleRect);
        if (image != null) {
            g2d.drawImage(image.getImage(), 0, 0, (int) (image.getIconWidth() * scaling),
                    (int) (image.getIconHeight() * scaling), image.getImageObserver());
        }
    }
}
