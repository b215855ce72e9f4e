// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

import java.awt.*;
import java.awt.event.*;
import java.awt.geom.*;
import java.awt.image.BufferedImage;
import java.beans.*;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.*;
import java.util.List;
import javax.imageio.ImageIO;
import javax.swing.*;
import org.jfree.graphics2d.svg.SVGGraphics2D;
import org.jfree.graphics2d.svg.SVGUtils;
import twaver.*;

/**
 * A title label, a chart pane that draws the visible elements of the data box and a legend pane.
 */
public abstract class AbstractChart extends javax.swing.JComponent implements twaver.TView {

    private static final String[] SIDES = {BorderLayout.NORTH, BorderLayout.WEST, BorderLayout.SOUTH, BorderLayout.EAST};

    private TDataBox box;
    private JLabel titleLabel = new JLabel("", SwingConstants.CENTER);
    private JPanel body = new JPanel(new BorderLayout());
    private List hits = new ArrayList();
    private Comparator sortComparator;
    private PopupMenuGenerator popupMenuGenerator;
    private boolean enableXZoom = true, enableYZoom = true, enableXTranslate = true, enableYTranslate = true;
    double zoomX = 1, zoomY = 1, translateX, translateY;
    private boolean backgroundVisible, antialias = true;
    private Color backgroundFillColor;
    Color valueTextColor;
    Font valueTextFont = new Font("Dialog", Font.PLAIN, 10);
    boolean valueTextVisible = true;
    private int legendOrientation = 3, legendLayout;
    private Color highlightBackground = new Color(255, 255, 0, 96), highlightForeground = Color.BLACK;
    int shadowOffset = 2;

    private JComponent chartPane = new JComponent() {
        protected void paintComponent(Graphics g) {
            paintPane((Graphics2D) g);
        }
        public String getToolTipText(MouseEvent e) {
            Element element = getElementAt(e.getPoint());
            if (element instanceof BaseElement && ((BaseElement) element).getToolTipText() != null) {
                return ((BaseElement) element).getToolTipText();
            }
            return element == null ? null : element.getName();
        }
    };

    private JComponent legendPane = new JComponent() {
        public Dimension getPreferredSize() {
            return legend(null);
        }
        protected void paintComponent(Graphics g) {
            legend((Graphics2D) g);
        }
    };

    private final Listener listener = new Listener();

    public AbstractChart() {
        setLayout(new BorderLayout());
        setOpaque(true);
        setBackground(Color.WHITE);
        setForeground(Color.BLACK);
        setFont(new Font("Dialog", Font.PLAIN, 11));
        body.setOpaque(false);
        body.add(chartPane, BorderLayout.CENTER);
        body.add(legendPane, SIDES[2]);
        add(titleLabel, BorderLayout.NORTH);
        add(body, BorderLayout.CENTER);
        chartPane.setToolTipText("");
        MouseAdapter mouse = new MouseAdapter() {
            private Point last;
            public void mousePressed(MouseEvent e) {
                last = e.getPoint();
                popup(e);
            }
            public void mouseReleased(MouseEvent e) {
                popup(e);
            }
            public void mouseDragged(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e) && last != null) {
                    translateX += enableXTranslate ? e.getX() - last.x : 0;
                    translateY += enableYTranslate ? e.getY() - last.y : 0;
                    last = e.getPoint();
                    chartPane.repaint();
                }
            }
            public void mouseWheelMoved(MouseWheelEvent e) {
                double f = e.getWheelRotation() < 0 ? 1.25 : 0.8;
                zoomX *= enableXZoom ? f : 1;
                zoomY *= enableYZoom ? f : 1;
                chartPane.repaint();
            }
        };
        chartPane.addMouseListener(mouse);
        chartPane.addMouseMotionListener(mouse);
        chartPane.addMouseWheelListener(mouse);
        setDataBox(new TDataBox());
    }

    private void popup(MouseEvent e) {
        if (e.isPopupTrigger() && popupMenuGenerator != null) {
            JPopupMenu menu = popupMenuGenerator.generate(this, e);
            if (menu != null) {
                menu.show(chartPane, e.getX(), e.getY());
            }
        }
    }

    /**
     * Repaints on every box change; events of a box swapped out only cause a harmless repaint.
     */
    private class Listener implements DataBoxListener, DataBoxSelectionListener, PropertyChangeListener {
        public void elementAdded(DataBoxEvent event) {
            refresh();
        }
        public void elementRemoved(DataBoxEvent event) {
            refresh();
        }
        public void elementsCleared(DataBoxEvent event) {
            refresh();
        }
        public void selectionChanged(DataBoxSelectionEvent e) {
            refresh();
        }
        public void propertyChange(PropertyChangeEvent evt) {
            if (evt.getSource() instanceof Element) {
                elementChanged((Element) evt.getSource());
            }
            refresh();
        }
    }

    /**
     * Puts the elements of the items into the box, so the items' changes reach the chart.
     */
    void addItems(Vector items, String title, Color background) {
        for (int i = 0; i < items.size(); i++) {
            box.addElement(((Item) items.get(i)).element);
        }
        setTitle(title);
        setBackground(background);
    }

    void elementChanged(Element element) {
    }

    void refresh() {
        legendPane.revalidate();
        legendPane.repaint();
        chartPane.repaint();
    }

    public TDataBox getDataBox() {
        return box;
    }
    public void setDataBox(TDataBox box) {
        this.box = box;
        box.addDataBoxListener(listener);
        box.addElementPropertyChangeListener(listener);
        box.getSelectionModel().addDataBoxSelectionListener(listener);
        refresh();
    }
    public JLabel getTitleLabel() {
        return titleLabel;
    }
    public void setTitle(String title) {
        titleLabel.setText(title);
    }
    public JComponent getChartPane() {
        return chartPane;
    }
    public JComponent getLegendPane() {
        return legendPane;
    }
    public void setForeground(Color color) {
        super.setForeground(color);
        titleLabel.setForeground(color);
    }

    /**
     * Paints the pane into a scratch image, which records the shapes, and returns the topmost hit.
     */
    public synchronized Element getElementAt(Point point) {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        paintPane(g);
        g.dispose();
        for (int i = hits.size() - 1; i >= 0; i--) {
            Object[] hit = (Object[]) hits.get(i);
            if (((Shape) hit[0]).contains(point)) {
                return (Element) hit[1];
            }
        }
        return null;
    }
    public void setPopupMenuGenerator(PopupMenuGenerator generator) {
        this.popupMenuGenerator = generator;
    }
    public void exportImage(JFileChooser chooser, boolean whole) {
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        JComponent c = whole ? (JComponent) this : chartPane;
        BufferedImage image = new BufferedImage(Math.max(1, c.getWidth()), Math.max(1, c.getHeight()), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        c.print(g);
        g.dispose();
        File file = chooser.getSelectedFile();
        if (!file.getName().toLowerCase().endsWith(".png")) {
            file = new File(file.getPath() + ".png");
        }
        try {
            ImageIO.write(image, "png", file);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    public void exportSVG(String fileName) throws IOException {
        SVGGraphics2D g = new SVGGraphics2D(Math.max(1, getWidth()), Math.max(1, getHeight()));
        print(g);
        SVGUtils.writeToSVG(new File(fileName), g.getSVGElement());
    }
    public void reset() {
        zoomX = 1;
        zoomY = 1;
        translateX = 0;
        translateY = 0;
        chartPane.repaint();
    }
    public boolean isEnableXZoom() {
        return enableXZoom;
    }
    public void setEnableXZoom(boolean b) {
        enableXZoom = b;
    }
    public boolean isEnableYZoom() {
        return enableYZoom;
    }
    public void setEnableYZoom(boolean b) {
        enableYZoom = b;
    }
    public boolean isEnableXTranslate() {
        return enableXTranslate;
    }
    public void setEnableXTranslate(boolean b) {
        enableXTranslate = b;
    }
    public boolean isEnableYTranslate() {
        return enableYTranslate;
    }
    public void setEnableYTranslate(boolean b) {
        enableYTranslate = b;
    }
    public void setBackgroundVisible(boolean visible) {
        backgroundVisible = visible;
        repaint();
    }
    public void setBackgroundFillColor(Color color) {
        backgroundFillColor = color;
        repaint();
    }
    public void setValueTextColor(Color color) {
        valueTextColor = color;
        repaint();
    }
    public void setValueTextFont(Font font) {
        valueTextFont = font;
        repaint();
    }
    public void setValueTextVisible(boolean visible) {
        valueTextVisible = visible;
        repaint();
    }
    public void setLegendOrientation(int orientation) {
        legendOrientation = orientation;
        body.remove(legendPane);
        body.add(legendPane, SIDES[(orientation + 3) % 4]);
        body.revalidate();
    }
    public void setLegendLayout(int layout) {
        legendLayout = layout;
        refresh();
    }
    public void setLegendFont(Font font) {
        legendPane.setFont(font);
        refresh();
    }
    public void setHighlightBackground(Color color) {
        highlightBackground = color;
        repaint();
    }
    public void setHighlightForeground(Color color) {
        highlightForeground = color;
        repaint();
    }
    public void setAntialias(boolean antialias) {
        this.antialias = antialias;
        repaint();
    }
    public void setShadowOffset(int offset) {
        shadowOffset = offset;
        repaint();
    }
    public void setSortComparator(Comparator comparator) {
        sortComparator = comparator;
        refresh();
    }
    public void setLazyPublishMode(boolean lazy) {
        // Swing already folds repaint requests together, so there is nothing to defer.
    }

    protected void paintComponent(Graphics g) {
        if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }

    private synchronized void paintPane(Graphics2D g) {
        hits.clear();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        if (backgroundVisible) {
            g.setColor(backgroundFillColor != null ? backgroundFillColor : getBackground());
            g.fillRect(0, 0, chartPane.getWidth(), chartPane.getHeight());
        }
        g.setFont(getFont());
        paintChart(g, chartPane.getWidth(), chartPane.getHeight());
    }

    /**
     * Draws the visible elements into a pane of the given size.
     */
    abstract void paintChart(Graphics2D g, int w, int h);

    /**
     * The visible elements of the box, in box order or the sort comparator's.
     */
    List elements() {
        List list = new ArrayList();
        for (Iterator it = box.iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (element.isVisible()) {
                list.add(element);
            }
        }
        if (sortComparator != null) {
            Collections.sort(list, sortComparator);
        }
        return list;
    }

    /**
     * The element's value list, or its single chart value (if it has one) when the list is empty.
     */
    static List values(Element element) {
        List list = valueList(element);
        if (list.isEmpty() && element.getClientProperty("chart.value") != null) {
            list.add(new Double(element.getChartValue()));
        }
        return list;
    }

    /**
     * A copy of the value list the element keeps (added with addChartValue).
     */
    static List valueList(Element element) {
        List list = (List) element.getClientProperty("chart.values");
        return list == null ? new ArrayList() : new ArrayList(list);
    }

    static double value(List values, int i) {
        return i < values.size() ? ((Number) values.get(i)).doubleValue() : 0;
    }

    static Color color(Element element) {
        return element.getChartColor() != null ? element.getChartColor() : Color.GRAY;
    }

    static String format(double value) {
        NumberFormat f = NumberFormat.getInstance();
        f.setMaximumFractionDigits(2);
        return f.format(value);
    }

    /**
     * Smallest of 1, 1.2, 1.5, 2, 2.5, 3, 4, 5, 6, 8 times a power of ten that is not below value.
     */
    static double nice(double value) {
        if (value <= 0) {
            return 1;
        }
        double p = Math.pow(10, Math.floor(Math.log10(value)));
        double[] m = {1, 1.2, 1.5, 2, 2.5, 3, 4, 5, 6, 8, 10};
        for (int i = 0; i < m.length - 1; i++) {
            if (m[i] * p >= value) {
                return m[i] * p;
            }
        }
        return 10 * p;
    }

    /**
     * Marker of diameter d: 1 circle, 2 diamond, 3 rectangle, 4 triangle.
     */
    static Shape marker(int style, double x, double y, double d) {
        double r = d / 2;
        if (style == 3) {
            return new Rectangle2D.Double(x - r, y - r, d, d);
        }
        if (style != 2 && style != 4) {
            return new Ellipse2D.Double(x - r, y - r, d, d);
        }
        GeneralPath p = new GeneralPath();
        p.moveTo(x, y - r);
        if (style == 2) {
            p.lineTo(x + r, y);
            p.lineTo(x, y + r);
            p.lineTo(x - r, y);
        } else {
            p.lineTo(x + r, y + r);
            p.lineTo(x - r, y + r);
        }
        p.closePath();
        return p;
    }

    /**
     * Fills a shape of the element, with a shadow if asked, and outlines it and records it for hits.
     */
    void fill(Graphics2D g, Shape s, Element element, Paint paint, boolean shadow) {
        if (shadow && shadowOffset != 0) {
            g.setColor(new Color(0, 0, 0, 60));
            g.fill(AffineTransform.getTranslateInstance(shadowOffset, shadowOffset).createTransformedShape(s));
        }
        g.setPaint(paint);
        g.fill(s);
        outline(g, s, element);
    }

    void outline(Graphics2D g, Shape s, Element element) {
        if (element.isSelected()) {
            Stroke stroke = g.getStroke();
            g.setColor(highlightForeground);
            g.setStroke(new BasicStroke(2));
            g.draw(s);
            g.setStroke(stroke);
        }
        hits.add(new Object[] {s, element});
    }

    /**
     * Draws a value text centred above (x, y) when value texts are visible.
     */
    void valueText(Graphics2D g, double value, double x, double y) {
        if (valueTextVisible) {
            g.setFont(valueTextFont);
            g.setColor(valueTextColor != null ? valueTextColor : getForeground());
            String text = format(value);
            g.drawString(text, (float) (x - g.getFontMetrics().stringWidth(text) / 2.0), (float) y - 2);
        }
    }

    /**
     * Lays out (and, with a graphics, draws) the legend entries; returns the size they take.
     */
    private Dimension legend(Graphics2D g) {
        boolean vertical = legendLayout == 0 ? legendOrientation % 2 == 0 : legendLayout == 2;
        FontMetrics fm = legendPane.getFontMetrics(legendPane.getFont());
        int h = fm.getHeight() + 2, x = 4, y = 2, w = 0;
        for (Iterator it = elements().iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            String name = element.getName() == null ? "" : element.getName();
            int width = h + fm.stringWidth(name) + 6;
            if (g != null) {
                if (element.isSelected()) {
                    g.setColor(highlightBackground);
                    g.fillRect(x - 2, y, width, h);
                }
                g.setColor(color(element));
                g.fillRect(x, y + 2, h - 4, h - 4);
                g.setColor(element.isSelected() ? highlightForeground : getForeground());
                g.drawString(name, x + h, y + fm.getAscent() + 1);
            }
            w = Math.max(w, x + width);
            if (vertical) {
                y += h;
            } else {
                x += width;
            }
        }
        return new Dimension(w + 2, vertical ? y + 2 : h + 4);
    }
}
