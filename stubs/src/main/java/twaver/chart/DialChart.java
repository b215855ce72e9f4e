// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

import java.awt.*;
import java.awt.geom.*;
import java.util.List;
import twaver.*;

/**
 * A 270 degree dial from zero to a rounded maximum, with one needle per element.
 */
public class DialChart extends twaver.chart.AbstractChart {

    private boolean scaleInside;

    public DialChart() {
    }
    public void setScaleInside(boolean inside) {
        scaleInside = inside;
        repaint();
    }

    void paintChart(Graphics2D g, int w, int h) {
        List elements = elements();
        double max = 0;
        for (int i = 0; i < elements.size(); i++) {
            max = Math.max(max, ((Element) elements.get(i)).getChartValue());
        }
        max = nice(max);
        FontMetrics fm = g.getFontMetrics();
        double cx = w / 2.0, cy = h / 2.0, r = Math.max(4, Math.min(w, h) / 2.0 - (scaleInside ? 4 : fm.getHeight() + 4));
        g.setColor(getForeground());
        g.draw(new Arc2D.Double(cx - r, cy - r, 2 * r, 2 * r, -45, 270, Arc2D.OPEN));
        for (int i = 0; i <= 10; i++) {
            double a = Math.toRadians(225 - 27 * i), c = Math.cos(a), s = -Math.sin(a);
            g.draw(new Line2D.Double(cx + c * r * 0.92, cy + s * r * 0.92, cx + c * r, cy + s * r));
            if (i % 2 == 0) {
                String text = format(max * i / 10);
                double t = scaleInside ? r * 0.72 : r + fm.getHeight() / 2.0 + 2;
                g.drawString(text, (float) (cx + c * t - fm.stringWidth(text) / 2.0), (float) (cy + s * t + fm.getAscent() / 2.0 - 1));
            }
        }
        for (int i = 0; i < elements.size(); i++) {
            Element element = (Element) elements.get(i);
            double a = Math.toRadians(225 - 270 * Math.max(0, Math.min(1, element.getChartValue() / max)));
            Line2D needle = new Line2D.Double(cx, cy, cx + Math.cos(a) * r * 0.85, cy - Math.sin(a) * r * 0.85);
            g.setColor(color(element));
            g.setStroke(new BasicStroke(2));
            g.draw(needle);
            g.setStroke(new BasicStroke(1));
            outline(g, new BasicStroke(6).createStrokedShape(needle), element);
            valueText(g, element.getChartValue(), cx + Math.cos(a) * r * 0.5, cy - Math.sin(a) * r * 0.5);
        }
        g.setColor(getForeground());
        g.fill(marker(1, cx, cy, 6));
    }
}
