// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public interface PopupMenuGenerator {

    JPopupMenu generate(TView view, MouseEvent e);
}
