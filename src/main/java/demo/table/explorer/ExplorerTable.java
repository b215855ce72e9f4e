package demo.table.explorer;

import javax.swing.table.TableCellRenderer;

import twaver.TDataBox;
import twaver.table.TTreeTable;

/**
 * The explorer's tree table: file sizes, the only Long values in its columns, are shown in
 * kilobytes.
 */
public class ExplorerTable extends TTreeTable {

    private TableCellRenderer sizeRenderer = new FileSizeCellRenderer();

    public ExplorerTable(TDataBox box) {
        super(box);
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        if (getValueAt(row, column) instanceof Long) {
            return sizeRenderer;
        }
        return super.getCellRenderer(row, column);
    }
}
