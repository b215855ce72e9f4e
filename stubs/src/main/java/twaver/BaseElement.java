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

public class BaseElement implements twaver.Element {

    public void setParent(Element parent) {
    }
    public Map getClientProperties() {
        return null;
    }
    public Map getUserProperties() {
        return null;
    }
    public void setLocation(Point location) {
    }
    public void removeAttachment(String attachmentName) {
    }
    public void setImage(String imageURL) {
    }
    public void setChartValues(List values) {
    }
    public String getUIClassID() {
        return null;
    }
    public Rectangle getBounds() {
        return null;
    }
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    }
    public void setToolTipText(String text) {
    }
    public void setUserObject(Object userObject) {
    }
    public Icon getElementTreeIcon() {
        return null;
    }
    public void putElementTreeIcon(Icon icon) {
    }
    public void putLabelColor(Color color) {
    }
    public void putLabelFont(Font font) {
    }
    public void putLabelPosition(int position) {
    }
    public void putLabelYOffset(int offset) {
    }
    public void putLabelOrientation(int orientation) {
    }
    public void putLabelBackground(Color color) {
    }
    public void putLabelHighlightBackground(Color color) {
    }
    public void putLabelHighlightForeground(Color color) {
    }
    public void putLabelHighlightable(boolean highlightable) {
    }
    public void putLabelBorder(boolean border) {
    }
    public void putBorderColor(Color color) {
    }
    public void putBorderVisible(boolean visible) {
    }
    public void putBorderInsets(int insets) {
    }
    public void putCustomDraw(boolean customDraw) {
    }
    public void putCustomDrawShapeFactory(int shapeFactory) {
    }
    public void putCustomDrawGradientFactory(int gradientFactory) {
    }
    public void putCustomDrawGradient(boolean gradient) {
    }
    public void putCustomDrawGradientColor(Color color) {
    }
    public void putCustomDrawFill(boolean fill) {
    }
    public void putCustomDrawFill3D(boolean fill3D) {
    }
    public void putCustomDrawFillColor(Color color) {
    }
    public void putCustomDrawOutline(boolean outline) {
    }
    public void putCustomDrawOutline3D(boolean outline3D) {
    }
    public void putCustomDrawOutlineColor(Color color) {
    }
    public void putCustomDrawOutlineStroke(String strokeType) {
    }
    public void putTextureFactory(String textureName) {
    }
    public void putRenderColor(Color color) {
    }
    public void putAttachmentPosition(int position) {
    }
    public void putAlarmBalloonAlpha(float alpha) {
    }
    public void putAlarmBalloonTextFont(Font font) {
    }
    public void putAlarmBalloonOutlineColor(Color color) {
    }
    public void putAlarmBalloonPosition(int position) {
    }
    public void putAlarmBalloonDirection(int direction) {
    }
    public void putAlarmBalloonXoffset(int offset) {
    }
    public void putAlarmBalloonYoffset(int offset) {
    }
    public void putMessageContent(String content) {
    }
    public void putMessagePosition(int position) {
    }
    public void putMessageDirection(int direction) {
    }
    public void putMessageBackground(Color color) {
    }
    public void putMessageForeground(Color color) {
    }
    public void putMessageGradient(boolean gradient) {
    }
    public void putMessageGradientColor(Color color) {
    }
    public void putMessageShadowVisible(boolean visible) {
    }
    public void putMessageBorderVisible(boolean visible) {
    }
    public void putMessageBorderColor(Color color) {
    }
    public void putMessageBorderStroke(String strokeType) {
    }
    public void putMessageMinimizable(boolean minimizable) {
    }
    public void putMessageArc(int arc) {
    }
    public Object getID() {
        return null;
    }
    public String getName() {
        return null;
    }
    public void setName(String name) {
    }
    public Element getParent() {
        return null;
    }
    public List getChildren() {
        return null;
    }
    public void addChild(Element child) {
    }
    public boolean isEmpty() {
        return false;
    }
    public Object getClientProperty(Object key) {
        return null;
    }
    public void putClientProperty(Object key, Object value) {
    }
    public void putUserProperty(Object key, Object value) {
    }
    public Object getBusinessObject() {
        return null;
    }
    public void setBusinessObject(Object businessObject) {
    }
    public Point getLocation() {
        return null;
    }
    public void setLocation(int x, int y) {
    }
    public void setCenterLocation(double x, double y) {
    }
    public int getX() {
        return 0;
    }
    public int getY() {
        return 0;
    }
    public int getWidth() {
        return 0;
    }
    public int getHeight() {
        return 0;
    }
    public boolean isSelected() {
        return false;
    }
    public void setSelected(boolean selected) {
    }
    public void setVisible(boolean visible) {
    }
    public AlarmState getAlarmState() {
        return null;
    }
    public void addAttachment(String attachmentName) {
    }
    public String getIcon() {
        return null;
    }
    public void setIcon(String iconURL) {
    }
    public String getIconURL() {
        return null;
    }
    public Icon getImage() {
        return null;
    }
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    }
    public void addChartValue(double value) {
    }
    public double getChartValue() {
        return 0;
    }
    public void putChartValue(double value) {
    }
    public Color getChartColor() {
        return null;
    }
    public void putChartColor(Color color) {
    }
    public void putChartBubbleStyle(int style) {
    }
    public void addChartBubble(Bubble bubble) {
    }
    public void putChartPercentStyle(int style) {
    }
}
