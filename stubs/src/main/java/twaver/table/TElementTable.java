// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.SendToBottomFilter;
import twaver.SendToTopFilter;
import twaver.TDataBox;
import twaver.VisibleFilter;

/**
 * Rows are the box's elements of the element class (hidden ones too); columns come from the
 * attributes of that class. Selection follows the box both ways.
 */
public class TElementTable extends twaver.table.TTable {

    private Class elementClass;
    private List visibleFilters = new ArrayList();
    private SendToTopFilter topFilter;
    private SendToBottomFilter bottomFilter;
    private List doubleClickListeners = new ArrayList();
    private Set hiddenCategories = new HashSet();
    private boolean lazyPublishMode;
    private boolean byHierarchy;
    private boolean publishPending;
    private boolean syncing;

    public TElementTable(TDataBox box) {
        super(box);
        box.addDataBoxListener(new DataBoxListener() {
            public void elementAdded(DataBoxEvent event) {
                publishLater();
            }
            public void elementRemoved(DataBoxEvent event) {
                publishLater();
            }
            public void elementsCleared(DataBoxEvent event) {
                publishLater();
            }
        });
        box.addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (!"selected".equals(evt.getPropertyName())) {
                    publishLater();
                }
            }
        });
        box.getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
            public void selectionChanged(DataBoxSelectionEvent e) {
                dataPublished();
            }
        });
        getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (!syncing && !getTableModel().publishing && !e.getValueIsAdjusting()) {
                    List selected = new ArrayList();
                    int[] rows = getSelectedRows();
                    for (int i = 0; i < rows.length; i++) {
                        selected.add(getRowElement(rows[i]));
                    }
                    syncing = true;
                    getDataBox().getSelectionModel().setSelection(selected);
                    syncing = false;
                }
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                Object element = getRowElement(rowAtPoint(e.getPoint()));
                if (e.getClickCount() == 2 && element != null) {
                    for (int i = 0; i < doubleClickListeners.size(); i++) {
                        ((ActionListener) doubleClickListeners.get(i)).actionPerformed(new ActionEvent(element, 0, "doubleClicked"));
                    }
                }
            }
        });
        attributesChanged();
    }

    /** Box changes are published at once, or in lazy mode once the current event is over. */
    private void publishLater() {
        if (!lazyPublishMode) {
            getTableModel().publishData();
        } else if (!publishPending) {
            publishPending = true;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    publishPending = false;
                    getTableModel().publishData();
                }
            });
        }
    }

    Element getRowElement(int row) {
        return (Element) getTableModel().getRow(row);
    }

    void attributesChanged() {
        getTableModel().setColumns(createColumns(getAttributes(elementClass == null ? Element.class : elementClass)));
        getTableModel().publishData();
    }

    List getRowObjects() {
        List list = new ArrayList();
        Iterator it = byHierarchy ? Collections.list(getDataBox().depthFirstEnumeration()).iterator() : getDataBox().iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    boolean isRowVisible(Object row) {
        if (!isOfElementClass(row)) {
            return false;
        }
        for (int i = 0; i < visibleFilters.size(); i++) {
            if (!((VisibleFilter) visibleFilters.get(i)).isVisible((Element) row)) {
                return false;
            }
        }
        return true;
    }

    boolean isOfElementClass(Object row) {
        return elementClass == null || elementClass.isInstance(row);
    }

    void sortRows(List rows, List sortColumns) {
        super.sortRows(rows, sortColumns);
        List top = new ArrayList();
        List bottom = new ArrayList();
        for (Iterator it = rows.iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (topFilter != null && topFilter.isSendToToppable(element)) {
                top.add(element);
                it.remove();
            } else if (bottomFilter != null && bottomFilter.isSendToBottomable(element)) {
                bottom.add(element);
                it.remove();
            }
        }
        rows.addAll(0, top);
        rows.addAll(bottom);
    }

    boolean isColumnVisible(TTableColumn column) {
        List names = column.attribute == null ? null : column.attribute.getCategoryNames();
        for (int i = 0; names != null && i < names.size(); i++) {
            if (hiddenCategories.contains(names.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** Shows the box selection in the table. */
    void dataPublished() {
        super.dataPublished();
        if (syncing) {
            return;
        }
        syncing = true;
        clearSelection();
        for (Iterator it = getDataBox().getSelectionModel().selection(); it.hasNext();) {
            int row = getTableModel().indexOf(it.next());
            if (row >= 0) {
                addRowSelectionInterval(row, row);
            }
        }
        syncing = false;
    }

    public void setElementClass(Class elementClass) {
        this.elementClass = elementClass;
        attributesChanged();
    }
    public Element getElementByRowIndex(int row) {
        return getRowElement(row);
    }
    public void addVisibleFilter(VisibleFilter filter) {
        visibleFilters.add(filter);
        getTableModel().publishData();
    }
    public void setSendToTopFilter(SendToTopFilter filter) {
        topFilter = filter;
        getTableModel().publishData();
    }
    public void setSendToBottomFilter(SendToBottomFilter filter) {
        bottomFilter = filter;
        getTableModel().publishData();
    }
    public void addElementDoubleClickedActionListener(ActionListener listener) {
        doubleClickListeners.add(listener);
    }
    /** A check box per column category; unticking hides that category's columns. */
    public JComponent getCategoryVisiblePanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        List names = new ArrayList();
        for (Iterator it = getTableModel().getColumns().iterator(); it.hasNext();) {
            TTableColumn column = (TTableColumn) it.next();
            List categories = column.attribute == null ? null : column.attribute.getCategoryNames();
            for (int i = 0; categories != null && i < categories.size(); i++) {
                if (!names.contains(categories.get(i))) {
                    names.add(categories.get(i));
                }
            }
        }
        for (int i = 0; i < names.size(); i++) {
            final String name = (String) names.get(i);
            final JCheckBox box = new JCheckBox(Category.getDisplayName(name), !hiddenCategories.contains(name));
            box.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (box.isSelected()) {
                        hiddenCategories.remove(name);
                    } else {
                        hiddenCategories.add(name);
                    }
                    getTableModel().publishColumns();
                }
            });
            panel.add(box);
        }
        return panel;
    }
    public void setLazyPublishMode(boolean lazy) {
        lazyPublishMode = lazy;
    }
    /** Rows in tree order (depth first) instead of box order. */
    public void setIteratorByHiberarchy(boolean b) {
        byHierarchy = b;
        getTableModel().publishData();
    }
}
