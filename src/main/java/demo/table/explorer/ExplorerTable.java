package demo.table.explorer;

import twaver.TDataBox;
import twaver.table.TTreeTable;

/**
 * The explorer's tree table; its columns, with the file size renderer, come from FileElement.xml.
 */
public class ExplorerTable extends TTreeTable {

    /**
     * Adds nothing to TTreeTable beyond the box that it shows.
     */
    public ExplorerTable(TDataBox box) {
        super(box);
    }
}
