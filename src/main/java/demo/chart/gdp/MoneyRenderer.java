/*
 * Renders table cells as right-aligned numbers in TWaverConst.DEFAULT_INT_FORMATER format, in
 * white text on the row element's chart colour.
 */
package demo.chart.gdp;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.Element;
import twaver.TWaverConst;
import twaver.table.TElementTable;

public class MoneyRenderer extends DefaultTableCellRenderer {
	public MoneyRenderer() {
		this.setHorizontalAlignment(SwingConstants.RIGHT);
		this.setOpaque(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		String text = null;

		// Any value that is not a Number goes to the superclass as null text, so the cell shows
		// nothing.
		if (value instanceof Number) {
			text = TWaverConst.DEFAULT_INT_FORMATER.format(((Number)value)
					.doubleValue());
		}

		Component comp = super.getTableCellRendererComponent(table, text,
				isSelected, hasFocus, row, column);

		// The cast requires a TElementTable; the row index picks the element whose colour fills
		// the cell.
		TElementTable elementTable = (TElementTable)table;
		Element element = elementTable.getElementByRowIndex(row);
		comp.setForeground(Color.WHITE);
		// Selected cells keep the superclass's selection background, while the text stays white.
		if (!isSelected) {
			comp.setBackground(element.getChartColor());
		}

		return comp;
	}
}
