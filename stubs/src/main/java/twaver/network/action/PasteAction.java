// Stand-in for the outside component library, written from this project's calls.
package twaver.network.action;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import twaver.Element;
import twaver.Link;
import twaver.Node;
import twaver.TWaverUtil;
import twaver.network.TNetwork;

/**
 * Adds clones of the copied elements, shifted by 20, and selects them. A copied link joins the
 * clones of its ends when they were copied too. The clones become the clipboard, so the next
 * paste shifts again.
 */
public class PasteAction extends NetworkAction {

    public PasteAction(TNetwork network) {
        super("Paste", network);
    }

    public void actionPerformed(ActionEvent e) {
        Map clones = new HashMap();
        List pasted = new ArrayList();
        for (Iterator it = clipboard.iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            Element clone = TWaverUtil.cloneElement(element, false);
            clones.put(element, clone);
            pasted.add(clone);
        }
        for (Iterator it = pasted.iterator(); it.hasNext();) {
            Element clone = (Element) it.next();
            if (clone instanceof Link) {
                Link link = (Link) clone;
                if (clones.containsKey(link.getFrom())) {
                    link.setFrom((Node) clones.get(link.getFrom()));
                }
                if (clones.containsKey(link.getTo())) {
                    link.setTo((Node) clones.get(link.getTo()));
                }
            } else {
                clone.setLocation(clone.getX() + 20, clone.getY() + 20);
            }
            network.getDataBox().addElement(clone);
        }
        clipboard = pasted;
        network.getSelectionModel().setSelection(pasted);
    }
}
