// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Rows of a TTable: the table's row objects that pass its filters, sorted by the sort columns and
 * cut into pages (page indexes start at 1; a page size of 0 shows all rows).
 */
public class TTableModel extends AbstractTableModel {

    private TTable table;
    private List columns = new ArrayList();
    private List published = new ArrayList();
    private List sortColumns = new ArrayList();
    private List rows = new ArrayList();
    private List pageListeners = new ArrayList();
    private int pageRowSize = 0;
    private int currentPageIndex = 1;
    private int pageCount = 1;
    boolean publishing;

    TTableModel(TTable table) {
        this.table = table;
    }

    public void publishData() {
        List all = new ArrayList();
        for (Iterator it = table.getRowObjects().iterator(); it.hasNext();) {
            Object row = it.next();
            if (table.isRowVisible(row)) {
                all.add(row);
            }
        }
        table.sortRows(all, sortColumns);
        pageCount = pageRowSize <= 0 ? 1 : Math.max(1, (all.size() + pageRowSize - 1) / pageRowSize);
        currentPageIndex = Math.max(1, Math.min(currentPageIndex, pageCount));
        if (pageRowSize > 0) {
            int from = (currentPageIndex - 1) * pageRowSize;
            all = all.subList(from, Math.min(all.size(), from + pageRowSize));
        }
        Object edited = table.isEditing() ? getRow(table.getEditingRow()) : null;
        rows = new ArrayList(all);
        publishing = true;
        fireTableDataChanged();
        // an open editor follows the row it was begun on, or closes when that row is gone
        if (edited != null && !rows.contains(edited)) {
            table.getCellEditor().cancelCellEditing();
        } else if (edited != null) {
            table.setEditingRow(rows.indexOf(edited));
            table.columnMarginChanged(null);
        }
        table.dataPublished();
        publishing = false;
        for (int i = 0; i < pageListeners.size(); i++) {
            ((PageListener) pageListeners.get(i)).pageChanged();
        }
    }

    public void sortColumn(String columnName, int sortMode) {
        TTableColumn column = getColumn(columnName);
        if (column == null) {
            return;
        }
        if (!table.isMultiColumnSortable()) {
            clearSort();
        }
        sortColumns.remove(column);
        column.sortMode = sortMode;
        if (sortMode != 0) {
            sortColumns.add(column);
        }
        sortChanged();
    }

    void clearSort() {
        for (int i = 0; i < sortColumns.size(); i++) {
            ((TTableColumn) sortColumns.get(i)).sortMode = 0;
        }
        sortColumns.clear();
    }

    void sortChanged() {
        publishData();
        table.getTableHeader().repaint();
        table.fireTableEvent(new TTableModelEvent(6));
    }

    List getSortColumns() {
        return sortColumns;
    }

    public void addColumn(TTableColumn column) {
        columns.add(column);
        publishColumns();
    }

    void setColumns(List list) {
        columns = new ArrayList(list);
        sortColumns.retainAll(columns);
        publishColumns();
    }

    List getColumns() {
        return columns;
    }

    TTableColumn getColumn(String name) {
        for (int i = 0; i < columns.size(); i++) {
            TTableColumn column = (TTableColumn) columns.get(i);
            if (column.getName().equals(name)) {
                return column;
            }
        }
        return null;
    }

    /** Rebuilds the table's column model from the columns the table shows. */
    void publishColumns() {
        TableColumnModel model = table.getColumnModel();
        while (model.getColumnCount() > 0) {
            model.removeColumn(model.getColumn(0));
        }
        published = new ArrayList();
        for (int i = 0; i < columns.size(); i++) {
            TTableColumn column = (TTableColumn) columns.get(i);
            if (table.isColumnVisible(column)) {
                column.setModelIndex(published.size());
                published.add(column);
                model.addColumn(column);
            }
        }
        fireTableDataChanged();
    }

    public List getPublishedColumn() {
        return published;
    }

    public void addPageListener(PageListener listener) {
        pageListeners.add(listener);
    }

    public int getPageRowSize() {
        return pageRowSize;
    }

    public void setPageRowSize(int size) {
        pageRowSize = size;
        publishData();
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentPageIndex(int index) {
        currentPageIndex = index;
        publishData();
    }

    int getPageCount() {
        return pageCount;
    }

    Object getRow(int row) {
        return row >= 0 && row < rows.size() ? rows.get(row) : null;
    }

    int indexOf(Object row) {
        return rows.indexOf(row);
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return published.size();
    }

    public String getColumnName(int column) {
        return ((TTableColumn) published.get(column)).getDisplayName();
    }

    public Class getColumnClass(int column) {
        Class c = ((TTableColumn) published.get(column)).getJavaClass();
        return c == null ? Object.class : c;
    }

    public Object getValueAt(int row, int column) {
        return table.getCellValue(rows.get(row), (TTableColumn) published.get(column));
    }

    public void setValueAt(Object value, int row, int column) {
        table.setCellValue(rows.get(row), (TTableColumn) published.get(column), value);
    }

    public boolean isCellEditable(int row, int column) {
        return table.isEditable() && ((TTableColumn) published.get(column)).isEditable();
    }
}
