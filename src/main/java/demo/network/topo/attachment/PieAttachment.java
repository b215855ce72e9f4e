/*
 * Shows the element's x and y coordinates as the two sectors of a 120 by 120 pie chart. Each
 * sector is a Node in a private TDataBox whose chart value is copied from the element.
 * elementPropertyChange copies both values again whenever a "location" change arrives, so the
 * pie's proportions follow moves.
 */
package demo.network.topo.attachment;

import java.awt.Color;
import java.beans.PropertyChangeEvent;

import twaver.Node;
import twaver.TDataBox;
import twaver.chart.PieChart;
import twaver.network.ui.ComponentAttachment;
import twaver.network.ui.ElementUI;

/**
 * Attachment showing the element's x and y as the two sectors of a pie that tracks moves.
 */
public class PieAttachment extends ComponentAttachment {

    /**
     * Field initializers run after super(name, ui) and before the constructor body, so both nodes
     * exist when updateSectors is first called.
     */
    private Node xNode = createSector("x", Color.RED);
    private Node yNode = createSector("y", Color.BLUE);

    public PieAttachment(String name, ElementUI ui) {
        super(name, ui);
        TDataBox box = new TDataBox();
        box.addElement(xNode);
        box.addElement(yNode);
        // Values are set before the chart is built, so the first paint already shows the current
        // location; an element at (30, 90) gives sectors of 25% and 75%.
        updateSectors();

        PieChart pie = new PieChart(box);
        pie.setValueTextVisible(true);
        pie.setOpaque(false);
        setWidth(120);
        setHeight(120);
        setPosition(4);
        setXOffset(-4);
        setComponent(pie);
    }

    private static Node createSector(String name, Color color) {
        Node node = new Node();
        node.setName(name);
        node.putChartColor(color);
        return node;
    }

    private void updateSectors() {
        xNode.putChartValue(element.getX());
        yNode.putChartValue(element.getY());
    }

    public void elementPropertyChange(PropertyChangeEvent evt) {
        super.elementPropertyChange(evt);
        if (evt.getPropertyName().equals("location")) {
            updateSectors();
        }
    }
}
