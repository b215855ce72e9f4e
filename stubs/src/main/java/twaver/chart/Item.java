// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

import java.awt.Color;
import twaver.Node;

/**
 * A named value of a chart built from items; it keeps its data on an element of the chart's box.
 */
public class Item {

    final Node element = new Node();

    public Item(String name, double value, Color color) {
        element.setName(name);
        element.putChartValue(value);
        element.putChartColor(color);
    }
    public void setValue(double value) {
        element.putChartValue(value);
    }
    public void setToolTipText(String text) {
        element.setToolTipText(text);
    }
}
