// Stand-in for the outside component library, written from this project's calls.
package twaver.network;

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

public class TNetwork extends javax.swing.JPanel implements twaver.TView {

    public TNetwork() {
    }
    public TNetwork(TDataBox box) {
    }
    public TDataBox getDataBox() {
        return null;
    }
    public DataBoxSelectionModel getSelectionModel() {
        return null;
    }
    public JComponent getCanvas() {
        return null;
    }
    public JToolBar getToolbar() {
        return null;
    }
    public void setToolbar(JToolBar toolbar) {
    }
    public void setToolbarByName(String name) {
    }
    public void setFullScreenAttachment(Component component, Container container, String constraint) {
    }
    public Overview getDefaultOverview() {
        return null;
    }
    public SpringLayouter getSpringLayouter() {
        return null;
    }
    public double getZoom() {
        return 0;
    }
    public Point getLogicalPoint(Point point) {
        return null;
    }
    public List getElementsLogicalAt(Point logicalPoint) {
        return null;
    }
    public Element getElementPhysicalAt(int x, int y) {
        return null;
    }
    public boolean isVisible(Element element) {
        return false;
    }
    public void ensureVisible(Element element) {
    }
    public void startEditingAtElement(Element element) {
    }
    public JTextField getElementLabelInputField() {
        return null;
    }
    public void paintComponent(Graphics2D g2d, Component component, int x, int y, int width, int height) {
    }
    public void doLayout(int layoutType) {
    }
    public void doLayout(int layoutType, boolean animate, Runnable afterLayout) {
    }
    public void layoutToOverview() {
    }
    public void setConsiderAttachmentOnLayout(boolean b) {
    }
    public void setBackground(Background background) {
    }
    public void setCurrentBackground(Background background) {
    }
    public void setColorBackground(Color color) {
    }
    public void setImageBackground(String imageURL) {
    }
    public void setTextureBackground(String textureURL) {
    }
    public void setCurrentSubNetwork(TSubNetwork subNetwork) {
    }
    public void saveCurrentSubNetwork(String fileName, boolean b1, boolean b2) throws IOException {
    }
    public void setPopupMenuGenerator(PopupMenuGenerator generator) {
    }
    public void setElementLabelGenerator(Generator generator) {
    }
    public void setAlarmLabelGenerator(Generator generator) {
    }
    public void setElementLabelEditableFilter(EditableFilter filter) {
    }
    public void addVisibleFilter(VisibleFilter filter) {
    }
    public void setMovableFilter(MovableFilter filter) {
    }
    public void addMovableFilter(MovableFilter filter) {
    }
    public void clearMovableFilters() {
    }
    public void setResizableFilter(ResizableFilter filter) {
    }
    public void addInteractionListener(InteractionListener listener) {
    }
    public void addCanvasCushion(CanvasCushion cushion) {
    }
    public void addCanvasPaintListener(CanvasPaintAdapter listener) {
    }
    public void addElementDoubleClickedActionListener(ActionListener listener) {
    }
    public void addBackgroundDoubleClickedActionListener(ActionListener listener) {
    }
    public void setInteractionMode(InteractionMode mode) {
    }
    public void setSelectionMode(int mode) {
    }
    public void setEnsureVisibleOnSelected(boolean b) {
    }
    public void setEnableAttachmentDefaultAction(boolean b) {
    }
    public void setEnableDeleteWithKeyboard(boolean b) {
    }
    public void setEnableCopyPasteWithKeyboard(boolean b) {
    }
    public void setEnableUndoRedoWithKeyboard(boolean b) {
    }
    public boolean isEnableMouseWheelToZoom() {
        return false;
    }
    public void setEnableMouseWheelToZoom(boolean b) {
    }
    public boolean isElementTransparentAreaSelectable() {
        return false;
    }
    public void setElementTransparentAreaSelectable(boolean b) {
    }
    public void setParallelLinkGap(int gap) {
    }
    public void setLinkBundleAlternate(boolean b) {
    }
}
