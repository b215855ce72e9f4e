// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import java.awt.event.ActionEvent;
import java.util.Iterator;

import twaver.Element;
import twaver.ResizableNode;
import twaver.network.TNetwork;

/**
 * Gives the selected resizable nodes the width (or height) of the last selected element.
 */
class SameSizeAction extends NetworkAction {

    private boolean width;

    SameSizeAction(String name, TNetwork network, boolean width) {
        super(name, network);
        this.width = width;
    }

    public void actionPerformed(ActionEvent e) {
        Element last = network.getSelectionModel().lastElement();
        if (last == null) {
            return;
        }
        for (Iterator it = network.getSelectionModel().getAllSelectedElement().iterator(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof ResizableNode) {
                ResizableNode node = (ResizableNode) o;
                node.setSize(width ? last.getWidth() : node.getWidth(), width ? node.getHeight() : last.getHeight());
            }
        }
    }
}
