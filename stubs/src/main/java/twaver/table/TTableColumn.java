// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

public class TTableColumn extends javax.swing.table.TableColumn {

    private String name;
    private String displayName;
    private boolean editable = true;
    private Class javaClass;
    int sortMode;
    ElementAttribute attribute;

    public TTableColumn(String name) {
        this(name, name);
    }
    public TTableColumn(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
        setHeaderValue(displayName);
        setIdentifier(name);
    }
    public String getName() {
        return name;
    }
    public String getDisplayName() {
        return displayName;
    }
    public TTableColumn setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }
    boolean isEditable() {
        return editable;
    }
    public TTableColumn setJavaClass(Class javaClass) {
        this.javaClass = javaClass;
        return this;
    }
    Class getJavaClass() {
        return javaClass;
    }
    public void setRenderer(TableCellRenderer renderer) {
        setCellRenderer(renderer);
    }
    public void setEditor(TableCellEditor editor) {
        setCellEditor(editor);
    }
    /** Columns with their own renderer may need taller rows, so they take part in row packing. */
    public boolean isRowPackParticipable() {
        return getCellRenderer() != null;
    }
    /** 1 ascending, -1 descending, 0 unsorted. */
    public int getSortMode() {
        return sortMode;
    }
}
