/*
 * Renders a table cell as a horizontal gradient from a colour derived from a `Character` value to
 * white, with the character drawn in angle brackets and centred. `getTableCellRendererComponent`
 * stores the colour and text in fields and returns this same component, and `paintComponent` reads
 * those fields. Each paint therefore shows the values from the most recent renderer call.
 */
package demo.sheet.validate;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import twaver.TWaverUtil;

public class CharacterRenderer extends JComponent implements TableCellRenderer
{

    /**
     * Borders are swapped per cell; the focus border comes from the look and feel, and the empty
     * one keeps the same one-pixel inset otherwise.
     */
    protected static Border noFocusBorder = new EmptyBorder (1, 1, 1, 1);
    protected static Border focusBorder   = UIManager.getBorder("Table.focusCellHighlightBorder");

    private String text ;
    private Color  color;

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Dimension      size     = getSize    ();
        Graphics2D     g2       = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The gradient is cyclic, running from `color` at x=0 to white at half width and back to
        // `color` at full width, so the cell is coloured at both edges and white in the middle.
        GradientPaint  gp       = new GradientPaint(0, 0, color, size.width/2, 0, Color.white, true);
        g2.setPaint      (gp);
        g2.fillRect      (0, 0, size.width, size.height);
        g2.setColor      (Color.BLACK);
        Font   font       = TWaverUtil.getFont(Font.PLAIN, 12.0F);
        g2.setFont       (font);
        Dimension textSize = TWaverUtil.getTextSize(text, font, g2);
        // The text is centred horizontally on its measured width, and its baseline comes from
        // `TWaverUtil.getTextOffset`.
        int       x        = (size.width  - textSize.width)/2;
        int       y        = TWaverUtil.getTextOffset(text, font, g2);
        g2.drawString(text, x, y);
    }

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        if (hasFocus)
        {
            setBorder(focusBorder);
        }
        else
        {
            setBorder(noFocusBorder);
        }

        if (value instanceof Character)
        {
            // derive a color from the character code
            int shade = ((Character)value).charValue() - 65;
            // Worked example: 'T' is 84, giving 84-65=19, then (19+2)*666=13986. The colour is
            // then (13986%180, 13986%150, 13986%200) = (126, 36, 186). `Math.abs` keeps characters
            // below 'A' non-negative, and each remainder stays under 256.
            shade = Math.abs(shade + 2) * 666;
            color = new Color(shade % 180, shade % 150, shade % 200);
            text  = "<" + value.toString() + ">";
        }
        else
        {
            // Any non-`Character` value, including null, paints plain white with no text. The
            // tooltip still shows the value's string form, which is "null" for null.
            color = Color.white;
            text  = "";
        }
        setToolTipText(value + "");
        return this;
    }

}
