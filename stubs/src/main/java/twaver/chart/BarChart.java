// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

import java.awt.*;
import java.awt.geom.*;
import java.util.List;
import java.util.Vector;
import twaver.*;

/**
 * One group of bars per value index, one bar per element in each group; bar types 1 Default,
 * 2 Group (side by side), 3 Stack, 4 Layer (narrowing bars over each other), 5 Percent (stack
 * scaled to 100).
 */
public class BarChart extends twaver.chart.AbstractScaleChart {

    private int barType = 1, selectedOffset = 3;

    public BarChart() {
    }
    public BarChart(TDataBox box) {
        setDataBox(box);
    }
    public BarChart(Vector items, String title, Color background) {
        addItems(items, title, background);
    }
    public int getBarType() {
        return barType;
    }
    public void setBarType(int type) {
        barType = type;
        repaint();
    }
    public void setSelectedOffset(int offset) {
        selectedOffset = offset;
        repaint();
    }

    void paintChart(Graphics2D g, int w, int h) {
        List elements = elements();
        int n = elements.size(), groups = 0;
        List[] values = new List[n];
        for (int i = 0; i < n; i++) {
            values[i] = values((Element) elements.get(i));
            groups = Math.max(groups, values[i].size());
        }
        boolean stacked = barType == 3 || barType == 5;
        double[] totals = new double[groups];
        double low = 0, high = 0;
        for (int j = 0; j < groups; j++) {
            for (int i = 0; i < n; i++) {
                double v = value(values[i], j);
                totals[j] += stacked ? Math.abs(v) : 0;
                low = Math.min(low, v);
                high = Math.max(high, v);
            }
            high = Math.max(high, barType == 5 ? 100 : totals[j]);
        }
        Rectangle plot = paintScale(g, w, h, low, high, groups, true, xScaleTexts);
        double gw = plot.width / (double) Math.max(1, groups);
        for (int j = 0; j < groups; j++) {
            double base = 0;
            for (int i = 0; i < n; i++) {
                Element element = (Element) elements.get(i);
                double v = value(values[i], j), x = plot.x + j * gw + gw * 0.1, bw = gw * 0.8 / n;
                if (barType == 5) {
                    v = totals[j] == 0 ? 0 : Math.abs(v) * 100 / totals[j];
                }
                if (stacked) {
                    bw = gw * 0.6;
                    x = plot.x + j * gw + gw * 0.2;
                } else if (barType == 4) {
                    bw = gw * 0.8 * (n - i) / n;
                    x = plot.x + j * gw + (gw - bw) / 2;
                } else {
                    x += i * bw;
                }
                double y0 = y(stacked ? base : 0), y1 = y(stacked ? base + v : v);
                base += stacked ? v : 0;
                Shape bar = view.createTransformedShape(new Rectangle2D.Double(x, Math.min(y0, y1), bw, Math.abs(y1 - y0)));
                if (element.isSelected()) {
                    bar = AffineTransform.getTranslateInstance(0, -selectedOffset).createTransformedShape(bar);
                }
                fill(g, bar, element, color(element), true);
                valueText(g, value(values[i], j), bar.getBounds2D().getCenterX(), bar.getBounds2D().getMinY());
            }
        }
    }
}
