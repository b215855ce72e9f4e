// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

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
import twaver.swing.*;
import twaver.table.editor.*;
import twaver.table.renderer.*;
import twaver.tree.*;

public class TTable extends javax.swing.JTable {

    public TTableModel getTableModel() {
        return null;
    }
    public void setEditable(boolean editable) {
    }
    public boolean isEditable() {
        return false;
    }
    public TDataBox getDataBox() {
        return null;
    }
    public void registerElementClassXML(Class elementClass, String xmlURL) {
    }
    public void registerElementClassAttributes(Class elementClass, List attributes) {
    }
    public TTableColumn getColumnByIndex(int index) {
        return null;
    }
    public TTableColumn getColumnByName(String name) {
        return null;
    }
    public TableColumn getResizingColumn() {
        return null;
    }
    public void packAllColumns(boolean b) {
    }
    public void packAllRows() {
    }
    public void prepareTableHeaderRenderer(JLabel renderer, TTableColumn column) {
    }
    public void addTableListener(TTableAdapter listener) {
    }
    public List getSortColumnList() {
        return null;
    }
    public void sortNoneColumn() {
    }
    public boolean isSortable() {
        return false;
    }
    public void setSortable(boolean b) {
    }
    public boolean isMultiColumnSortable() {
        return false;
    }
    public void setMultiColumnSortable(boolean b) {
    }
    public boolean isRowResizable() {
        return false;
    }
    public void setRowResizable(boolean b) {
    }
    public boolean isColumnResizable() {
        return false;
    }
    public void setColumnResizable(boolean b) {
    }
    public boolean isHeadAutoResizable() {
        return false;
    }
    public void setHeadAutoResizable(boolean b) {
    }
    public boolean isColumnAutoResizable() {
        return false;
    }
    public void setColumnAutoResizable(boolean b) {
    }
}
