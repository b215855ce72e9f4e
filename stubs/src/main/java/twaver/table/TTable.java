// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.MouseInputAdapter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import twaver.AlarmSeverity;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.TWaverUtil;

/**
 * A JTable over a TTableModel: columns are TTableColumns, rows are objects given by the subclass,
 * values are read by column name (bean property path, "CP:" / "UP:" keys).
 */
public class TTable extends javax.swing.JTable {

    TDataBox box;
    private TTableModel tableModel;
    private boolean editable = true;
    private boolean sortable = true;
    private boolean multiColumnSortable = true;
    private boolean rowResizable = false;
    private boolean headAutoResizable = false;
    private List tableListeners = new ArrayList();
    private Map registrations = new HashMap();

    TTable(TDataBox box) {
        this.box = box;
        tableModel = new TTableModel(this);
        setAutoCreateColumnsFromModel(false);
        setModel(tableModel);
        setDefaultRenderer(Color.class, new ValueRenderer());
        setDefaultRenderer(AlarmSeverity.class, new ValueRenderer());
        final TableCellRenderer header = getTableHeader().getDefaultRenderer();
        getTableHeader().setDefaultRenderer(new TableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int col) {
                TTableColumn column = getColumnByIndex(col);
                String mark = column == null || column.sortMode == 0 ? "" : column.sortMode > 0 ? " \u25b2" : " \u25bc";
                Component c = header.getTableCellRendererComponent(table, value + mark, selected, focus, row, col);
                if (c instanceof JLabel && column != null) {
                    prepareTableHeaderRenderer((JLabel) c, column);
                }
                return c;
            }
        });
        MouseInputAdapter rowResizer = new MouseInputAdapter() {
            private int row = -1;

            public void mouseMoved(MouseEvent e) {
                setCursor(Cursor.getPredefinedCursor(rowEdgeAt(e.getY()) >= 0 ? Cursor.S_RESIZE_CURSOR : Cursor.DEFAULT_CURSOR));
            }
            public void mousePressed(MouseEvent e) {
                row = rowEdgeAt(e.getY());
            }
            public void mouseDragged(MouseEvent e) {
                if (row >= 0) {
                    setRowHeight(row, Math.max(4, e.getY() - getCellRect(row, 0, true).y));
                }
            }
            public void mouseReleased(MouseEvent e) {
                row = -1;
            }
        };
        addMouseListener(rowResizer);
        addMouseMotionListener(rowResizer);
        getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int col = getTableHeader().columnAtPoint(e.getPoint());
                if (sortable && col >= 0 && e.getClickCount() == 1) {
                    TTableColumn column = getColumnByIndex(col);
                    tableModel.sortColumn(column.getName(), column.sortMode == 0 ? 1 : column.sortMode > 0 ? -1 : 0);
                }
            }
        });
    }

    public TTableModel getTableModel() {
        return tableModel;
    }
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
    public boolean isEditable() {
        return editable;
    }
    public TDataBox getDataBox() {
        return box;
    }
    public void registerElementClassXML(Class elementClass, String xmlURL) {
        registerElementClassAttributes(elementClass, Attrs.load(xmlURL));
    }
    public void registerElementClassAttributes(Class elementClass, List attributes) {
        registrations.put(elementClass, attributes);
        attributesChanged();
    }

    /** The rows of a class: those registered here (no defaults then), else the global bean info. */
    List getAttributes(Class c) {
        List result = new ArrayList();
        boolean local = false;
        for (Class k = c; k != null; k = k.getSuperclass()) {
            List own = (List) registrations.get(k);
            if (own != null) {
                result.addAll(0, own);
                local = true;
            }
        }
        if (!local) {
            if (!TWaverUtil.isRegisteredWithoutDefault(c)) {
                result.addAll(Attrs.defaults(c));
            }
            for (Iterator it = TWaverUtil.getRegisteredBeanInfos(c).iterator(); it.hasNext();) {
                result.addAll(Attrs.load((String) it.next()));
            }
        }
        return result;
    }

    /** The row whose bottom edge is at y, when rows can be resized; else -1. */
    private int rowEdgeAt(int y) {
        int row = rowAtPoint(new Point(0, y - 3));
        if (!rowResizable || row < 0 || Math.abs(getCellRect(row, 0, true).y + getRowHeight(row) - y) > 3) {
            return -1;
        }
        return row;
    }

    /** Called when registrations change; subclasses rebuild their rows or columns. */
    void attributesChanged() {
    }

    List getRowObjects() {
        return Collections.EMPTY_LIST;
    }

    boolean isRowVisible(Object row) {
        return true;
    }

    boolean isColumnVisible(TTableColumn column) {
        return true;
    }

    void sortRows(List rows, final List sortColumns) {
        if (sortColumns.isEmpty()) {
            return;
        }
        Collections.sort(rows, new Comparator() {
            public int compare(Object a, Object b) {
                for (int i = sortColumns.size() - 1; i >= 0; i--) {
                    TTableColumn column = (TTableColumn) sortColumns.get(i);
                    int result = compareValues(getCellValue(a, column), getCellValue(b, column));
                    if (result != 0) {
                        return result * column.sortMode;
                    }
                }
                return 0;
            }
        });
    }

    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        if (a instanceof AlarmSeverity && b instanceof AlarmSeverity) {
            return AlarmSeverity.getSeverityComparator().compare(a, b);
        }
        return a.toString().compareTo(b.toString());
    }

    /** Called after each publish. */
    void dataPublished() {
        if (headAutoResizable) {
            packAllColumns(false);
        }
    }

    Object getCellValue(Object row, TTableColumn column) {
        return Props.get(row, column.getName());
    }

    void setCellValue(Object row, TTableColumn column, Object value) {
        Props.set(row, column.getName(), value);
    }

    /** Makes the columns of the given attributes. */
    static List createColumns(List attributes) {
        List columns = new ArrayList();
        for (int i = 0; i < attributes.size(); i++) {
            ElementAttribute a = (ElementAttribute) attributes.get(i);
            TTableColumn column = new TTableColumn(Attrs.name(a), a.getDisplayName());
            column.attribute = a;
            column.setEditable(a.isEditable());
            column.setCellRenderer(Attrs.renderer(a));
            column.setCellEditor(Attrs.editor(a));
            columns.add(column);
        }
        return columns;
    }

    void fireTableEvent(TTableModelEvent e) {
        for (int i = 0; i < tableListeners.size(); i++) {
            ((TTableAdapter) tableListeners.get(i)).tableDataChanged(e);
        }
    }

    public TableCellRenderer getCellRenderer(int row, int column) {
        TableCellRenderer renderer = getColumnModel().getColumn(column).getCellRenderer();
        if (renderer != null) {
            return renderer;
        }
        Object value = getValueAt(row, column);
        return getDefaultRenderer(value == null ? getColumnClass(column) : value.getClass());
    }

    public TableCellEditor getCellEditor(int row, int column) {
        TableCellEditor editor = getColumnModel().getColumn(column).getCellEditor();
        if (editor != null) {
            return editor;
        }
        return getValueAt(row, column) instanceof Boolean ? getDefaultEditor(Boolean.class) : new TextEditor();
    }

    /** A TTableColumn added to the table joins the model's columns. */
    public void addColumn(TableColumn column) {
        if (column instanceof TTableColumn) {
            tableModel.addColumn((TTableColumn) column);
        } else {
            super.addColumn(column);
        }
    }
    /** Like JTable's, but an open editor stays open (moved onto its cell) when widths change. */
    public void columnMarginChanged(ChangeEvent e) {
        if (isEditing()) {
            getEditorComponent().setBounds(getCellRect(getEditingRow(), getEditingColumn(), false));
        }
        TableColumn column = getResizingColumn();
        if (column != null && getAutoResizeMode() == AUTO_RESIZE_OFF) {
            column.setPreferredWidth(column.getWidth());
        }
        resizeAndRepaint();
    }
    public TTableColumn getColumnByIndex(int index) {
        return index >= 0 && index < getColumnCount() ? (TTableColumn) getColumnModel().getColumn(index) : null;
    }
    public TTableColumn getColumnByName(String name) {
        return tableModel.getColumn(name);
    }
    public TableColumn getResizingColumn() {
        return getTableHeader().getResizingColumn();
    }
    /** Fits each column to its header (and, if b, to its cells); packed widths are kept as they are. */
    public void packAllColumns(boolean b) {
        setAutoResizeMode(AUTO_RESIZE_OFF);
        for (int col = 0; col < getColumnCount(); col++) {
            TableColumn column = getColumnModel().getColumn(col);
            int width = getTableHeader().getDefaultRenderer().getTableCellRendererComponent(this, column.getHeaderValue(), false, false, -1, col).getPreferredSize().width;
            for (int row = 0; b && row < getRowCount(); row++) {
                width = Math.max(width, prepareRenderer(getCellRenderer(row, col), row, col).getPreferredSize().width);
            }
            column.setPreferredWidth(width + getIntercellSpacing().width + 4);
        }
    }
    /** Fits each row's height to its tallest cell. */
    public void packAllRows() {
        for (int row = 0; row < getRowCount(); row++) {
            int height = getRowHeight();
            for (int col = 0; col < getColumnCount(); col++) {
                height = Math.max(height, prepareRenderer(getCellRenderer(row, col), row, col).getPreferredSize().height);
            }
            if (height != getRowHeight(row)) {
                setRowHeight(row, height);
            }
        }
    }
    public void prepareTableHeaderRenderer(JLabel renderer, TTableColumn column) {
    }
    public void addTableListener(TTableAdapter listener) {
        tableListeners.add(listener);
    }
    public List getSortColumnList() {
        return tableModel.getSortColumns();
    }
    public void sortNoneColumn() {
        tableModel.clearSort();
        tableModel.sortChanged();
    }
    public boolean isSortable() {
        return sortable;
    }
    public void setSortable(boolean b) {
        sortable = b;
    }
    public boolean isMultiColumnSortable() {
        return multiColumnSortable;
    }
    public void setMultiColumnSortable(boolean b) {
        multiColumnSortable = b;
    }
    public boolean isRowResizable() {
        return rowResizable;
    }
    public void setRowResizable(boolean b) {
        rowResizable = b;
    }
    public boolean isColumnResizable() {
        return getColumnCount() == 0 || getColumnModel().getColumn(0).getResizable();
    }
    public void setColumnResizable(boolean b) {
        for (int i = 0; i < getColumnCount(); i++) {
            getColumnModel().getColumn(i).setResizable(b);
        }
    }
    public boolean isHeadAutoResizable() {
        return headAutoResizable;
    }
    public void setHeadAutoResizable(boolean b) {
        headAutoResizable = b;
        dataPublished();
    }
    public boolean isColumnAutoResizable() {
        return getAutoResizeMode() != AUTO_RESIZE_OFF;
    }
    public void setColumnAutoResizable(boolean b) {
        setAutoResizeMode(b ? AUTO_RESIZE_SUBSEQUENT_COLUMNS : AUTO_RESIZE_OFF);
    }

    /** Shows colours as a swatch and severities by name on their colour. */
    static class ValueRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int col) {
            Color color = value instanceof Color ? (Color) value : value instanceof AlarmSeverity ? ((AlarmSeverity) value).getColor() : null;
            Object text = value instanceof AlarmSeverity ? ((AlarmSeverity) value).getDisplayName() : value instanceof Color ? "" : value;
            super.getTableCellRendererComponent(table, text, selected, focus, row, col);
            if (color != null && !selected) {
                setBackground(color);
            } else if (!selected) {
                setBackground(null);
            }
            return this;
        }
    }

    /** Text editor giving back a value of the edited value's class (built from the text). */
    static class TextEditor extends DefaultCellEditor {
        private Class type;
        private Object value;

        TextEditor() {
            super(new JTextField());
        }
        public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int col) {
            type = value == null ? String.class : value.getClass();
            ((JComponent) getComponent()).setBorder(new LineBorder(Color.black));
            return super.getTableCellEditorComponent(table, value, selected, row, col);
        }
        public boolean stopCellEditing() {
            String text = (String) super.getCellEditorValue();
            try {
                value = type == Character.class ? new Character(text.charAt(0)) : type.getConstructor(new Class[] {String.class}).newInstance(new Object[] {text});
            } catch (Exception e) {
                ((JComponent) getComponent()).setBorder(new LineBorder(Color.red));
                return false;
            }
            return super.stopCellEditing();
        }
        public Object getCellEditorValue() {
            return value;
        }
    }
}
