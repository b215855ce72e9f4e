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

public class TElementTable extends twaver.table.TTable {

    public TElementTable(TDataBox box) {
    }
    public void setElementClass(Class elementClass) {
    }
    public Element getElementByRowIndex(int row) {
        return null;
    }
    public void addVisibleFilter(VisibleFilter filter) {
    }
    public void setSendToTopFilter(SendToTopFilter filter) {
    }
    public void setSendToBottomFilter(SendToBottomFilter filter) {
    }
    public void addElementDoubleClickedActionListener(ActionListener listener) {
    }
    public JComponent getCategoryVisiblePanel() {
        return null;
    }
    public void setLazyPublishMode(boolean lazy) {
    }
    public void setIteratorByHiberarchy(boolean b) {
    }
}
