// Stand-in for the outside component library, written from this project's calls.
package twaver.swing;

import java.util.*;
import java.awt.*;
import java.awt.event.*;
import java.awt.geom.*;
import java.beans.*;
import javax.swing.*;
import javax.swing.table.*;
import javax.swing.tree.*;
import javax.swing.border.*;
import javax.swing.undo.*;
import java.text.NumberFormat;
import java.io.*;
import java.util.List;
import twaver.*;
import twaver.base.enumerable.*;
import twaver.chart.*;
import twaver.combobox.*;
import twaver.list.*;
import twaver.network.*;
import twaver.network.action.*;
import twaver.network.background.*;
import twaver.network.inputhandler.*;
import twaver.network.toolbar.*;
import twaver.network.ui.*;
import twaver.table.*;
import twaver.table.editor.*;
import twaver.table.renderer.*;
import twaver.tree.*;

public class TableLayout implements java.awt.LayoutManager2 {

    public static final double FILL = -1.0;
    public static final double PREFERRED = -2.0;
    public TableLayout(double[] columns, double[] rows) {
    }
    public void setHGap(int gap) {
    }
    public void setVGap(int gap) {
    }
    public void addLayoutComponent(String name, Component comp) {
    }
    public void removeLayoutComponent(Component comp) {
    }
    public Dimension preferredLayoutSize(Container parent) {
        return new Dimension();
    }
    public Dimension minimumLayoutSize(Container parent) {
        return new Dimension();
    }
    public void layoutContainer(Container parent) {
    }
    public void addLayoutComponent(Component comp, Object constraints) {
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
