// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

import java.awt.*;
import java.awt.geom.*;
import java.util.ArrayList;
import java.util.List;
import twaver.*;

/**
 * The bubbles of each element at their x and y, in the element's bubble style (1 circle,
 * 2 diamond, 3 rectangle, 4 triangle), optionally joined by a line.
 */
public class BubbleChart extends twaver.chart.AbstractScaleChart {

    private boolean shapeLineVisible;

    public BubbleChart() {
    }
    public void setShapeLineVisible(boolean visible) {
        shapeLineVisible = visible;
        repaint();
    }

    private static List bubbles(Element element) {
        List list = (List) element.getClientProperty("chart.bubbles");
        return list == null ? new ArrayList() : list;
    }

    void paintChart(Graphics2D g, int w, int h) {
        List elements = elements();
        double maxX = 0, low = 0, high = 0;
        for (int i = 0; i < elements.size(); i++) {
            List bubbles = bubbles((Element) elements.get(i));
            for (int k = 0; k < bubbles.size(); k++) {
                Bubble b = (Bubble) bubbles.get(k);
                maxX = Math.max(maxX, b.x);
                low = Math.min(low, b.y);
                high = Math.max(high, b.y);
            }
        }
        maxX = nice(maxX);
        List texts = xScaleTexts;
        if (texts.isEmpty()) {
            texts = new ArrayList();
            for (int i = 0; i <= 5; i++) {
                texts.add(format(maxX * i / 5));
            }
        }
        Rectangle plot = paintScale(g, w, h, low, high, 6, false, texts);
        for (int i = 0; i < elements.size(); i++) {
            Element element = (Element) elements.get(i);
            Object style = element.getClientProperty("chart.bubble.style");
            List bubbles = bubbles(element);
            GeneralPath line = new GeneralPath();
            Point2D[] points = new Point2D[bubbles.size()];
            for (int k = 0; k < bubbles.size(); k++) {
                Bubble b = (Bubble) bubbles.get(k);
                points[k] = view.transform(new Point2D.Double(plot.x + b.x / maxX * plot.width, y(b.y)), null);
                if (k == 0) {
                    line.moveTo(points[k].getX(), points[k].getY());
                } else {
                    line.lineTo(points[k].getX(), points[k].getY());
                }
            }
            if (shapeLineVisible) {
                g.setColor(color(element));
                g.draw(line);
            }
            for (int k = 0; k < bubbles.size(); k++) {
                Bubble b = (Bubble) bubbles.get(k);
                fill(g, marker(style instanceof Number ? ((Number) style).intValue() : 1, points[k].getX(), points[k].getY(), b.size * 1.5),
                        element, color(element), true);
                valueText(g, b.y, points[k].getX(), points[k].getY() - b.size);
            }
        }
    }
}
