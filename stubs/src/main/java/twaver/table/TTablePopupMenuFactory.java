// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public interface TTablePopupMenuFactory {

    /** null = no menu. */
    JPopupMenu getPopupMenu(TTable table, MouseEvent e);
}
