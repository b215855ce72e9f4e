// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.swing.Icon;
import twaver.chart.Bubble;

/**
 * Plain element: every change fires a property change; styles are client properties
 * (putLabelColor stores "label.color", fired as "CP:label.color").
 */
public class BaseElement implements Element {

    private static int idSeed = 0;

    Object id;
    TDataBox box;
    private String name;
    private String icon;
    String imageURL;
    private int x, y;
    int width = -1, height = -1;
    private Element parent;
    private List children = new ArrayList();
    private Map clientProperties = new LinkedHashMap();
    private Map userProperties = new LinkedHashMap();
    private Object businessObject, userObject;
    private boolean visible = true, selected;
    private String toolTipText;
    private List attachments = new ArrayList();
    private AlarmState alarmState;
    private PropertyChangeSupport support = new PropertyChangeSupport(this);

    public BaseElement() {
        this(null);
    }

    /** A null id gets a generated one ("#1", "#2", ...). */
    public BaseElement(Object id) {
        this.id = id != null ? id : nextID();
    }

    private static synchronized Object nextID() {
        return "#" + (++idSeed);
    }

    public Object getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String old = this.name;
        this.name = name;
        firePropertyChange("name", old, name);
    }

    public Element getParent() {
        return parent;
    }

    /** A parent that is this element or one of its descendants is refused. */
    public void setParent(Element parent) {
        for (Element p = parent; p != null; p = p.getParent()) {
            if (p == this) {
                return;
            }
        }
        Element old = this.parent;
        if (old == parent) {
            return;
        }
        this.parent = parent;
        if (old != null) {
            old.getChildren().remove(this);
            old.firePropertyChange("children", this, null);
        }
        if (parent != null) {
            parent.getChildren().add(this);
            parent.firePropertyChange("children", null, this);
        }
        firePropertyChange("parent", old, parent);
    }

    public List getChildren() {
        return children;
    }

    public void addChild(Element child) {
        ((BaseElement) child).setParent(this);
    }

    public boolean isEmpty() {
        return children.isEmpty();
    }

    public Object getClientProperty(Object key) {
        return clientProperties.get(key);
    }

    public void putClientProperty(Object key, Object value) {
        firePropertyChange("CP:" + key, put(clientProperties, key, value), value);
    }

    public Map getClientProperties() {
        return clientProperties;
    }

    public Object getUserProperty(Object key) {
        return userProperties.get(key);
    }

    public void putUserProperty(Object key, Object value) {
        firePropertyChange("UP:" + key, put(userProperties, key, value), value);
    }

    public Map getUserProperties() {
        return userProperties;
    }

    private static Object put(Map map, Object key, Object value) {
        return value == null ? map.remove(key) : map.put(key, value);
    }

    public Object getBusinessObject() {
        return businessObject;
    }

    public void setBusinessObject(Object businessObject) {
        Object old = this.businessObject;
        this.businessObject = businessObject;
        firePropertyChange("businessObject", old, businessObject);
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        Object old = this.userObject;
        this.userObject = userObject;
        firePropertyChange("userObject", old, userObject);
    }

    public Point getLocation() {
        return new Point(x, y);
    }

    public void setLocation(int x, int y) {
        Point old = getLocation();
        this.x = x;
        this.y = y;
        firePropertyChange("location", old, getLocation());
    }

    public void setLocation(Point location) {
        setLocation(location.x, location.y);
    }

    public void setCenterLocation(double x, double y) {
        setLocation((int) Math.round(x - getWidth() / 2.0), (int) Math.round(y - getHeight() / 2.0));
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /** Width and height follow the image until a size is set (30 without image). */
    public int getWidth() {
        return width >= 0 ? width : getImage() != null ? getImage().getIconWidth() : 30;
    }

    public int getHeight() {
        return height >= 0 ? height : getImage() != null ? getImage().getIconHeight() : 30;
    }

    void setSizeValue(int width, int height) {
        int old = getWidth();
        this.width = width;
        firePropertyChange("width", old, width);
        old = getHeight();
        this.height = height;
        firePropertyChange("height", old, height);
    }

    public Rectangle getBounds() {
        return new Rectangle(x, y, getWidth(), getHeight());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        if (box == null) {
            updateSelected(selected);
        } else if (selected) {
            box.getSelectionModel().appendSelection(this);
        } else {
            box.getSelectionModel().removeSelection(Collections.singletonList(this));
        }
    }

    void updateSelected(boolean selected) {
        boolean old = this.selected;
        this.selected = selected;
        firePropertyChange("selected", old, selected);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        boolean old = this.visible;
        this.visible = visible;
        firePropertyChange("visible", old, visible);
    }

    public AlarmState getAlarmState() {
        if (alarmState == null) {
            alarmState = new AlarmState(this);
        }
        return alarmState;
    }

    public List getAttachments() {
        return attachments;
    }

    public void addAttachment(String attachmentName) {
        if (!attachments.contains(attachmentName)) {
            attachments.add(attachmentName);
            firePropertyChange("attachments", null, attachmentName);
        }
    }

    public void removeAttachment(String attachmentName) {
        if (attachments.remove(attachmentName)) {
            firePropertyChange("attachments", attachmentName, null);
        }
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String iconURL) {
        String old = icon;
        icon = iconURL;
        firePropertyChange("icon", old, iconURL);
    }

    public String getIconURL() {
        return icon;
    }

    public Icon getImage() {
        return TWaverUtil.getImageIcon(imageURL);
    }

    public void setImage(String imageURL) {
        String old = this.imageURL;
        this.imageURL = imageURL;
        firePropertyChange("image", old, imageURL);
    }

    public String getToolTipText() {
        return toolTipText;
    }

    public void setToolTipText(String text) {
        String old = toolTipText;
        toolTipText = text;
        firePropertyChange("toolTipText", old, text);
    }

    void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        support.addPropertyChangeListener(propertyName, listener);
    }

    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        support.firePropertyChange(propertyName, oldValue, newValue);
    }

    /** Class name of the network's ElementUI for this element; null = the plain default. */
    public String getUIClassID() {
        return null;
    }

    public void addChartValue(double value) {
        List values = (List) getClientProperty("chart.values");
        values = values == null ? new ArrayList() : new ArrayList(values);
        values.add(new Double(value));
        setChartValues(values);
    }

    public void setChartValues(List values) {
        putClientProperty("chart.values", values);
    }

    public double getChartValue() {
        Number value = (Number) getClientProperty("chart.value");
        return value == null ? 0 : value.doubleValue();
    }

    public void putChartValue(double value) {
        putClientProperty("chart.value", new Double(value));
    }

    public Color getChartColor() {
        return (Color) getClientProperty("chart.color");
    }

    public void putChartColor(Color color) {
        putClientProperty("chart.color", color);
    }

    public void putChartBubbleStyle(int style) {
        putClientProperty("chart.bubble.style", style);
    }

    public void addChartBubble(Bubble bubble) {
        List bubbles = (List) getClientProperty("chart.bubbles");
        bubbles = bubbles == null ? new ArrayList() : new ArrayList(bubbles);
        bubbles.add(bubble);
        putClientProperty("chart.bubbles", bubbles);
    }

    public void putChartPercentStyle(int style) {
        putClientProperty("chart.percent.style", style);
    }

    public Icon getElementTreeIcon() {
        return (Icon) getClientProperty("element.tree.icon");
    }

    public void putElementTreeIcon(Icon icon) {
        putClientProperty("element.tree.icon", icon);
    }

    public void putLabelColor(Color color) {
        putClientProperty("label.color", color);
    }

    public void putLabelFont(Font font) {
        putClientProperty("label.font", font);
    }

    public void putLabelPosition(int position) {
        putClientProperty("label.position", position);
    }

    public void putLabelYOffset(int offset) {
        putClientProperty("label.yoffset", offset);
    }

    public void putLabelOrientation(int orientation) {
        putClientProperty("label.orientation", orientation);
    }

    public void putLabelBackground(Color color) {
        putClientProperty("label.background", color);
    }

    public void putLabelHighlightBackground(Color color) {
        putClientProperty("label.highlight.background", color);
    }

    public void putLabelHighlightForeground(Color color) {
        putClientProperty("label.highlight.foreground", color);
    }

    public void putLabelHighlightable(boolean highlightable) {
        putClientProperty("label.highlightable", highlightable);
    }

    public void putLabelBorder(boolean border) {
        putClientProperty("label.border", border);
    }

    public void putBorderColor(Color color) {
        putClientProperty("border.color", color);
    }

    public void putBorderVisible(boolean visible) {
        putClientProperty("border.visible", visible);
    }

    public void putBorderInsets(int insets) {
        putClientProperty("border.insets", insets);
    }

    public void putCustomDraw(boolean customDraw) {
        putClientProperty("custom.draw", customDraw);
    }

    public void putCustomDrawShapeFactory(int shapeFactory) {
        putClientProperty("custom.draw.shape.factory", shapeFactory);
    }

    public void putCustomDrawGradientFactory(int gradientFactory) {
        putClientProperty("custom.draw.gradient.factory", gradientFactory);
    }

    public void putCustomDrawGradient(boolean gradient) {
        putClientProperty("custom.draw.gradient", gradient);
    }

    public void putCustomDrawGradientColor(Color color) {
        putClientProperty("custom.draw.gradient.color", color);
    }

    public void putCustomDrawFill(boolean fill) {
        putClientProperty("custom.draw.fill", fill);
    }

    public void putCustomDrawFill3D(boolean fill3D) {
        putClientProperty("custom.draw.fill.3d", fill3D);
    }

    public void putCustomDrawFillColor(Color color) {
        putClientProperty("custom.draw.fill.color", color);
    }

    public void putCustomDrawOutline(boolean outline) {
        putClientProperty("custom.draw.outline", outline);
    }

    public void putCustomDrawOutline3D(boolean outline3D) {
        putClientProperty("custom.draw.outline.3d", outline3D);
    }

    public void putCustomDrawOutlineColor(Color color) {
        putClientProperty("custom.draw.outline.color", color);
    }

    public void putCustomDrawOutlineStroke(String strokeType) {
        putClientProperty("custom.draw.outline.stroke", strokeType);
    }

    public void putTextureFactory(String textureName) {
        putClientProperty("texture.factory", textureName);
    }

    public void putRenderColor(Color color) {
        putClientProperty("render.color", color);
    }

    public void putAttachmentPosition(int position) {
        putClientProperty("attachment.position", position);
    }

    public void putAlarmBalloonAlpha(float alpha) {
        putClientProperty("alarm.balloon.alpha", alpha);
    }

    public void putAlarmBalloonTextFont(Font font) {
        putClientProperty("alarm.balloon.text.font", font);
    }

    public void putAlarmBalloonOutlineColor(Color color) {
        putClientProperty("alarm.balloon.outline.color", color);
    }

    public void putAlarmBalloonPosition(int position) {
        putClientProperty("alarm.balloon.position", position);
    }

    public void putAlarmBalloonDirection(int direction) {
        putClientProperty("alarm.balloon.direction", direction);
    }

    public void putAlarmBalloonXoffset(int offset) {
        putClientProperty("alarm.balloon.xoffset", offset);
    }

    public void putAlarmBalloonYoffset(int offset) {
        putClientProperty("alarm.balloon.yoffset", offset);
    }

    public void putMessageContent(String content) {
        putClientProperty("message.content", content);
    }

    public void putMessagePosition(int position) {
        putClientProperty("message.position", position);
    }

    public void putMessageDirection(int direction) {
        putClientProperty("message.direction", direction);
    }

    public void putMessageBackground(Color color) {
        putClientProperty("message.background", color);
    }

    public void putMessageForeground(Color color) {
        putClientProperty("message.foreground", color);
    }

    public void putMessageGradient(boolean gradient) {
        putClientProperty("message.gradient", gradient);
    }

    public void putMessageGradientColor(Color color) {
        putClientProperty("message.gradient.color", color);
    }

    public void putMessageShadowVisible(boolean visible) {
        putClientProperty("message.shadow.visible", visible);
    }

    public void putMessageBorderVisible(boolean visible) {
        putClientProperty("message.border.visible", visible);
    }

    public void putMessageBorderColor(Color color) {
        putClientProperty("message.border.color", color);
    }

    public void putMessageBorderStroke(String strokeType) {
        putClientProperty("message.border.stroke", strokeType);
    }

    public void putMessageMinimizable(boolean minimizable) {
        putClientProperty("message.minimizable", minimizable);
    }

    public void putMessageArc(int arc) {
        putClientProperty("message.arc", arc);
    }
}
