// Stand-in for the outside component library, written from this project's calls.
package twaver.network;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;
import twaver.TWaverUtil;

/**
 * The network's layers are its box order (painted first = bottom): a list of the element names
 * (class names for unnamed ones) in that order, refreshed when the box changes or the pane is shown. Selecting rows selects
 * those elements.
 */
public class LayerManagerPane extends JPanel {

    private TNetwork network;
    private DefaultListModel model = new DefaultListModel();
    private JList list = new JList(model);

    public LayerManagerPane(TNetwork network) {
        super(new BorderLayout());
        this.network = network;
        add(new JScrollPane(list), BorderLayout.CENTER);
        list.setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
                String name = ((Element) value).getName();
                return super.getListCellRendererComponent(list, name != null ? name : TWaverUtil.getClassNameWithoutPackage(value.getClass()),
                        index, selected, focus);
            }
        });
        list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (!e.getValueIsAdjusting() && list.isFocusOwner()) {
                    LayerManagerPane.this.network.getSelectionModel().setSelection(Arrays.asList(list.getSelectedValues()));
                }
            }
        });
        network.getDataBox().addDataBoxListener(new DataBoxListener() {
            public void elementAdded(DataBoxEvent event) {
                refresh();
            }
            public void elementRemoved(DataBoxEvent event) {
                refresh();
            }
            public void elementsCleared(DataBoxEvent event) {
                refresh();
            }
        });
        addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {
                if (isShowing()) {
                    refresh();
                }
            }
        });
    }

    private void refresh() {
        model.clear();
        for (Iterator it = network.getDataBox().iterator(); it.hasNext();) {
            model.addElement(it.next());
        }
    }
}
