/*
 * Renders a bracketed row number, centred and blue on the panel background colour, for a row-ID
 * column. For a TTable it adds the rows of earlier pages, so numbering continues from page to
 * page.
 */
package demo.table.legend;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.table.TTable;
import twaver.table.TTableModel;

public class RowIDRenderer extends DefaultTableCellRenderer {

   public RowIDRenderer() {
      super();
      this.setHorizontalAlignment(SwingConstants.CENTER);
   }

   @Override
   public Component getTableCellRendererComponent(JTable table, Object value,
         boolean isSelected, boolean hasFocus, int row, int column) {
      if (table instanceof TTable) {
         // Offset the row number by the rows on the preceding pages
         TTableModel model = ((TTable) table).getTableModel();
         // For example, a page size of 10, current page 2 and view row 3 give 3 + 10 × 1 = "[13]".
         value = "[" + (row + model.getPageRowSize() * (model.getCurrentPageIndex() - 1)) + "]";
      } else {
         value = "[" + row + "]";
      }
      // Focus is passed as false so no focus border is drawn; the colours are set after this call
      // so they replace any selection colours it applies.
      super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
      this.setForeground(Color.BLUE);
      this.setBackground(UIManager.getColor("Panel.background"));
      return this;
   }
}
