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

public abstract class AbstractScaleChart extends twaver.chart.AbstractChart {

    public void setXScaleTextList(List texts) {
    }
    public void addXScaleText(String text) {
    }
    public void setXScaleTextColor(Color color) {
    }
    public void setXScaleTextOrientation(int orientation) {
    }
    public void setXScaleTextVisible(boolean visible) {
    }
    public void setXScaleLineVisible(boolean visible) {
    }
    public void setXAxisVisible(boolean visible) {
    }
    public void setYAxisVisible(boolean visible) {
    }
    public void setYAxisText(String text) {
    }
    public void setYAxisTextColor(Color color) {
    }
    public void setYAxisTextFont(Font font) {
    }
    public void setYScaleMinValue(double value) {
    }
    public void setYScaleMaxValue(double value) {
    }
    public void setYScaleValueGap(double gap) {
    }
}
