/*
 * Builds the explorer demo's tree table, which starts with one root row, and sends a raw mouse
 * press near the left of its first cell to expand it. The root must then have one child row per
 * file FileSystemView lists for its folder, hidden files included. The data box must hold just the
 * root and those files.
 */
package demo.table.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileSystemView;

import org.junit.Test;

import demo.Components;
import twaver.Element;
import twaver.table.TTreeTable;

public class ExplorerDemoTest {

    /** Pressing the expand handle of the first root loads its files as rows under it. */
    @Test
    public void expandingAFolderLoadsItsFiles() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TTreeTable table = (TTreeTable) Components.find(new ExplorerDemo(), TTreeTable.class);
                assertEquals(1, table.getRowCount());
                Element root = table.getElementByRowIndex(0);
                File folder = ((FileInfo) root.getBusinessObject()).getFile();
                Rectangle cell = table.getCellRect(0, 0, false);
                // A single press at x + 8, halfway down the row, must hit the expand handle; no
                // release or click follows.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                        cell.x + 8, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
                // useFileHiding false lists hidden files too, so the table must load those as
                // well.
                File[] files = FileSystemView.getFileSystemView().getFiles(folder, false);
                assertEquals(1 + files.length, table.getRowCount());
                assertSame(root, table.getElementByRowIndex(1).getParent());
                // The box holds nothing but the root and its loaded files.
                assertEquals(1 + files.length, table.getDataBox().size());
            }
        });
    }
}
