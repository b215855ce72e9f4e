// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

import java.awt.*;
import java.awt.geom.*;
import java.util.ArrayList;
import java.util.List;
import twaver.*;

/**
 * Axes spread around a circle, one polygon per element through its values on the axes.
 */
public class RadarChart extends twaver.chart.AbstractChart {

    private List axes = new ArrayList();
    private boolean shapeFillGradient = true, axisTextVisible = true, scaleMajorTextVisible = true;
    private int inflexionStyle = 1;
    private Color axisColor = Color.GRAY;
    private double cx, cy;

    public RadarChart() {
    }
    public void addAxis(Object axis) {
        axes.add(axis);
        repaint();
    }
    public void setShapeFillGradient(boolean gradient) {
        shapeFillGradient = gradient;
        repaint();
    }
    public void setAxisTextVisible(boolean visible) {
        axisTextVisible = visible;
        repaint();
    }
    public int getInflexionStyle() {
        return inflexionStyle;
    }
    public void setInflexionStyle(int style) {
        inflexionStyle = style;
        repaint();
    }
    public void setAxisColor(Color color) {
        axisColor = color;
        repaint();
    }
    public void setScaleMajorTextVisible(boolean visible) {
        scaleMajorTextVisible = visible;
        repaint();
    }

    private Point2D point(int i, double r) {
        double a = Math.PI / 2 - 2 * Math.PI * i / axes.size();
        return new Point2D.Double(cx + Math.cos(a) * r, cy - Math.sin(a) * r);
    }

    private GeneralPath polygon(double[] radius) {
        GeneralPath path = new GeneralPath();
        for (int i = 0; i < radius.length; i++) {
            Point2D p = point(i, radius[i]);
            if (i == 0) {
                path.moveTo(p.getX(), p.getY());
            } else {
                path.lineTo(p.getX(), p.getY());
            }
        }
        path.closePath();
        return path;
    }

    void paintChart(Graphics2D g, int w, int h) {
        int n = axes.size();
        FontMetrics fm = g.getFontMetrics();
        cx = w / 2.0;
        cy = h / 2.0;
        double r = Math.max(4, Math.min(w, h) / 2.0 - (axisTextVisible ? fm.getHeight() + 2 : 4));
        double[] radius = new double[n];
        g.setColor(axisColor);
        for (int ring = 1; ring <= 4; ring++) {
            java.util.Arrays.fill(radius, r * ring / 4);
            g.draw(polygon(radius));
        }
        for (int i = 0; i < n; i++) {
            RadarAxis axis = (RadarAxis) axes.get(i);
            Point2D p = point(i, r), t = point(i, r + fm.getHeight() / 2.0 + 2);
            g.setColor(axisColor);
            g.draw(new Line2D.Double(cx, cy, p.getX(), p.getY()));
            g.setColor(getForeground());
            if (axisTextVisible) {
                g.drawString(axis.name, (float) (t.getX() - fm.stringWidth(axis.name) / 2.0), (float) (t.getY() + fm.getAscent() / 2.0 - 1));
            }
            for (int ring = 1; scaleMajorTextVisible && i == 0 && ring <= 4; ring++) {
                g.drawString(format(axis.min + (axis.max - axis.min) * ring / 4), (float) cx + 2, (float) point(0, r * ring / 4).getY());
            }
        }
        List elements = elements();
        for (int e = 0; e < elements.size() && n > 0; e++) {
            Element element = (Element) elements.get(e);
            List values = values(element);
            for (int i = 0; i < n; i++) {
                RadarAxis axis = (RadarAxis) axes.get(i);
                radius[i] = r * Math.max(0, Math.min(1, (value(values, i) - axis.min) / (axis.max - axis.min)));
            }
            Color color = color(element), clear = new Color(color.getRed(), color.getGreen(), color.getBlue(), 96);
            GeneralPath shape = polygon(radius);
            fill(g, shape, element, shapeFillGradient ? (Paint) new RadialGradientPaint((float) cx, (float) cy, (float) r,
                    new float[] {0, 1}, new Color[] {new Color(255, 255, 255, 0), clear}) : clear, false);
            g.setColor(color);
            g.draw(shape);
            for (int i = 0; i < n; i++) {
                Point2D p = point(i, radius[i]);
                g.fill(marker(inflexionStyle, p.getX(), p.getY(), 6));
                valueText(g, value(values, i), p.getX(), p.getY() - 3);
            }
        }
    }
}
