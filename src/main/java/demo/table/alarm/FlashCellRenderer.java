/*
 * Paints an alarm severity cell as its display name centered on the severity's color, darkened
 * when the row is selected. For severities that pass AlarmTableDemo.isInterest, the color is
 * applied only while AlarmTableDemo.flashFlag is true, so those cells blink as the demo's task
 * toggles the flag. Other severities are always colored.
 */
package demo.table.alarm;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.AlarmSeverity;

public class FlashCellRenderer extends DefaultTableCellRenderer {

    public FlashCellRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                column);
        // Background is reset on every call because the same component paints every cell; without
        // the reset a previous cell's color would carry over.
        if (isSelected) {
            setBackground(table.getSelectionBackground());
        } else {
            setBackground(null);
        }
        // Values that are not an AlarmSeverity paint as an empty cell with no tooltip.
        setText("");
        setToolTipText("");
        if (value instanceof AlarmSeverity) {
            AlarmSeverity severity = (AlarmSeverity) value;
            setText(((AlarmSeverity) value).getDisplayName());
            setToolTipText(severity.getDisplayName());
            if (AlarmTableDemo.isInterest(severity)) {
                if (AlarmTableDemo.flashFlag) {
                    Color color = severity.getColor();
                    if (isSelected) {
                        color = color.darker();
                    }
                    setBackground(color);
                }
            } else {
                Color color = severity.getColor();
                if (isSelected) {
                    color = color.darker();
                }
                setBackground(color);
            }
        }
        return this;
    }
}
