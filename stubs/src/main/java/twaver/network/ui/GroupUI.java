// Stand-in for the outside component library, written from this project's calls.
package twaver.network.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import twaver.Group;
import twaver.network.TNetwork;

/**
 * An expanded group is an outline around its children; a collapsed one paints as a node.
 */
public class GroupUI extends ElementUI {

    public GroupUI(TNetwork network, Group group) {
        super(network, group);
    }
    public Group getGroup() {
        return (Group) getElement();
    }
    public Shape getShape() {
        return getBounds();
    }
    public void setLabelAttachment(LabelAttachment attachment) {
        labelAttachment = attachment;
    }

    void paintShape(Graphics2D g2d) {
        if (!getGroup().isExpand() || getGroup().getChildren().isEmpty()) {
            super.paintShape(g2d);
            return;
        }
        Rectangle b = getBounds();
        g2d.setColor(new Color(200, 220, 255, 90));
        g2d.fill(b);
        if (!Boolean.FALSE.equals(style("border.visible"))) {
            Color color = (Color) style("border.color");
            g2d.setColor(color == null ? Color.GRAY : color);
            g2d.draw(b);
        }
        paintSelection(g2d, b);
    }
}
