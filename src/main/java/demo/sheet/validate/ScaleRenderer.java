/*
 * A table cell renderer that draws a number between 0 and 1 as an orange bar on a white
 * background, with the rounded percentage centred on it. For each cell,
 * getTableCellRendererComponent stores the clamped value in scale and returns this one shared
 * component, which then paints. scale therefore holds only the cell currently being painted.
 */
package demo.sheet.validate;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a fraction between 0 and 1 as a bar filled from the left, with the percentage as text.
 */
public class ScaleRenderer extends JComponent implements TableCellRenderer
{

    private double scale;

    public ScaleRenderer()
    {
        setForeground(Color.BLACK);
    }

    public void paintComponent(Graphics g)
    {
        Dimension size = getSize();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size.width, size.height);
        g.setColor(Color.ORANGE);
        // The bar sits inside a 1 pixel margin; for a 102 pixel wide cell and scale 0.25 it is 25
        // pixels wide.
        g.fill3DRect(1, 1, (int)((size.width - 2) * scale), size.height - 2, true);
        g.setColor(getForeground());
        String text = Math.round(scale * 100) + "%";
        // Centres the text horizontally, and sets its baseline so the ascent sits roughly in the
        // middle of the cell.
        g.drawString(text, (size.width - g.getFontMetrics().stringWidth(text)) / 2,
                     (size.height + g.getFontMetrics().getAscent()) / 2 - 1);
    }

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // Reset first, so a non-number cell shows 0% rather than the previous cell's value.
        // Numbers are clamped, so 1.7 shows 100% and -0.2 shows 0%.
        scale = 0;
        if (value instanceof Number)
        {
            scale = Math.max(0, Math.min(1, ((Number)value).doubleValue()));
        }
        // The tooltip shows the raw, unclamped value, and a null cell gives the text "null".
        setToolTipText(value + "");
        return this;
    }

}
