/*
 * UI for TitleGroup. It installs a TitleGroupLabelAttachment as the label. After normal painting,
 * if the group is both selected and expanded, it draws a red outline around the union of the title
 * label and the group shape.
 */
package demo.network.topo.titlegroup;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import twaver.TWaverConst;
import twaver.network.TNetwork;
import twaver.network.ui.GroupUI;

public class TitleGroupUI extends GroupUI {
    private TitleGroupLabelAttachment titleGroupLabelAttachment = null;
    public TitleGroupUI(TNetwork network, TitleGroup el) {
        super(network, el);
        // The field keeps this attachment so that paint can query its bounds directly.
        titleGroupLabelAttachment = new TitleGroupLabelAttachment(this);
        setLabelAttachment(titleGroupLabelAttachment);
    }    
    @Override
    public void paint(Graphics2D g2d) {
        super.paint(g2d);
        if (getGroup().isSelected() && getGroup().isExpand()) {
            Rectangle rectangle = titleGroupLabelAttachment.getBounds();
            // The union gives one rectangle that encloses both the title label and the group body.
            rectangle = rectangle.union(getShape().getBounds());
            g2d.setStroke(TWaverConst.BASIC_STROKE);
            g2d.setColor(Color.red);
            g2d.draw(rectangle);
        }        
    }
}
