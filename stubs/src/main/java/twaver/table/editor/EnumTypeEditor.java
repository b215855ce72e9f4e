// Stand-in for the outside component library, written from this project's calls.
package twaver.table.editor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;

import twaver.EnumType;
import twaver.EnumTypeManager;

/** Chooses among the enum types registered under a name; the cell gets the chosen type's value. */
public class EnumTypeEditor extends javax.swing.AbstractCellEditor implements javax.swing.table.TableCellEditor {

    private String enumTypeName;
    private boolean nullable;
    private JComboBox combo = new JComboBox();
    private Object value;

    /** b: "true" offers an empty choice too. */
    public EnumTypeEditor(String enumTypeName, String b) {
        this.enumTypeName = enumTypeName;
        this.nullable = Boolean.valueOf(b).booleanValue();
        combo.setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
                super.getListCellRendererComponent(list, value, index, selected, focus);
                setIcon(value == null ? null : ((EnumType) value).getIcon());
                return this;
            }
        });
        combo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (combo.isPopupVisible()) {
                    stopCellEditing();
                }
            }
        });
    }
    /** The chosen type's value; the old value while nothing is chosen. */
    public Object getCellEditorValue() {
        EnumType type = (EnumType) combo.getSelectedItem();
        return type == null ? (nullable ? null : value) : type.getValue();
    }
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.value = value;
        combo.removeAllItems();
        if (nullable) {
            combo.addItem(null);
        }
        EnumType[] types = EnumTypeManager.getInstance().getEnumTypes(enumTypeName);
        EnumType match = null;
        for (int i = 0; types != null && i < types.length; i++) {
            combo.addItem(types[i]);
            if (types[i].getValue().equals(value)) {
                match = types[i];
            }
        }
        combo.setSelectedItem(match);
        return combo;
    }
}
