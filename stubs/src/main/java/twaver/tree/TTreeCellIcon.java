// Stand-in for the outside component library, written from this project's calls.
package twaver.tree;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

import twaver.Element;

public class TTreeCellIcon implements javax.swing.Icon {

    protected Element element;
    private TTree tree;

    public TTreeCellIcon(Element element, TTree tree) {
        this.element = element;
        this.tree = tree;
    }
    protected Icon getElementIcon() {
        return tree.elementIcon(element);
    }
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Icon icon = getElementIcon();
        if (icon != null) {
            icon.paintIcon(c, g, x, y);
        }
    }
    public int getIconWidth() {
        Icon icon = getElementIcon();
        return icon == null ? 0 : icon.getIconWidth();
    }
    public int getIconHeight() {
        Icon icon = getElementIcon();
        return icon == null ? 0 : icon.getIconHeight();
    }
}
