/*
 * A toolbar button whose click rebuilds its popup with a fresh GridPopupPanel and shows it just
 * below the button. The panel calls back setSelectionCell with the picked size, which adds a new
 * grid of that many rows and columns to the network's data box and hides the popup.
 */
package demo.editor.chassis;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import twaver.Grid;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.network.TNetwork;
import twaver.network.toolbar.BaseNetworkButton;

public class GridButton extends BaseNetworkButton {

    private JPopupMenu menu = new JPopupMenu();

    public GridButton(TNetwork aNetwork) {
        super(aNetwork);
        setToolTipText(TWaverUtil.getClassNameWithoutPackage(Grid.class));
        setIcon(TUIManager.getIcon(Grid.class));
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The old panel is removed on each click, so the new panel starts with nothing
                // picked.
                menu.removeAll();
                menu.add(new GridPopupPanel(GridButton.this));
                Point point = getLocation();
                // getLocation is relative to the parent, so the popup is shown in the parent's
                // coordinates, offset down by the button height.
                menu.show(GridButton.this.getParent(), point.x, point.y + GridButton.this.getHeight());
            }
        });
    }

    public void setSelectionCell(int row, int col) {
        Grid grid = new Grid();
        grid.setRowCount(row);
        grid.setColumnCount(col);
        // Each cell gets 60 by 30 pixels; a pick of 2 rows and 3 columns gives a grid 180 wide and
        // 60 high.
        grid.setWidthSize(col * 60);
        grid.setHeightSize(row * 30);
        network.getDataBox().addElement(grid);
        menu.setVisible(false);
    }

    public JPopupMenu getMenu() {
        return menu;
    }

    public void setMenu(JPopupMenu menu) {
        // The click handler reads this field each time, so a replaced menu is used from the next
        // click.
        this.menu = menu;
    }
}
