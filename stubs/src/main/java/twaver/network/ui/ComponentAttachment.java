// Stand-in for the outside component library, written from this project's calls.
package twaver.network.ui;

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
import twaver.swing.*;
import twaver.table.*;
import twaver.table.editor.*;
import twaver.table.renderer.*;
import twaver.tree.*;

public class ComponentAttachment extends twaver.network.ui.Attachment {

    public ComponentAttachment(String name, ElementUI ui) {
    }
    public ComponentAttachment(String name, ElementUI ui, boolean systemAdd, boolean managed) {
    }
    public void setComponent(JComponent component) {
    }
    public Component getComponentAt(MouseEvent e) {
        return null;
    }
    public void elementPropertyChange(PropertyChangeEvent evt) {
    }
    protected void update() {
    }
    public void invalidate() {
    }
    public boolean isShownOnTop() {
        return false;
    }
    public boolean isMinimized() {
        return false;
    }
    public boolean isShrinked() {
        return false;
    }
    public void setMinimizable(boolean minimizable) {
    }
    public void setMinimizedIcon(Icon icon) {
    }
    public void setClosable(boolean closable) {
    }
    public void setPosition(int position) {
    }
    public void setXOffset(int offset) {
    }
    public void setYOffset(int offset) {
    }
    public void setWidth(int width) {
    }
    public void setHeight(int height) {
    }
    public void setSize(Dimension size) {
    }
    public void setAlpha(float alpha) {
    }
    public void setStyle(int style) {
    }
    public void setBodyVisible(boolean visible) {
    }
    public void setShadowVisible(boolean visible) {
    }
    public void setBorderVisible(boolean visible) {
    }
    public void setBorderColor(Color color) {
    }
    public void setBorderStroke(Stroke stroke) {
    }
}
