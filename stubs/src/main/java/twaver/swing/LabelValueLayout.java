// Stand-in for the outside component library, written from this project's calls.
package twaver.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * Rows of label and value, paired in the order the components are added: labels at their widest
 * preferred width, values filling the rest.
 */
public class LabelValueLayout implements java.awt.LayoutManager {

    private int hgap, vgap;

    public LabelValueLayout() {
        this(5, 5);
    }
    public LabelValueLayout(int hgap, int vgap) {
        this.hgap = hgap;
        this.vgap = vgap;
    }
    public void addLayoutComponent(String name, Component comp) {
    }
    public void removeLayoutComponent(Component comp) {
    }
    // {label width, value width, total height}
    private int[] measure(Container parent) {
        int[] size = new int[3];
        for (int i = 0; i < parent.getComponentCount(); i += 2) {
            size[0] = Math.max(size[0], parent.getComponent(i).getPreferredSize().width);
            size[1] = Math.max(size[1], value(parent, i).width);
            size[2] += rowHeight(parent, i) + vgap;
        }
        return size;
    }
    private Dimension value(Container parent, int i) {
        return i + 1 < parent.getComponentCount() ? parent.getComponent(i + 1).getPreferredSize() : new Dimension();
    }
    private int rowHeight(Container parent, int i) {
        return Math.max(parent.getComponent(i).getPreferredSize().height, value(parent, i).height);
    }
    public Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        int[] size = measure(parent);
        return new Dimension(size[0] + hgap + size[1] + insets.left + insets.right,
                size[2] + insets.top + insets.bottom);
    }
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int labelWidth = measure(parent)[0];
        int valueWidth = parent.getWidth() - insets.left - insets.right - labelWidth - hgap;
        int y = insets.top;
        for (int i = 0; i < parent.getComponentCount(); i += 2) {
            int height = rowHeight(parent, i);
            parent.getComponent(i).setBounds(insets.left, y, labelWidth, height);
            if (i + 1 < parent.getComponentCount()) {
                parent.getComponent(i + 1).setBounds(insets.left + labelWidth + hgap, y, valueWidth, height);
            }
            y += height + vgap;
        }
    }
}
