// Stand-in for the outside component library, written from this project's calls.
package twaver.list;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.Generator;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.VisibleFilter;

public class TList extends javax.swing.JList {

    private TDataBox box;
    // A combo box model, so that TComboBox can show the same elements.
    private DefaultComboBoxModel model = new DefaultComboBoxModel();
    private List visibleFilters = new ArrayList();
    private List doubleClickListeners = new ArrayList();
    private Generator labelGenerator, iconGenerator;
    private boolean autoSync = true, adjusting;

    public TList(TDataBox box) {
        this.box = box;
        setModel(model);
        setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof Element) {
                    Element element = (Element) value;
                    setText(labelGenerator == null ? element.getName() : (String) labelGenerator.generate(element));
                    if (iconGenerator != null) {
                        setIcon((Icon) iconGenerator.generate(element));
                    } else if (element.getIcon() != null) {
                        setIcon(TWaverUtil.getIcon(element.getIcon()));
                    }
                }
                return this;
            }
        });
        box.addDataBoxListener(new DataBoxListener() {
            public void elementAdded(DataBoxEvent event) {
                publishData();
            }
            public void elementRemoved(DataBoxEvent event) {
                publishData();
            }
            public void elementsCleared(DataBoxEvent event) {
                publishData();
            }
        });
        box.addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if ("index".equals(evt.getPropertyName())) {
                    publishData();
                } else {
                    repaint();
                }
            }
        });
        box.getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
            public void selectionChanged(DataBoxSelectionEvent e) {
                if (!adjusting) {
                    publishData();
                }
            }
        });
        addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (!adjusting && autoSync) {
                    adjusting = true;
                    TList.this.box.getSelectionModel().setSelection(getSelectedValuesList());
                    adjusting = false;
                }
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int index = locationToIndex(e.getPoint());
                if (e.getClickCount() == 2 && index >= 0 && getCellBounds(index, index).contains(e.getPoint())) {
                    for (int i = 0; i < doubleClickListeners.size(); i++) {
                        ((ActionListener) doubleClickListeners.get(i)).actionPerformed(
                                new ActionEvent(model.getElementAt(index), ActionEvent.ACTION_PERFORMED, null));
                    }
                }
            }
        });
        publishData();
    }

    private boolean isVisible(Element element) {
        for (int i = 0; i < visibleFilters.size(); i++) {
            if (!((VisibleFilter) visibleFilters.get(i)).isVisible(element)) {
                return false;
            }
        }
        return true;
    }

    public void addVisibleFilter(VisibleFilter filter) {
        visibleFilters.add(filter);
        publishData();
    }
    /**
     * Lists the box's elements that pass the visible filters again, with the box's selection.
     */
    public void publishData() {
        adjusting = true;
        model.removeAllElements();
        for (Iterator it = box.iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (isVisible(element)) {
                model.addElement(element);
            }
        }
        List selected = box.getSelectionModel().getAllSelectedElement();
        int[] indices = new int[selected.size()];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = model.getIndexOf(selected.get(i));
        }
        setSelectedIndices(indices);
        adjusting = false;
    }
    public void setElementLabelGenerator(Generator generator) {
        labelGenerator = generator;
        repaint();
    }
    public void setElementIconGenerator(Generator generator) {
        iconGenerator = generator;
        repaint();
    }
    public void addElementDoubleClickedActionListener(ActionListener listener) {
        doubleClickListeners.add(listener);
    }
    public void setAutoSyncSelectionFromViewToDataBox(boolean b) {
        autoSync = b;
    }
}
