// Stand-in for the outside component library, written from this project's calls.
package twaver.table.renderer;

import java.awt.Component;

import javax.swing.JTable;

import twaver.EnumType;
import twaver.EnumTypeManager;

/** Shows a value by the display name and icon of the matching registered enum type. */
public class EnumTypeRenderer extends javax.swing.table.DefaultTableCellRenderer {

    private String enumTypeName;

    public EnumTypeRenderer(String enumTypeName) {
        this.enumTypeName = enumTypeName;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
        EnumType[] types = EnumTypeManager.getInstance().getEnumTypes(enumTypeName);
        EnumType match = null;
        for (int i = 0; types != null && i < types.length; i++) {
            if (types[i].getValue().equals(value)) {
                match = types[i];
            }
        }
        super.getTableCellRendererComponent(table, match == null ? value : match.getDisplayName(), selected, focus, row, column);
        setIcon(match == null ? null : match.getIcon());
        return this;
    }
}
