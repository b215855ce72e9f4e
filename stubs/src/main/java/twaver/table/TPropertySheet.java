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

public class TPropertySheet extends twaver.table.TTable {

    public TPropertySheet() {
    }
    public TPropertySheet(TDataBox box) {
    }
    public void setElement(Element element) {
    }
    public void addPropertySheetListener(PropertySheetListener listener) {
    }
    public TPropertyDescriptor getPropertyDescriptorByRowIndex(int row) {
        return null;
    }
    public List getPropertyDescriptorsByCategoryName(String categoryName) {
        return null;
    }
    public Object getElementPropertyValue(TPropertyDescriptor descriptor) {
        return null;
    }
    public void selectRow(ElementAttribute attribute) {
    }
    public CellRendererManager getCellRendererManager() {
        return null;
    }
    public boolean isIndentOpaque() {
        return false;
    }
    public void setIndentOpaque(boolean b) {
    }
    public boolean isCategoryFontBold() {
        return false;
    }
    public void setCategoryFontBold(boolean b) {
    }
    public void setFillIndent(boolean b) {
    }
    public void setPropertyExtraIndent(boolean b) {
    }
    public void setExpandedIcon(Icon icon) {
    }
    public void setCollapsedIcon(Icon icon) {
    }
}
