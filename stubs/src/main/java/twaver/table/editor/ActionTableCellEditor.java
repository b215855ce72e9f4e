// Stand-in for the outside component library, written from this project's calls.
package twaver.table.editor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Shows the value with the given renderer and a "..." button; the subclass's actionPerformed
 * (the button's action) sets the new value and stops or cancels editing.
 */
public abstract class ActionTableCellEditor extends javax.swing.AbstractCellEditor implements javax.swing.table.TableCellEditor, java.awt.event.ActionListener {

    private TableCellRenderer renderer;
    private JPanel panel = new JPanel(new BorderLayout());
    private JButton button = new JButton("...");
    private Object value;
    private JTable table;
    private int column;

    public ActionTableCellEditor(TableCellRenderer renderer) {
        this.renderer = renderer;
        button.setMargin(new Insets(0, 2, 0, 2));
        button.addActionListener(this);
    }
    public Object getValue() {
        return value;
    }
    public void setValue(Object value) {
        this.value = value;
    }
    public JTable getTable() {
        return table;
    }
    public int getColumn() {
        return column;
    }
    public Component getActionButton() {
        return button;
    }
    public Object getCellEditorValue() {
        return value;
    }
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.table = table;
        this.value = value;
        this.column = column;
        panel.removeAll();
        panel.add(renderer.getTableCellRendererComponent(table, value, true, false, row, column), BorderLayout.CENTER);
        panel.add(button, BorderLayout.EAST);
        return panel;
    }
}
