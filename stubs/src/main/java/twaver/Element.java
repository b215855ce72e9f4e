// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.Color;
import java.awt.Point;
import java.util.List;
import javax.swing.Icon;
import twaver.chart.Bubble;

public interface Element {

    Object getID();
    String getName();
    void setName(String name);
    Element getParent();
    List getChildren();
    void addChild(Element child);
    boolean isEmpty();
    Object getClientProperty(Object key);
    void putClientProperty(Object key, Object value);
    Object getUserProperty(Object key);
    void putUserProperty(Object key, Object value);
    Object getBusinessObject();
    void setBusinessObject(Object businessObject);
    Point getLocation();
    void setLocation(int x, int y);
    void setCenterLocation(double x, double y);
    int getX();
    int getY();
    int getWidth();
    int getHeight();
    boolean isSelected();
    void setSelected(boolean selected);
    boolean isVisible();
    void setVisible(boolean visible);
    AlarmState getAlarmState();
    List getAttachments();
    void addAttachment(String attachmentName);
    String getIcon();
    void setIcon(String iconURL);
    String getIconURL();
    Icon getImage();
    void firePropertyChange(String propertyName, Object oldValue, Object newValue);
    void addChartValue(double value);
    double getChartValue();
    void putChartValue(double value);
    Color getChartColor();
    void putChartColor(Color color);
    void putChartBubbleStyle(int style);
    void addChartBubble(Bubble bubble);
    void putChartPercentStyle(int style);
}
