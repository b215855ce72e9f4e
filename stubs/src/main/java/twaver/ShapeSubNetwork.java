// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import twaver.network.background.Background;

/** A subnetwork drawn as its shape; its size is the shape's. */
public class ShapeSubNetwork extends SubNetwork {

    private Shape shape;
    private String imageBackground;
    private Background background;

    public ShapeSubNetwork() {
        this(new Ellipse2D.Double(0, 0, 100, 60));
    }

    public ShapeSubNetwork(Shape shape) {
        this.shape = shape;
        Rectangle bounds = shape.getBounds();
        width = bounds.width;
        height = bounds.height;
    }

    public Shape getShape() {
        return shape;
    }

    public String getImageBackground() {
        return imageBackground;
    }

    public void setImageBackground(String imageURL) {
        String old = imageBackground;
        imageBackground = imageURL;
        firePropertyChange("imageBackground", old, imageURL);
    }

    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        Background old = this.background;
        this.background = background;
        firePropertyChange("background", old, background);
    }
}
