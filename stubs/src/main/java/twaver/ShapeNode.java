// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/** A node drawn through its points (Point2D, in the network's coordinates). */
public class ShapeNode extends Node {

    private List points = new ArrayList();

    public ShapeNode() {
    }

    public ShapeNode(Object id) {
        super(id);
    }

    public void setShapeNodeType(int type) {
        putClientProperty("shape.node.type", type);
    }

    public void putShapeNodeShowDashLine(boolean show) {
        putClientProperty("shape.node.show.dash.line", show);
    }

    public List getPoints() {
        return points;
    }

    public void setPoint(int index, Point2D point) {
        points.set(index, point);
    }

    public void firePointsChange() {
        firePropertyChange("points", null, new ArrayList(points));
    }

    /** The points move with the node. */
    public void setLocation(int x, int y) {
        double dx = x - getX();
        double dy = y - getY();
        for (int i = 0; i < points.size(); i++) {
            Point2D point = (Point2D) points.get(i);
            points.set(i, new Point2D.Double(point.getX() + dx, point.getY() + dy));
        }
        super.setLocation(x, y);
    }
}
