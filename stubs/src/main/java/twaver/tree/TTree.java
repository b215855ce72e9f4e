// Stand-in for the outside component library, written from this project's calls.
package twaver.tree;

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
import twaver.table.*;
import twaver.table.editor.*;
import twaver.table.renderer.*;

public class TTree extends javax.swing.JTree implements twaver.TView {

    public TTree(TDataBox box) {
    }
    public TDataBox getDataBox() {
        return null;
    }
    public void updateTViewUI() {
    }
    public void expandAll() {
    }
    public void expandAll(Element element) {
    }
    public void collapseAll() {
    }
    public void collapseAll(Element element) {
    }
    public void expandRoot() {
    }
    public boolean isExpanded(Element element) {
        return false;
    }
    public boolean isVisible(Element element) {
        return false;
    }
    public void ensureVisible(Element element) {
    }
    public void setEnsureVisibleOnSelected(boolean b) {
    }
    public TreeNode getRootNode() {
        return null;
    }
    public void setRootElement(Element element) {
    }
    public void prepareRenderer(JLabel renderer, Element element) {
    }
    public void setElementLabelGenerator(Generator generator) {
    }
    public void setElementIconGenerator(Generator generator) {
    }
    public void setElementToolTipTextGenerator(Generator generator) {
    }
    public void setElementLabelEditableFilter(EditableFilter filter) {
    }
    public void setElementLabelEditor(ElementLabelEditor editor) {
    }
    public void setDataBoxLabelEditable(boolean b) {
    }
    public void setElementDraggable(boolean b) {
    }
    public void addVisibleFilter(VisibleFilter filter) {
    }
    public void setCheckableFilter(CheckableFilter filter) {
    }
    public void setChildrenSortableFilter(ChildrenSortableFilter filter) {
    }
    public Comparator getSortComparator() {
        return null;
    }
    public void setSortComparator(Comparator comparator) {
    }
    public void setUpdateSortOnPropertyChanged(boolean b) {
    }
    public void setLazyLoader(LazyLoader loader) {
    }
    public void setPopupMenuGenerator(PopupMenuGenerator generator) {
    }
    public void addElementNodeDoubleClickedActionListener(ActionListener listener) {
    }
    public void addTreeNodeClickedActionListener(ActionListener listener) {
    }
    public void setEnableAnimation(boolean b) {
    }
    public void setTTreeSelectionMode(int mode) {
    }
    public int getUncheckableStyle() {
        return 0;
    }
    public void setUncheckableStyle(int style) {
    }
    public boolean isEnableTristateCheckBox() {
        return false;
    }
    public void setEnableTristateCheckBox(boolean b) {
    }
    public boolean isCheckedWhenNotSpecified() {
        return false;
    }
    public void setCheckedWhenNotSpecified(boolean b) {
    }
    public boolean isIconVisible() {
        return false;
    }
    public void setIconVisible(boolean b) {
    }
    public boolean isPaintSelectedStateWhenChecked() {
        return false;
    }
    public void setPaintSelectedStateWhenChecked(boolean b) {
    }
    public void setCollapsedIcon(Icon icon) {
    }
    public void setExpandedIcon(Icon icon) {
    }
}
