// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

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
import twaver.combobox.*;
import twaver.list.*;
import twaver.network.*;
import twaver.network.action.*;
import twaver.network.background.*;
import twaver.network.inputhandler.*;
import twaver.network.toolbar.*;
import twaver.network.ui.*;
import twaver.swing.*;
import twaver.table.*;
import twaver.table.editor.*;
import twaver.table.renderer.*;
import twaver.tree.*;

public abstract class AbstractChart extends javax.swing.JComponent implements twaver.TView {

    public TDataBox getDataBox() {
        return null;
    }
    public void setDataBox(TDataBox box) {
    }
    public JLabel getTitleLabel() {
        return null;
    }
    public void setTitle(String title) {
    }
    public JComponent getChartPane() {
        return null;
    }
    public JComponent getLegendPane() {
        return null;
    }
    public Element getElementAt(Point point) {
        return null;
    }
    public void setPopupMenuGenerator(PopupMenuGenerator generator) {
    }
    public void exportImage(JFileChooser chooser, boolean whole) {
    }
    public void exportSVG(String fileName) {
    }
    public void reset() {
    }
    public boolean isEnableXZoom() {
        return false;
    }
    public void setEnableXZoom(boolean b) {
    }
    public boolean isEnableYZoom() {
        return false;
    }
    public void setEnableYZoom(boolean b) {
    }
    public boolean isEnableXTranslate() {
        return false;
    }
    public void setEnableXTranslate(boolean b) {
    }
    public boolean isEnableYTranslate() {
        return false;
    }
    public void setEnableYTranslate(boolean b) {
    }
    public void setBackgroundVisible(boolean visible) {
    }
    public void setBackgroundFillColor(Color color) {
    }
    public void setValueTextColor(Color color) {
    }
    public void setValueTextFont(Font font) {
    }
    public void setValueTextVisible(boolean visible) {
    }
    public void setLegendOrientation(int orientation) {
    }
    public void setLegendLayout(int layout) {
    }
    public void setLegendFont(Font font) {
    }
    public void setHighlightBackground(Color color) {
    }
    public void setHighlightForeground(Color color) {
    }
    public void setAntialias(boolean antialias) {
    }
    public void setShadowOffset(int offset) {
    }
    public void setSortComparator(Comparator comparator) {
    }
    public void setLazyPublishMode(boolean lazy) {
    }
}
