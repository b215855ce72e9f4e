/*
 * An element table that repacks column widths whenever its model's page changes, and repacks row
 * heights when a column that takes part in row packing is involved. invalidateRows and
 * invalidateColumns act at once unless lazyMode is true. In that case paintComponent does the
 * pending work before painting.
 */
package demo.table.person;

import java.awt.Graphics;

import javax.swing.event.ChangeEvent;

import twaver.TDataBox;
import twaver.table.PageListener;
import twaver.table.TElementTable;
import twaver.table.TTableColumn;

public class PersonTable extends TElementTable {

    private boolean lazyMode = false;
    private boolean invalidateRows = false;
    private boolean invalidateColumns = false;

    public PersonTable(TDataBox box) {
        super(box);

        getTableModel().addPageListener(new PageListener() {

            @Override
            public void pageChanged() {
                invalidateColumns();
                int count = getColumnCount();
                // One participating column is enough to repack all rows, so the loop stops at the
                // first one it finds.
                for (int i = 0; i < count; i++) {
                    TTableColumn column = (TTableColumn) getColumnModel().getColumn(i);
                    if (column.isRowPackParticipable()) {
                        invalidateRows();
                        break;
                    }
                }

            }
        });
    }

    private void invalidateRows() {
        if (lazyMode) {
            invalidateRows = true;
        }
        else {
            packAllRows();
        }
    }

    private void invalidateColumns() {
        if (lazyMode) {
            invalidateColumns = true;
        }
        else {
            packAllColumns(true);
        }
    }

    @Override
    public void columnMarginChanged(ChangeEvent e) {
        super.columnMarginChanged(e);
        // Rows are repacked only when the column being resized takes part in row packing; a null
        // resizing column skips the repack.
        TTableColumn column = (TTableColumn) getResizingColumn();
        if (column != null) {
            if (column.isRowPackParticipable()) {
                invalidateRows();
            }
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        // Columns are packed first, so the row pack that follows sees the updated column widths.
        if (invalidateColumns) {
            packAllColumns(true);
            invalidateColumns = false;
        }
        if (invalidateRows) {
            packAllRows();
            invalidateRows = false;
        }
        super.paintComponent(g);
    }

}
