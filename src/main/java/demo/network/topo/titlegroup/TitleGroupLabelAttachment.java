/*
 * A label attachment for group UIs. While the group is expanded, it widens the label to the width
 * of the group's shape. On an action of type 2, which the inline comment treats as a double click,
 * it toggles the group's expansion.
 */
package demo.network.topo.titlegroup;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import twaver.Group;
import twaver.network.ui.ElementUI;
import twaver.network.ui.GroupUI;
import twaver.network.ui.LabelAttachment;

public class TitleGroupLabelAttachment extends LabelAttachment {
    public TitleGroupLabelAttachment(ElementUI elementUI) {
        super(elementUI);
    }
    @Override
    public Rectangle getBounds() {
        // When the group is expanded, only the width is replaced, by the shape width plus one; x,
        // y and height stay as the superclass computed them. For example, a 240-wide shape gives a
        // 241-wide label.
        Rectangle rectangle = super.getBounds();
        // The cast assumes this attachment is only ever attached to a GroupUI.
        if (((GroupUI) getElementUI()).getGroup().isExpand()) {
            int width = (int) ((GroupUI) getElementUI()).getShape().getBounds().getWidth() + 1;
            rectangle.width = width;
            return rectangle;
        } else {
            return rectangle;
        }
    } 
    @Override
    public void performAction(int actionType, MouseEvent e) {
        super.performAction(actionType, e);
        // double click toggles the group
        if (actionType == 2) {
            Group group = (Group) getElementUI().getElement();
            group.setExpand(!group.isExpand());
        }
    }
}
