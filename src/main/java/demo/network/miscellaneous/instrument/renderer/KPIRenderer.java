/*
 * Paints a table cell as a horizontal bar whose length and colour come from the cell's text.
 * getTableCellRendererComponent parses the value into the shared proportion and color fields and
 * sets the border and tooltip. Swing then calls paintComponent on the same returned instance,
 * which draws a grey-to-white background with the coloured bar over it.
 */
package demo.network.miscellaneous.instrument.renderer;

import demo.network.miscellaneous.instrument.attachment.KPIAttachment;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class KPIRenderer extends JComponent implements TableCellRenderer {

	protected static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

	protected static Border focusBorder = UIManager.getBorder("Table.focusCellHighlightBorder");

	private Color color;

	private double proportion;

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Dimension size = getSize();

		// The gradient is cyclic with a period of half the height, so shading runs from light grey
		// to white and back down the cell.
		GradientPaint gp = new GradientPaint(0, 0, Color.LIGHT_GRAY, 0, size.height / 2, Color.white, true);
		((Graphics2D) g).setPaint(gp);
		g.fillRect(0, 0, size.width, size.height);

		gp = new GradientPaint(0, 0, color, 0, size.height / 2, Color.white, true);
		((Graphics2D) g).setPaint(gp);
		// The bar width is the cell width scaled by proportion: 0.25 on a 200-pixel cell fills 50
		// pixels.
		g.fillRect(0, 0, (int) (size.width * proportion), size.height);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		if (hasFocus) {
			setBorder(focusBorder);
		} else {
			setBorder(noFocusBorder);
		}

		String valueText = (String) value;
		// A null value, or one that starts with no known key, draws no bar.
		proportion = 0;
		if (valueText == null) {
			color = Color.white;
		} else {
			color = Color.white;
			for (int i = 0; i < KPIAttachment.KEYS.length; i++) {
				String key = KPIAttachment.KEYS[i];
				if (valueText.startsWith(key)) {
					// The parse skips the key and one more character; if several keys match, the
					// last one in KEYS decides both the proportion and the colour.
					proportion = Double.parseDouble(valueText.substring(key.length() + 1));
					color = KPIAttachment.COLORS[i];
				}
			}
		}
		setToolTipText(valueText);

		return this;
	}

}
