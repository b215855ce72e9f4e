// Stand-in for the outside component library, written from this project's calls.
package twaver.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * One column (the project only uses orientation 0): components at their preferred heights,
 * stretched to the container's width, with a gap between them.
 */
public class SingleFiledLayout implements java.awt.LayoutManager {

    private int gap;

    /**
     * This stub ignores orientation and always stacks one column; the library lays out along the
     * orientation given.
     */
    public SingleFiledLayout(int orientation, int gap) {
        this.gap = gap;
    }
    public SingleFiledLayout(int orientation, int gap, int justification) {
        this(orientation, gap);
    }
    public void addLayoutComponent(String name, Component comp) {
    }
    public void removeLayoutComponent(Component comp) {
    }
    public Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        Dimension size = new Dimension(0, 0);
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Dimension d = parent.getComponent(i).getPreferredSize();
            size.width = Math.max(size.width, d.width);
            size.height += d.height + (i > 0 ? gap : 0);
        }
        size.width += insets.left + insets.right;
        size.height += insets.top + insets.bottom;
        return size;
    }
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int y = insets.top;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component comp = parent.getComponent(i);
            int height = comp.getPreferredSize().height;
            comp.setBounds(insets.left, y, parent.getWidth() - insets.left - insets.right, height);
            y += height + gap;
        }
    }
}
