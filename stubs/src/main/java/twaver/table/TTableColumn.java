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

public class TTableColumn extends javax.swing.table.TableColumn {

    public TTableColumn(String name) {
    }
    public TTableColumn(String name, String displayName) {
    }
    public String getName() {
        return null;
    }
    public String getDisplayName() {
        return null;
    }
    public TTableColumn setEditable(boolean editable) {
        return null;
    }
    public TTableColumn setJavaClass(Class javaClass) {
        return null;
    }
    public void setRenderer(TableCellRenderer renderer) {
    }
    public void setEditor(TableCellEditor editor) {
    }
    public boolean isRowPackParticipable() {
        return false;
    }
    public int getSortMode() {
        return 0;
    }
}
