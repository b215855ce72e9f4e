/*
 * Builds the table's right-click menu with four reordering actions for the selected element of the
 * shared box. A menu is built only when exactly one element is selected, and null is returned
 * otherwise. Each item's listener keeps the element that was selected when the menu was built, and
 * calls the matching move method on the box when the item is chosen.
 */
package demo.table.explorer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import twaver.Element;
import twaver.TDataBox;
import twaver.table.TTable;
import twaver.table.TTablePopupMenuFactory;

public class PopupMenuFactory implements TTablePopupMenuFactory {

    private TDataBox box;

    public PopupMenuFactory(TDataBox box) {
        this.box = box;
    }

    @Override
    public JPopupMenu getPopupMenu(TTable table, MouseEvent e) {
        // Zero or several selected elements give no menu; the table and mouse event are not
        // consulted.
        if (box.getSelectionModel().size() == 1) {
            // Captured when the menu is built, so an action moves this element even if the
            // selection changes before the item is chosen.
            final Element element = box.getLastSelectedElement();
            JPopupMenu popup = new JPopupMenu();
            JMenuItem moveTop = new JMenuItem("Move Top");
            JMenuItem moveUp = new JMenuItem("Move Up");
            JMenuItem moveDown = new JMenuItem("Move Down");
            JMenuItem moveBottom = new JMenuItem("move Bottom");
            popup.add(moveTop);
            popup.add(moveUp);
            popup.add(moveDown);
            popup.add(moveBottom);

            moveTop.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    box.moveToTop(element);
                }
            });

            moveUp.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    box.moveToUp(element);
                }
            });

            moveDown.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    box.moveToDown(element);
                }
            });

            moveBottom.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    box.moveToBottom(element);
                }
            });
            return popup;
        } else {
            return null;
        }
    }
}
