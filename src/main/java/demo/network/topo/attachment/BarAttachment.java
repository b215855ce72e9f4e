/*
 * Shows the host element's x and y coordinates as two bars in a bordered chart beside the element.
 * Both bars are refreshed whenever the element's location property changes.
 */
package demo.network.topo.attachment;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.chart.BarChart;
import twaver.chart.Item;
import twaver.network.ui.ComponentAttachment;
import twaver.network.ui.ElementUI;

public class BarAttachment extends ComponentAttachment {

    private BarChart bar;
    /**
     * Kept as fields so elementPropertyChange can update the existing chart items in place instead
     * of rebuilding the chart.
     */
    private Item xItem;
    private Item yItem;

    public BarAttachment(String name, ElementUI ui) {
        super(name, ui);
        // Seeded from the element's position at construction; later moves arrive through
        // elementPropertyChange.
        xItem = new Item("x", element.getX(), Color.RED);
        yItem = new Item("y", element.getY(), Color.BLUE);

        Vector items = new Vector();
        items.addElement(xItem);
        items.addElement(yItem);
        
        bar = new BarChart(items, "Coordinate", Color.WHITE);
        bar.setValueTextColor(Color.WHITE);
        bar.setValueTextFont(TWaverUtil.getFont(Font.ITALIC, 10.0F));
        bar.setBackground(Color.BLACK);
        bar.setForeground(Color.WHITE);

        setMinimizedIcon(TWaverUtil.getImageIcon("/demo/network/topo/attachment/bar.png"));
        setMinimizable(true);
        setWidth(120);
        setHeight(120);
        setBorderVisible(true);
        setBorderColor(Color.YELLOW);
        setBorderStroke(TUIManager.getStrokeByType("zigzag.narrowest"));
        setPosition(5);
        setXOffset(4);
        setComponent(bar);
    }

    public void elementPropertyChange(PropertyChangeEvent evt) {
        // The superclass handles the event first. Only "location" changes are copied into the
        // bars; for example, moving the element to (600, 400) sets the bars to 600 and 400.
        super.elementPropertyChange(evt);
        if (evt.getPropertyName().equals("location")) {
            xItem.setValue(element.getX());
            yItem.setValue(element.getY());
        }
    }

    /**
     * Always true, whatever the element's state.
     */
    public boolean isShownOnTop() {
        return true;
    }
}
