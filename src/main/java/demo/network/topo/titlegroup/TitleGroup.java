/*
 * A group whose label styling follows its expanded state. Expanded, it shows a white-on-black
 * title with its border and handler hidden; collapsed, it clears those colours and shows its
 * border and handler again. Both constructors and every setExpand call reapply the style. The
 * group names TitleGroupUI as its UI class.
 */
package demo.network.topo.titlegroup;

import java.awt.Color;

import twaver.Group;

public class TitleGroup extends Group {

    public TitleGroup() {
        init();
    }

    public TitleGroup(Object id) {
        super(id);
        init();
    }

    private void init() {
        updateLabel();
    }

    @Override
    public void setExpand(boolean expand) {
        // The super call comes first so that updateLabel reads the new state from isExpand.
        super.setExpand(expand);
        updateLabel();
    }

    private void updateLabel() {
        if (isExpand()) {
            putLabelPosition(6);
            putLabelBackground(Color.black);
            putLabelHighlightBackground(Color.blue.darker());
            putLabelColor(Color.white);
            putBorderVisible(false);
            putGroupHandlerVisible(false);
        } else {
            // The nulls remove the label colours that the expanded branch sets.
            putLabelBackground(null);
            putLabelHighlightBackground(null);
            putLabelColor(null);
            putLabelPosition(3);
            putBorderVisible(true);
            putGroupHandlerVisible(true);
        }
    }

    public String getUIClassID() {
        return TitleGroupUI.class.getName();
    }
}
