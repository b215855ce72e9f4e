// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

import java.awt.Color;

/**
 * An item of a line chart, whose values follow one another.
 */
public class LineItem extends twaver.chart.Item {

    public LineItem(String name, double value, Color color) {
        super(name, value, color);
    }
    public void addValue(double value) {
        element.addChartValue(value);
    }
}
