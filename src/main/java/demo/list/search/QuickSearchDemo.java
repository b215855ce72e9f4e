/*
 * Builds a searchable list of the demos held in MainPane.box. A depth-first walk copies each
 * DemoNode into a local TDataBox as a plain Node with the same ID and name. Each key release
 * republishes the list, and a visible filter hides entries whose name doesn't contain the typed
 * text, ignoring case. The label, icon and double-click handlers all look up the original DemoNode
 * by that shared ID, so the ID is the only link between the copies and the main tree.
 */
package demo.list.search;

import demo.DemoNode;
import demo.DemoPane;
import demo.DemoUtil;
import demo.MainPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.Element;
import twaver.Generator;
import twaver.Node;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.VisibleFilter;
import twaver.list.TList;

public class QuickSearchDemo extends DemoPane {

    private JTextField search = DemoUtil.createColorTextField();
    private TDataBox box = new TDataBox();
    private TList list = new TList(box);

    public QuickSearchDemo() {
        add(search, BorderLayout.NORTH);
        add(new JScrollPane(list), BorderLayout.CENTER);

        // Only DemoNode elements are copied; every other element in the main tree is skipped.
        // Keeping the original ID is what lets getElementByID find the source node later.
        for (Enumeration e = MainPane.box.depthFirstEnumeration(); e.hasMoreElements(); ) {
            Element element = (Element) e.nextElement();
            if (element instanceof DemoNode) {
                Node node = new Node(element.getID());
                node.setName(element.getName());
                box.addElement(node);
            }
        }

        search.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                // Republishing makes the list run the visible filter again against the field's
                // current text.
                list.publishData();
            }
        });

        list.addVisibleFilter(new VisibleFilter() {
            public boolean isVisible(Element element) {
                String text = search.getText();
                // A blank or whitespace-only query shows every entry. Matching uses the untrimmed
                // text, lowercased on both sides, so "Tree" matches "TreeDemo" and "quick tree".
                if (text == null || text.trim().equals("")) {
                    return true;
                }
                return element.getName().toLowerCase().indexOf(text.toLowerCase()) >= 0;
            }
        });

        list.setElementLabelGenerator(new Generator() {
            public Object generate(Object object) {
                Element element = (Element) object;
                // The cast relies on every local element having been copied from a DemoNode with
                // this ID, which the loop above ensures.
                DemoNode node = (DemoNode) MainPane.box.getElementByID(element.getID());
                DemoPane demoPane = node.getDemoPane();
                String name = node.getName();
                String className = node.getDemoClass().getName();
                String desc = null;
                // With no demo pane the label reads UNLOADED; otherwise it shows the pane's
                // creation time in red.
                if (demoPane == null) {
                    desc = " <font color=green>UNLOADED!</font>";
                } else {
                    desc = " <font color=red>loaded at " + demoPane.getCreateTime() + "</font>";
                }
                return "<html><font color=blue>" + name + "</font><br>" + "<em>" + className + desc + "</em></html>";
            }
        });

        String url = "/demo/resource/images/earth.png";
        // Both icons come from the same image, are built once and are shared by every icon
        // generator call; the disabled one marks nodes without a pane.
        final ImageIcon disableIcon = TWaverUtil.createDisabledImage(url);
        final ImageIcon enableIcon = TWaverUtil.getImageIcon(url);
        list.setElementIconGenerator(new Generator() {
            public Object generate(Object object) {
                Element element = (Element) object;
                DemoNode node = (DemoNode) MainPane.box.getElementByID(element.getID());
                DemoPane demoPane = node.getDemoPane();
                if (demoPane == null) {
                    return disableIcon;
                } else {
                    return enableIcon;
                }
            }
        });

        list.addElementDoubleClickedActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Element element = (Element) e.getSource();
                DemoNode node = (DemoNode) MainPane.box.getElementByID(element.getID());
                // The selection is set on the original node in the main box, not on the local
                // copy.
                MainPane.box.getSelectionModel().setSelection(node);
            }
        });
    }
}
