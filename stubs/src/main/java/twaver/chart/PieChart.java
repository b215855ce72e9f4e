// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

import java.awt.*;
import java.awt.geom.*;
import java.util.List;
import twaver.*;

/**
 * One sector per element, sized by its chart value; in 3D the disc is tilted and given depth.
 */
public class PieChart extends twaver.chart.AbstractChart {

    private boolean threeD;

    public PieChart() {
    }
    public PieChart(TDataBox box) {
        setDataBox(box);
    }
    public boolean is3D() {
        return threeD;
    }
    public void set3D(boolean b) {
        threeD = b;
        repaint();
    }

    void paintChart(Graphics2D g, int w, int h) {
        List elements = elements();
        double total = 0;
        for (int i = 0; i < elements.size(); i++) {
            total += Math.abs(((Element) elements.get(i)).getChartValue());
        }
        double pw = Math.max(1, Math.min(w, h) - 16), ph = threeD ? pw * 0.6 : pw, depth = threeD ? pw * 0.1 : 0;
        double x = (w - pw) / 2, y = (h - ph - depth) / 2;
        for (int k = (int) depth; k >= 0; k--) {
            double start = 90;
            for (int i = 0; i < elements.size(); i++) {
                Element element = (Element) elements.get(i);
                double extent = total == 0 ? 0 : -360 * Math.abs(element.getChartValue()) / total;
                Arc2D arc = new Arc2D.Double(x, y + k, pw, ph, start, extent, Arc2D.PIE);
                if (k > 0) {
                    g.setColor(color(element).darker());
                    g.fill(arc);
                } else {
                    fill(g, arc, element, color(element), false);
                    double a = Math.toRadians(start + extent / 2);
                    valueText(g, element.getChartValue(), x + pw / 2 * (1 + 0.65 * Math.cos(a)), y + ph / 2 * (1 - 0.65 * Math.sin(a)) + 5);
                }
                start += extent;
            }
        }
    }
}
