// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.TPropertyDescriptor;
import twaver.TWaverUtil;

/**
 * Rows for one element's attributes (registered for its class or inherited), grouped under their
 * (nested) categories; the value column edits the element.
 */
public class TPropertySheet extends twaver.table.TTable {

    private static final int INDENT = 16;
    private Element element;
    private List attributes = Collections.EMPTY_LIST;
    private Map descriptors = new HashMap();
    private Set collapsed = new HashSet();
    private Set seenCategories = new HashSet();
    private List listeners = new ArrayList();
    private CellRendererManager rendererManager = new CellRendererManager();
    private boolean categorized = true;
    private boolean sorted;
    private String searchText = "";
    private boolean indentOpaque = true;
    private boolean categoryFontBold = true;
    private boolean fillIndent = true;
    private boolean propertyExtraIndent;
    private Icon expandedIcon = UIManager.getIcon("Tree.expandedIcon");
    private Icon collapsedIcon = UIManager.getIcon("Tree.collapsedIcon");

    /** A category row (path root first) or a property row. */
    private static class Row {
        List path;
        TPropertyDescriptor property;
        int depth;

        Row(List path, TPropertyDescriptor property, int depth) {
            this.path = path;
            this.property = property;
            this.depth = depth;
        }
    }

    public TPropertySheet() {
        this(new TDataBox());
    }
    public TPropertySheet(final TDataBox box) {
        super(box);
        setSortable(false);
        getTableHeader().setReorderingAllowed(false);
        List columns = new ArrayList();
        columns.add(new TTableColumn("property", "Property").setEditable(false));
        columns.add(new TTableColumn("value", "Value"));
        getTableModel().setColumns(columns);
        ((TTableColumn) columns.get(0)).setCellRenderer(new NameRenderer());
        box.getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
            public void selectionChanged(DataBoxSelectionEvent e) {
                setElement(box.getLastSelectedElement());
            }
        });
        box.addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                repaint();
            }
        });
        getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (!e.getValueIsAdjusting() && getSelectedRow() >= 0) {
                    fireEvent(6, getSelectedRow());
                }
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                Row row = getRow(rowAtPoint(e.getPoint()));
                if (row != null && row.property == null && columnAtPoint(e.getPoint()) == 0) {
                    if (!collapsed.remove(row.path)) {
                        collapsed.add(row.path);
                    }
                    getTableModel().publishData();
                }
            }
        });
    }

    private Row getRow(int row) {
        return (Row) getTableModel().getRow(row);
    }

    void attributesChanged() {
        attributes = element == null ? Collections.EMPTY_LIST : getAttributes(element.getClass());
        getTableModel().publishData();
        fireEvent(1, -1);
    }

    List getRowObjects() {
        List shown = new ArrayList();
        for (int i = 0; i < attributes.size(); i++) {
            ElementAttribute a = (ElementAttribute) attributes.get(i);
            if (String.valueOf(a.getDisplayName()).toLowerCase().indexOf(searchText.toLowerCase()) >= 0) {
                shown.add(a);
            }
        }
        if (sorted) {
            Collections.sort(shown, new Comparator() {
                public int compare(Object a, Object b) {
                    return String.valueOf(((ElementAttribute) a).getDisplayName()).compareToIgnoreCase(String.valueOf(((ElementAttribute) b).getDisplayName()));
                }
            });
        }
        List rows = new ArrayList();
        addRows(rows, shown, Collections.EMPTY_LIST);
        return rows;
    }

    /** Adds the rows under a category path: its properties, then each sub-category. */
    private void addRows(List rows, List shown, List path) {
        List subPaths = new ArrayList();
        for (int i = 0; i < shown.size(); i++) {
            ElementAttribute a = (ElementAttribute) shown.get(i);
            List names = categorized && a.getCategoryNames() != null ? a.getCategoryNames() : Collections.EMPTY_LIST;
            if (names.equals(path)) {
                rows.add(new Row(path, getDescriptor(a), path.size()));
            } else if (names.size() > path.size() && names.subList(0, path.size()).equals(path)) {
                List sub = new ArrayList(names.subList(0, path.size() + 1));
                if (!subPaths.contains(sub)) {
                    subPaths.add(sub);
                }
            }
        }
        for (int i = 0; i < subPaths.size(); i++) {
            List sub = (List) subPaths.get(i);
            if (seenCategories.add(sub) && !Category.isExpanded((String) sub.get(sub.size() - 1))) {
                collapsed.add(sub);
            }
            rows.add(new Row(sub, null, path.size()));
            if (!collapsed.contains(sub)) {
                addRows(rows, shown, sub);
            }
        }
    }

    private TPropertyDescriptor getDescriptor(ElementAttribute a) {
        if (!descriptors.containsKey(a)) {
            descriptors.put(a, new TPropertyDescriptor(a));
        }
        return (TPropertyDescriptor) descriptors.get(a);
    }

    Object getCellValue(Object row, TTableColumn column) {
        Row r = (Row) row;
        if (r.property == null) {
            return column.getModelIndex() == 0 ? Category.getDisplayName((String) r.path.get(r.path.size() - 1)) : null;
        }
        return column.getModelIndex() == 0 ? r.property.getElementAttribute().getDisplayName() : getElementPropertyValue(r.property);
    }

    void setCellValue(Object row, TTableColumn column, Object value) {
        Props.set(element, Attrs.name(((Row) row).property.getElementAttribute()), value);
        fireEvent(2, getTableModel().indexOf(row));
    }

    public boolean isCellEditable(int row, int column) {
        Row r = getRow(row);
        return column == 1 && isEditable() && r != null && r.property != null && r.property.getElementAttribute().isEditable();
    }

    public TableCellRenderer getCellRenderer(int row, int column) {
        Row r = getRow(row);
        if (column == 1 && r != null && r.property != null) {
            TableCellRenderer renderer = rendererManager.getRenderer(r.property.getElementAttribute());
            if (renderer != null) {
                return renderer;
            }
        }
        return super.getCellRenderer(row, column);
    }

    public TableCellEditor getCellEditor(int row, int column) {
        TableCellEditor editor = Attrs.editor(getRow(row).property.getElementAttribute());
        return editor != null ? editor : super.getCellEditor(row, column);
    }

    private void fireEvent(int type, int row) {
        PropertySheetEvent event = new PropertySheetEvent(type, row);
        for (int i = 0; i < listeners.size(); i++) {
            ((PropertySheetListener) listeners.get(i)).propertySheetChanged(event);
        }
    }

    void setCategorized(boolean b) {
        categorized = b;
        getTableModel().publishData();
    }
    void setSorted(boolean b) {
        sorted = b;
        getTableModel().publishData();
    }
    void setSearchText(String text) {
        searchText = text;
        getTableModel().publishData();
    }

    public void setElement(Element element) {
        this.element = element;
        attributesChanged();
    }
    public void addPropertySheetListener(PropertySheetListener listener) {
        listeners.add(listener);
    }
    public TPropertyDescriptor getPropertyDescriptorByRowIndex(int row) {
        Row r = getRow(row);
        return r == null ? null : r.property;
    }
    public List getPropertyDescriptorsByCategoryName(String categoryName) {
        List list = new ArrayList();
        for (int i = 0; i < attributes.size(); i++) {
            ElementAttribute a = (ElementAttribute) attributes.get(i);
            if (a.getCategoryNames() != null && a.getCategoryNames().contains(categoryName)) {
                list.add(getDescriptor(a));
            }
        }
        return list;
    }
    public Object getElementPropertyValue(TPropertyDescriptor descriptor) {
        return element == null ? null : Props.get(element, Attrs.name(descriptor.getElementAttribute()));
    }
    public void selectRow(ElementAttribute attribute) {
        for (int i = 0; i < getRowCount(); i++) {
            if (getRow(i).property != null && getRow(i).property.getElementAttribute() == attribute) {
                setRowSelectionInterval(i, i);
                scrollRectToVisible(getCellRect(i, 0, true));
            }
        }
    }
    public CellRendererManager getCellRendererManager() {
        return rendererManager;
    }
    public boolean isIndentOpaque() {
        return indentOpaque;
    }
    public void setIndentOpaque(boolean b) {
        indentOpaque = b;
        repaint();
    }
    public boolean isCategoryFontBold() {
        return categoryFontBold;
    }
    public void setCategoryFontBold(boolean b) {
        categoryFontBold = b;
        repaint();
    }
    public void setFillIndent(boolean b) {
        fillIndent = b;
        repaint();
    }
    public void setPropertyExtraIndent(boolean b) {
        propertyExtraIndent = b;
        repaint();
    }
    public void setExpandedIcon(Icon icon) {
        expandedIcon = icon;
        repaint();
    }
    public void setCollapsedIcon(Icon icon) {
        collapsedIcon = icon;
        repaint();
    }

    /** Name cell: indent (filled grey when asked), category toggle icon or attribute icon. */
    private class NameRenderer extends DefaultTableCellRenderer {
        private int indent;
        private boolean category;

        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int col) {
            super.getTableCellRendererComponent(table, value, selected, focus, row, col);
            Row r = getRow(row);
            category = r.property == null;
            indent = r.depth * INDENT + (!category && propertyExtraIndent ? INDENT : 0);
            setBorder(new EmptyBorder(0, indent + 2, 0, 0));
            setFont(getFont().deriveFont(category && categoryFontBold ? Font.BOLD : Font.PLAIN));
            if (category) {
                setIcon(collapsed.contains(r.path) ? collapsedIcon : expandedIcon);
                setToolTipText(Category.getDescription((String) r.path.get(r.path.size() - 1)));
            } else {
                String icon = r.property.getElementAttribute().getIcon();
                setIcon(icon == null ? null : TWaverUtil.getIcon(icon));
                setToolTipText(r.property.getElementAttribute().getDescription());
            }
            if (!selected) {
                setBackground(category && indentOpaque ? new Color(225, 225, 225) : null);
            }
            return this;
        }

        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            if (fillIndent && indent > 0) {
                g.setColor(new Color(225, 225, 225));
                g.fillRect(0, 0, indent, getHeight());
            }
        }
    }
}
