// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

import java.awt.*;
import java.awt.geom.*;
import java.util.*;
import java.util.List;
import twaver.*;

/**
 * A line over each element's values; line types 1 Default, 2 Area, 3 Pole. The limits are the
 * ends of the y scale; a fixed value count keeps only the last values of each element.
 */
public class LineChart extends twaver.chart.AbstractScaleChart {

    private int lineType = 1, fixedValueCount;

    public LineChart() {
        setValueTextVisible(false);
    }
    public LineChart(Vector items, String title, Color background, Color foreground) {
        this();
        addItems(items, title, background);
        setForeground(foreground);
    }
    public int getLineType() {
        return lineType;
    }
    public void setLineType(int type) {
        lineType = type;
        repaint();
    }
    public void setUpperLimit(double limit) {
        setYScaleMaxValue(limit);
    }
    public void setLowerLimit(double limit) {
        setYScaleMinValue(limit);
    }
    public void setFixedValueCount(int count) {
        fixedValueCount = count;
        removeHead(0);
    }
    public int valueCount() {
        int count = 0;
        for (Iterator it = getDataBox().iterator(); it.hasNext();) {
            count = Math.max(count, valueList((Element) it.next()).size());
        }
        return count;
    }

    /**
     * Drops the first count values of every element (and any beyond the fixed value count).
     */
    public void removeHead(int count) {
        for (Iterator it = getDataBox().iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            keep(element, valueList(element).size() - count);
        }
    }

    void elementChanged(Element element) {
        keep(element, Integer.MAX_VALUE);
    }

    private void keep(Element element, int count) {
        List list = valueList(element);
        count = Math.max(0, fixedValueCount > 0 ? Math.min(count, fixedValueCount) : count);
        if (list.size() > count) {
            ((BaseElement) element).setChartValues(new ArrayList(list.subList(list.size() - count, list.size())));
        }
    }

    void paintChart(Graphics2D g, int w, int h) {
        List elements = elements();
        int count = fixedValueCount;
        double low = 0, high = 0;
        for (int i = 0; i < elements.size(); i++) {
            List values = values((Element) elements.get(i));
            count = Math.max(count, values.size());
            for (int k = 0; k < values.size(); k++) {
                low = Math.min(low, value(values, k));
                high = Math.max(high, value(values, k));
            }
        }
        Rectangle plot = paintScale(g, w, h, low, high, count, false, xScaleTexts);
        double base = plot.y + plot.height;
        for (int i = 0; i < elements.size(); i++) {
            Element element = (Element) elements.get(i);
            List values = values(element);
            GeneralPath line = new GeneralPath(), poles = new GeneralPath();
            for (int k = 0; k < values.size(); k++) {
                double x = xAt(k), y = y(value(values, k));
                if (k == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
                poles.moveTo(x, base);
                poles.lineTo(x, y);
            }
            Color color = color(element);
            if (lineType == 2 && values.size() > 0) {
                GeneralPath area = new GeneralPath(line);
                area.lineTo(xAt(values.size() - 1), base);
                area.lineTo(xAt(0), base);
                area.closePath();
                fill(g, view.createTransformedShape(area), element, new Color(color.getRed(), color.getGreen(), color.getBlue(), 128), false);
            }
            Shape shape = view.createTransformedShape(lineType == 3 ? poles : line);
            g.setColor(color);
            g.setStroke(new BasicStroke(lineType == 3 ? 3 : 2));
            g.draw(shape);
            g.setStroke(new BasicStroke(1));
            outline(g, new BasicStroke(6).createStrokedShape(shape), element);
            for (int k = 0; k < values.size(); k++) {
                Point2D p = view.transform(new Point2D.Double(xAt(k), y(value(values, k))), null);
                g.setColor(color);
                g.fill(marker(1, p.getX(), p.getY(), 4));
                valueText(g, value(values, k), p.getX(), p.getY());
            }
        }
    }
}
