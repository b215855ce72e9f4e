// Stand-in for the outside component library, written from this project's calls.
package twaver.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

public class TableLayout implements java.awt.LayoutManager2 {

    public static final double FILL = -1.0;
    public static final double PREFERRED = -2.0;
    private double[][] specs;
    private int[] gaps = new int[2];
    // component -> {column1, row1, column2, row2}
    private Map cells = new HashMap();

    public TableLayout(double[] columns, double[] rows) {
        specs = new double[][]{columns, rows};
    }
    public void setHGap(int gap) {
        gaps[0] = gap;
    }
    public void setVGap(int gap) {
        gaps[1] = gap;
    }
    public void addLayoutComponent(String name, Component comp) {
        addLayoutComponent(comp, name);
    }
    public void removeLayoutComponent(Component comp) {
        cells.remove(comp);
    }
    /**
     * Sizes of the columns (axis 0) or rows (axis 1): pixels as given, PREFERRED and FILL from the
     * largest preferred size of the components lying in that one column or row; with a total, the
     * FILL ones share what the others leave.
     */
    private int[] sizes(Container parent, int axis, int total) {
        double[] spec = specs[axis];
        int[] sizes = new int[spec.length];
        int fills = 0;
        for (int i = 0; i < spec.length; i++) {
            // Any value from 0 up is taken as whole pixels, so a fraction such as 0.25 becomes 0
            // here, unlike the library's TableLayout, where a value between 0 and 1 is a share of
            // the free space.
            if (spec[i] >= 0) {
                sizes[i] = (int) spec[i];
                continue;
            }
            for (int j = 0; j < parent.getComponentCount(); j++) {
                Component comp = parent.getComponent(j);
                int[] cell = (int[]) cells.get(comp);
                if (cell != null && comp.isVisible() && cell[axis] == i && cell[axis + 2] == i) {
                    Dimension d = comp.getPreferredSize();
                    sizes[i] = Math.max(sizes[i], axis == 0 ? d.width : d.height);
                }
            }
            if (spec[i] == FILL) {
                fills++;
            }
        }
        if (total >= 0 && fills > 0) {
            int rest = total - (spec.length - 1) * gaps[axis];
            for (int i = 0; i < spec.length; i++) {
                rest -= spec[i] == FILL ? 0 : sizes[i];
            }
            for (int i = 0; i < spec.length; i++) {
                if (spec[i] == FILL) {
                    sizes[i] = Math.max(0, rest / fills);
                }
            }
        }
        return sizes;
    }
    private int sum(int[] sizes, int from, int to, int axis) {
        int sum = 0;
        for (int i = from; i <= to; i++) {
            sum += sizes[i];
        }
        return sum + Math.max(0, to - from) * gaps[axis];
    }
    public Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        int[] columns = sizes(parent, 0, -1);
        int[] rows = sizes(parent, 1, -1);
        return new Dimension(sum(columns, 0, columns.length - 1, 0) + insets.left + insets.right,
                sum(rows, 0, rows.length - 1, 1) + insets.top + insets.bottom);
    }
    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int[] columns = sizes(parent, 0, parent.getWidth() - insets.left - insets.right);
        int[] rows = sizes(parent, 1, parent.getHeight() - insets.top - insets.bottom);
        for (int j = 0; j < parent.getComponentCount(); j++) {
            Component comp = parent.getComponent(j);
            int[] cell = (int[]) cells.get(comp);
            if (cell != null) {
                comp.setBounds(insets.left + sum(columns, 0, cell[0] - 1, 0) + (cell[0] > 0 ? gaps[0] : 0),
                        insets.top + sum(rows, 0, cell[1] - 1, 1) + (cell[1] > 0 ? gaps[1] : 0),
                        sum(columns, cell[0], cell[2], 0), sum(rows, cell[1], cell[3], 1));
            }
        }
    }
    /**
     * Constraints "column,row" or "column1,row1,column2,row2".
     */
    public void addLayoutComponent(Component comp, Object constraints) {
        // Every part must be a number, so an alignment form such as "1,2,c,f", which the library
        // accepts, throws NumberFormatException here.
        String[] parts = ((String) constraints).split(",");
        int[] cell = new int[4];
        for (int i = 0; i < 4; i++) {
            cell[i] = Integer.parseInt(parts[i % parts.length].trim());
        }
        cells.put(comp, cell);
    }
    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }
    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }
    public void invalidateLayout(Container target) {
    }
}
