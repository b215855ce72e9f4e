// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

import java.awt.*;
import java.awt.geom.*;
import java.util.List;
import twaver.*;

/**
 * One bar per element, filled to its chart value taken as a percentage and split into segments.
 */
public class PercentChart extends twaver.chart.AbstractChart {

    private boolean gradient;
    private Font percentLabelFont = new Font("Dialog", Font.BOLD, 11);
    private Color percentLabelColor;
    private int segmentCount = 1;

    public PercentChart() {
    }
    public void setGradient(boolean gradient) {
        this.gradient = gradient;
        repaint();
    }
    public void setPercentLabelFont(Font font) {
        percentLabelFont = font;
        repaint();
    }
    public void setPercentLabelColor(Color color) {
        percentLabelColor = color;
        repaint();
    }
    public void setSegmentCount(int count) {
        segmentCount = count;
        repaint();
    }

    void paintChart(Graphics2D g, int w, int h) {
        List elements = elements();
        g.setFont(percentLabelFont);
        FontMetrics fm = g.getFontMetrics();
        double row = h / (double) Math.max(1, elements.size()), bh = Math.max(2, row * 0.6), bw = Math.max(1, w - 12 - fm.stringWidth("100%"));
        for (int i = 0; i < elements.size(); i++) {
            Element element = (Element) elements.get(i);
            double p = Math.max(0, Math.min(1, element.getChartValue() / 100)), y = i * row + (row - bh) / 2;
            Color color = color(element);
            g.setColor(getForeground());
            g.draw(new Rectangle2D.Double(4, y, bw, bh));
            fill(g, new Rectangle2D.Double(4, y, bw * p, bh), element,
                    gradient ? (Paint) new GradientPaint(0, (float) y, color.brighter(), 0, (float) (y + bh), color.darker()) : color, false);
            g.setColor(new Color(255, 255, 255, 160));
            for (int k = 1; k < segmentCount; k++) {
                g.draw(new Line2D.Double(4 + bw * k / segmentCount, y, 4 + bw * k / segmentCount, y + bh));
            }
            g.setFont(percentLabelFont);
            g.setColor(percentLabelColor != null ? percentLabelColor : getForeground());
            g.drawString(format(p * 100) + "%", (float) (8 + bw), (float) (y + bh / 2 + fm.getAscent() / 2.0 - 1));
        }
    }
}
