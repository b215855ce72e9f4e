/*
 * Renders file-size cells right-aligned in kilobytes; Long values are formatted and any other
 * value gives an empty cell.
 */
package demo.table.explorer;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class FileSizeCellRenderer extends DefaultTableCellRenderer {

	private static NumberFormat numberFormat = NumberFormat.getInstance();

	public FileSizeCellRenderer() {
		super();
		this.setHorizontalAlignment(SwingConstants.RIGHT);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		String sizeStr = "";
		if (value instanceof Long) {
			sizeStr = format((Long) value);
		}
		return super.getTableCellRendererComponent(table, sizeStr, isSelected, hasFocus, row, column);
	}
	
	public static String format(long filesize){
        // Negative sizes, which the loader uses for directories, give empty text.
        if (filesize < 0) {
            return "";
        } else {
            // Rounds to the nearest kilobyte with the locale's number grouping: 1536 bytes is 1.5
            // and gives "2 KB ", and 500 bytes gives "0 KB ".
            return new StringBuffer(numberFormat.format(Math.round(filesize / 1024.0))).append(" KB ").toString();
        }
    }
}
