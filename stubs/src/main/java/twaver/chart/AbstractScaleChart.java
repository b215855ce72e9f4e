// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

import java.awt.*;
import java.awt.geom.*;
import java.util.ArrayList;
import java.util.List;

/**
 * A chart over an x scale of slots and a y value scale; zoom and translation act on the plot.
 */
public abstract class AbstractScaleChart extends twaver.chart.AbstractChart {

    List xScaleTexts = new ArrayList();
    private Color xScaleTextColor, yAxisTextColor;
    private Font yAxisTextFont;
    private int xScaleTextOrientation = 1;
    boolean xScaleTextVisible = true;
    private boolean xScaleLineVisible, xAxisVisible = true, yAxisVisible = true;
    private String yAxisText;
    double yMin = Double.NaN, yMax = Double.NaN;
    private double yGap = Double.NaN, min, max;
    private Rectangle plot;
    private int slots;
    private boolean centred;
    AffineTransform view;

    /**
     * Draws the axes, the y scale and the x scale texts of count slots (bars sit in the middle of
     * a slot, points on its edge) and clips to the plot, whose rectangle it returns.
     */
    Rectangle paintScale(Graphics2D g, int w, int h, double low, double high, int count, boolean centred, List texts) {
        this.slots = Math.max(1, count);
        this.centred = centred;
        min = Double.isNaN(yMin) ? Math.min(0, low) : yMin;
        max = Double.isNaN(yMax) ? min + nice(high - min) : yMax;
        max = max > min ? max : min + 1;
        double step = Double.isNaN(yGap) || yGap <= 0 || (max - min) / yGap > 50 ? nice((max - min) / 5) : yGap;
        double first = Math.ceil(min / step - 1e-9) * step + 0.0; // + 0.0 turns -0 into 0
        g.setFont(getFont());
        FontMetrics fm = g.getFontMetrics();
        int left = 6, bottom = 6, textHeight = 0;
        for (double v = first; yAxisVisible && v <= max + step / 1000; v += step) {
            left = Math.max(left, fm.stringWidth(tick(v)) + 8);
        }
        for (int i = 0; xScaleTextVisible && i < texts.size(); i++) {
            textHeight = Math.max(textHeight, xScaleTextOrientation == 1 ? fm.getHeight() : fm.stringWidth(String.valueOf(texts.get(i))));
        }
        bottom += textHeight;
        plot = new Rectangle(left, fm.getHeight() + 2, Math.max(1, w - left - 10), Math.max(1, h - fm.getHeight() - 2 - bottom));
        view = new AffineTransform();
        view.translate(plot.x + translateX, plot.y + plot.height + translateY);
        view.scale(zoomX, zoomY);
        view.translate(-plot.x, -(plot.y + plot.height));
        Color grid = new Color(getForeground().getRed(), getForeground().getGreen(), getForeground().getBlue(), 48);
        for (double v = first; v <= max + step / 1000; v += step) {
            int y = (int) view.transform(new Point2D.Double(0, y(v)), null).getY();
            if (y >= plot.y && y <= plot.y + plot.height) {
                g.setColor(grid);
                g.drawLine(plot.x, y, plot.x + plot.width, y);
                g.setColor(getForeground());
                if (yAxisVisible) {
                    g.drawString(tick(v), plot.x - 4 - fm.stringWidth(tick(v)), y + fm.getAscent() / 2 - 1);
                }
            }
        }
        for (int i = 0; i < slots; i++) {
            int x = (int) view.transform(new Point2D.Double(xAt(i), 0), null).getX();
            if (x < plot.x || x > plot.x + plot.width) {
                continue;
            }
            if (xScaleLineVisible) {
                g.setColor(grid);
                g.drawLine(x, plot.y, x, plot.y + plot.height);
            }
            if (xScaleTextVisible && i < texts.size()) {
                String text = String.valueOf(texts.get(i));
                Graphics2D tg = (Graphics2D) g.create();
                tg.setColor(xScaleTextColor != null ? xScaleTextColor : getForeground());
                tg.translate(x, plot.y + plot.height + 4);
                if (xScaleTextOrientation != 1) {
                    tg.rotate(Math.PI / 2);
                    tg.drawString(text, 0, fm.getAscent() / 2);
                } else {
                    tg.drawString(text, -fm.stringWidth(text) / 2, fm.getAscent());
                }
                tg.dispose();
            }
        }
        g.setColor(getForeground());
        if (xAxisVisible) {
            g.drawLine(plot.x, plot.y + plot.height, plot.x + plot.width, plot.y + plot.height);
        }
        if (yAxisVisible) {
            g.drawLine(plot.x, plot.y, plot.x, plot.y + plot.height);
        }
        if (yAxisText != null) {
            g.setFont(yAxisTextFont != null ? yAxisTextFont : getFont());
            g.setColor(yAxisTextColor != null ? yAxisTextColor : getForeground());
            g.drawString(yAxisText, 2, g.getFontMetrics().getAscent());
        }
        g.clipRect(plot.x, 0, plot.width + 1, plot.y + plot.height + 1);
        return plot;
    }

    /**
     * A scale value shortened with K, M, G or T.
     */
    private static String tick(double value) {
        int unit = 0;
        while (Math.abs(value) >= 1000 && unit < 4) {
            value /= 1000;
            unit++;
        }
        return format(value) + "KMGT".substring(Math.max(0, unit - 1), unit);
    }

    double xAt(int i) {
        if (centred) {
            return plot.x + (i + 0.5) * plot.width / slots;
        }
        return plot.x + (slots < 2 ? 0 : i * plot.width / (double) (slots - 1));
    }

    double y(double value) {
        return plot.y + plot.height - (value - min) / (max - min) * plot.height;
    }

    public void setXScaleTextList(List texts) {
        xScaleTexts = texts == null ? new ArrayList() : new ArrayList(texts);
        repaint();
    }
    public void addXScaleText(String text) {
        xScaleTexts.add(text);
        repaint();
    }
    public void setXScaleTextColor(Color color) {
        xScaleTextColor = color;
        repaint();
    }
    public void setXScaleTextOrientation(int orientation) {
        xScaleTextOrientation = orientation;
        repaint();
    }
    public void setXScaleTextVisible(boolean visible) {
        xScaleTextVisible = visible;
        repaint();
    }
    public void setXScaleLineVisible(boolean visible) {
        xScaleLineVisible = visible;
        repaint();
    }
    public void setXAxisVisible(boolean visible) {
        xAxisVisible = visible;
        repaint();
    }
    public void setYAxisVisible(boolean visible) {
        yAxisVisible = visible;
        repaint();
    }
    public void setYAxisText(String text) {
        yAxisText = text;
        repaint();
    }
    public void setYAxisTextColor(Color color) {
        yAxisTextColor = color;
        repaint();
    }
    public void setYAxisTextFont(Font font) {
        yAxisTextFont = font;
        repaint();
    }
    public void setYScaleMinValue(double value) {
        yMin = value;
        repaint();
    }
    public void setYScaleMaxValue(double value) {
        yMax = value;
        repaint();
    }
    public void setYScaleValueGap(double gap) {
        yGap = gap;
        repaint();
    }
}
