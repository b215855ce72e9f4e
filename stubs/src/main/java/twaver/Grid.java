// Stand-in for the outside component library, written from this project's calls.
package twaver;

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
import twaver.swing.*;
import twaver.table.*;
import twaver.table.editor.*;
import twaver.table.renderer.*;
import twaver.tree.*;

public class Grid extends twaver.Follower {

    public Grid() {
        super();
    }
    public int getRowCount() {
        return 0;
    }
    public void setRowCount(int count) {
    }
    public int getColumnCount() {
        return 0;
    }
    public void setColumnCount(int count) {
    }
    public void setRowIndex(int index) {
    }
    public void setColumnIndex(int index) {
    }
    public Rectangle getCellRect(int column, int row) {
        return null;
    }
    public Insets getPadding() {
        return null;
    }
    public Insets getBorder() {
        return null;
    }
    public void setFollowerPadding(int padding) {
    }
    public void setFollowerPaddingTop(int padding) {
    }
    public void setFollowerPaddingBottom(int padding) {
    }
    public void setFollowerPaddingLeft(int padding) {
    }
    public void setFollowerPaddingRight(int padding) {
    }
    public void setWidthSize(int width) {
    }
    public void setHeightSize(int height) {
    }
}
