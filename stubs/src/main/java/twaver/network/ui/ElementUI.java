// Stand-in for the outside component library, written from this project's calls.
package twaver.network.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import twaver.AlarmSeverity;
import twaver.AlarmState;
import twaver.BTSAntenna;
import twaver.Element;
import twaver.Generator;
import twaver.Group;
import twaver.Link;
import twaver.ShapeNode;
import twaver.ShapeSubNetwork;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.network.TNetwork;

/**
 * Paints one element on a network in logical coordinates: body, selection and alarm balloon; the label
 * is the first of its attachments.
 */
public class ElementUI {

    /** Network client property keys the stand-in shares between the network and its element UIs. */
    public static final String LABEL_GENERATOR = "ElementUI.labelGenerator";
    public static final String ALARM_LABEL_GENERATOR = "ElementUI.alarmLabelGenerator";
    public static final String LINK_GAP = "ElementUI.parallelLinkGap";

    static final JLabel STAMP = new JLabel();

    protected TNetwork network;
    private Element element;
    LabelAttachment labelAttachment;
    private Map attachments = new LinkedHashMap();

    public ElementUI(TNetwork network, Element element) {
        this.network = network;
        this.element = element;
        labelAttachment = new LabelAttachment(this);
    }

    public Element getElement() {
        return element;
    }

    public void paint(Graphics2D g2d) {
        if (element instanceof Link) {
            paintLink(g2d);
        } else {
            paintShape(g2d);
        }
        paintAlarm(g2d);
    }

    /**
     * Body and selection frame of a node-like element.
     */
    void paintShape(Graphics2D g2d) {
        Rectangle b = getBounds();
        paintBodyShape(g2d, b);
        paintBorderLine(g2d, b);
        paintSelection(g2d, b);
        List points = getPoints();
        for (int i = 0; element.isSelected() && i < points.size(); i++) {
            Point2D point = (Point2D) points.get(i);
            g2d.fillRect((int) point.getX() - 3, (int) point.getY() - 3, 6, 6);
        }
    }

    /**
     * The points of a shape node (none for other elements).
     */
    public List getPoints() {
        return element instanceof ShapeNode ? ((ShapeNode) element).getPoints() : new ArrayList();
    }

    /**
     * A shape node's points joined by type: 1 polyline, 2 polygon, 3 quadratic, 5 cubic curve; null below two points.
     */
    private Shape pointsShape() {
        List points = getPoints();
        if (points.size() < 2) {
            return null;
        }
        int type = (int) number("shape.node.type", 1);
        int step = type == 3 ? 2 : type == 5 ? 3 : 1;
        GeneralPath path = new GeneralPath();
        Point2D p = (Point2D) points.get(0);
        path.moveTo((float) p.getX(), (float) p.getY());
        for (int i = 1; i < points.size(); i += step) {
            Point2D a = (Point2D) points.get(i);
            Point2D b = (Point2D) points.get(Math.min(i + 1, points.size() - 1));
            Point2D c = (Point2D) points.get(Math.min(i + 2, points.size() - 1));
            if (step == 1) {
                path.lineTo((float) a.getX(), (float) a.getY());
            } else if (step == 2) {
                path.quadTo((float) a.getX(), (float) a.getY(), (float) b.getX(), (float) b.getY());
            } else {
                path.curveTo((float) a.getX(), (float) a.getY(), (float) b.getX(), (float) b.getY(), (float) c.getX(), (float) c.getY());
            }
        }
        if (type == 2) {
            path.closePath();
        }
        return path;
    }

    /**
     * Custom drawn shape, else the image, else a plain rounded box.
     */
    void paintBodyShape(Graphics2D g2d, Rectangle b) {
        Shape points = pointsShape();
        if (points != null) {
            Color fill = (Color) style("custom.draw.fill.color");
            if (fill != null && Boolean.TRUE.equals(style("custom.draw.fill"))) {
                g2d.setColor(fill);
                g2d.fill(points);
            }
            Color outline = (Color) style("custom.draw.outline.color");
            Object stroke = style("custom.draw.outline.stroke");
            g2d.setColor(outline == null ? Color.BLACK : outline);
            g2d.setStroke(stroke == null ? new BasicStroke() : TUIManager.getStrokeByType(stroke.toString()));
            g2d.draw(points);
            g2d.setStroke(new BasicStroke());
            return;
        }
        Icon image = getImage();
        boolean customDraw = Boolean.TRUE.equals(style("custom.draw"));
        if (image != null && !customDraw) {
            g2d.drawImage(((ImageIcon) image).getImage(), b.x, b.y, b.width, b.height, network.getCanvas());
            return;
        }
        Shape shape = element instanceof BTSAntenna ? beam() : customDraw ? customShape(b)
                : new RoundRectangle2D.Double(b.x, b.y, b.width, b.height, 8, 8);
        if (element instanceof ShapeSubNetwork) {
            shape = ((ShapeSubNetwork) element).getShape();
            shape = AffineTransform.getTranslateInstance(b.x - shape.getBounds().x, b.y - shape.getBounds().y).createTransformedShape(shape);
        }
        Color fill = (Color) style(element instanceof BTSAntenna ? "body.color" : "custom.draw.fill.color");
        fill = fill == null ? new Color(120, 160, 220) : fill;
        Color gradient = (Color) style("custom.draw.gradient.color");
        if (gradient != null && Boolean.TRUE.equals(style("custom.draw.gradient"))) {
            g2d.setPaint(new GradientPaint(b.x, b.y, fill, b.x, b.y + b.height, gradient));
        } else {
            g2d.setColor(fill);
        }
        g2d.fill(shape);
        if (!Boolean.FALSE.equals(style("custom.draw.outline"))) {
            Color outline = (Color) style("custom.draw.outline.color");
            g2d.setColor(outline == null ? Color.DARK_GRAY : outline);
            g2d.setStroke(new BasicStroke());
            g2d.draw(shape);
        }
    }

    /**
     * An antenna's beam: a sector from its station's centre, beam width wide around the beam direction (degrees
     * clockwise from east), power long.
     */
    private Shape beam() {
        BTSAntenna antenna = (BTSAntenna) element;
        Point c = center(element.getParent());
        int r = antenna.getPower();
        return new Arc2D.Double(c.x - r, c.y - r, 2 * r, 2 * r, -antenna.getBeamDirection() - antenna.getBeamWidth() / 2.0,
                antenna.getBeamWidth(), Arc2D.PIE);
    }

    /**
     * Shape factories: 1 ellipse, 10 triangle, 11 star, others rectangle.
     */
    private Shape customShape(Rectangle b) {
        Number factory = (Number) style("custom.draw.shape.factory");
        int type = factory == null ? 0 : factory.intValue();
        if (type == 1) {
            return new Ellipse2D.Double(b.x, b.y, b.width, b.height);
        }
        if (type != 10 && type != 11) {
            return b;
        }
        int n = type == 10 ? 3 : 10;
        Polygon polygon = new Polygon();
        for (int i = 0; i < n; i++) {
            double r = type == 11 && i % 2 == 1 ? 0.2 : 0.5;
            double a = -Math.PI / 2 + i * 2 * Math.PI / n;
            polygon.addPoint((int) (b.getCenterX() + Math.cos(a) * r * b.width), (int) (b.getCenterY() + Math.sin(a) * r * b.height));
        }
        return polygon;
    }

    /**
     * The element's border colour around the body, unless the border is switched off.
     */
    void paintBorderLine(Graphics2D g2d, Rectangle b) {
        Color border = (Color) style("border.color");
        if (border != null && !Boolean.FALSE.equals(style("border.visible"))) {
            g2d.setColor(border);
            g2d.setStroke(new BasicStroke());
            g2d.drawRect(b.x, b.y, b.width - 1, b.height - 1);
        }
    }

    void paintSelection(Graphics2D g2d, Rectangle b) {
        if (element.isSelected()) {
            g2d.setColor(Color.BLUE);
            g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] {3, 3}, 0));
            g2d.drawRect(b.x - 2, b.y - 2, b.width + 3, b.height + 3);
            g2d.setStroke(new BasicStroke());
        }
    }

    void paintLink(Graphics2D g2d) {
        Line2D line = getLine();
        float w = number("link.width", 2);
        if (element.isSelected()) {
            drawLine(g2d, line, new Color(0, 0, 255, 90), w + 6, false);
        }
        Color outline = (Color) style("link.outline.color");
        if (outline != null) {
            drawLine(g2d, line, outline, w + 2 * number("link.outline.width", 1), false);
        }
        Color color = (Color) style("link.color");
        Object dash = style("link.style");
        drawLine(g2d, line, color == null ? Color.DARK_GRAY : color, w, dash != null && !"solid".equals(dash));
        if (Boolean.TRUE.equals(style("link.flowing"))) {
            Color flowing = (Color) style("link.flowing.color");
            drawLine(g2d, line, flowing == null ? Color.BLACK : flowing, number("link.flowing.width", 1) / 2, true);
        }
    }

    private void drawLine(Graphics2D g2d, Line2D line, Color color, float width, boolean dashed) {
        g2d.setColor(color);
        g2d.setStroke(dashed ? new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] {6, 4}, 0)
                : new BasicStroke(width));
        g2d.draw(line);
        g2d.setStroke(new BasicStroke());
    }

    private float number(String key, float defaultValue) {
        Number value = (Number) style(key);
        return value == null ? defaultValue : value.floatValue();
    }

    /**
     * Alarm colour around the body and a balloon with the alarm label (generator or count and nick name).
     */
    void paintAlarm(Graphics2D g2d) {
        AlarmState state = element.getAlarmState();
        AlarmSeverity severity = state.getHighestNewAlarmSeverity();
        if (severity == null) {
            severity = state.getPropagateSeverity();
        }
        if (severity == null) {
            return;
        }
        Rectangle b = getBounds();
        g2d.setColor(severity.getColor());
        g2d.setStroke(new BasicStroke(2));
        if (element instanceof Link) {
            g2d.draw(getLine());
        } else if (element instanceof BTSAntenna) {
            g2d.draw(beam());
        } else {
            g2d.drawRect(b.x - 1, b.y - 1, b.width + 1, b.height + 1);
        }
        g2d.setStroke(new BasicStroke());
        Generator generator = (Generator) network.getClientProperty(ALARM_LABEL_GENERATOR);
        Object text;
        if (generator != null) {
            text = generator.generate(this);
        } else {
            int count = state.getNewAlarmCount(severity);
            text = count == 0 ? null : count + severity.getNickName() + (state.hasLessSevereNewAlarms() ? "+" : "");
        }
        if (text == null) {
            return;
        }
        Font font = (Font) style("alarm.balloon.text.font");
        STAMP.setText(text.toString());
        STAMP.setFont(font != null ? font : g2d.getFont().deriveFont(Font.BOLD));
        STAMP.setForeground(Color.BLACK);
        STAMP.setBackground(severity.getColor());
        STAMP.setOpaque(true);
        java.awt.Dimension size = STAMP.getPreferredSize();
        Point at = element instanceof Link ? center(getLine().getBounds()) : new Point(b.x + b.width, b.y);
        at.translate((int) number("alarm.balloon.xoffset", 0) - size.width / 2, (int) number("alarm.balloon.yoffset", 0) - size.height - 2);
        network.paintComponent(g2d, STAMP, at.x, at.y, size.width, size.height);
        STAMP.setOpaque(false);
        Color outline = (Color) style("alarm.balloon.outline.color");
        if (outline != null) {
            g2d.setColor(outline);
            g2d.drawRect(at.x, at.y, size.width - 1, size.height - 1);
        }
    }

    /**
     * Logical bounds of the body (line bounds for links).
     */
    public Rectangle getBounds() {
        if (element instanceof Link) {
            return getLine().getBounds();
        }
        if (element instanceof BTSAntenna) {
            return beam().getBounds2D().getBounds();
        }
        Shape points = pointsShape();
        if (points != null) {
            Rectangle r = points.getBounds();
            r.grow(2, 2);
            return r;
        }
        return nodeBounds(element);
    }

    /**
     * Hit test in logical coordinates; transparent image pixels miss when the network says so.
     */
    public boolean contains(int x, int y) {
        if (element instanceof Link) {
            return getLine().ptSegDist(x, y) <= 4;
        }
        if (element instanceof BTSAntenna) {
            return beam().contains(x, y);
        }
        Rectangle b = getBounds();
        Icon image = getImage();
        if (!b.contains(x, y) || image == null || !network.isElementTransparentAreaSelectable()) {
            return b.contains(x, y);
        }
        BufferedImage pixel = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = pixel.createGraphics();
        g.drawImage(((ImageIcon) image).getImage(), b.x - x, b.y - y, b.width, b.height, null);
        g.dispose();
        return (pixel.getRGB(0, 0) >>> 24) != 0;
    }

    static Rectangle nodeBounds(Element e) {
        if (e instanceof Group && ((Group) e).isExpand() && !e.getChildren().isEmpty()) {
            Rectangle r = null;
            for (Iterator it = e.getChildren().iterator(); it.hasNext();) {
                Element child = (Element) it.next();
                if (!(child instanceof Link)) {
                    Rectangle c = nodeBounds(child);
                    r = r == null ? c : r.union(c);
                }
            }
            if (r != null) {
                r.grow(10, 10);
                return r;
            }
        }
        return new Rectangle(e.getX(), e.getY(), Math.max(e.getWidth(), 1), Math.max(e.getHeight(), 1));
    }

    /**
     * Centre to centre; links sharing both ends are spread apart by the network's parallel link gap.
     */
    Line2D getLine() {
        Link link = (Link) element;
        Point from = center(link.getFrom());
        Point to = center(link.getTo());
        List bundle = network.getDataBox().getBundledLinks(link);
        double length = Math.max(1, from.distance(to));
        Number gap = (Number) network.getClientProperty(LINK_GAP);
        double shift = link.isLinkBundleExpand() ? (bundle.indexOf(link) - (bundle.size() - 1) / 2.0) * (gap == null ? 12 : gap.intValue()) : 0;
        double dx = -(to.y - from.y) / length * shift;
        double dy = (to.x - from.x) / length * shift;
        return new Line2D.Double(from.x + dx, from.y + dy, to.x + dx, to.y + dy);
    }

    private Point center(Element end) {
        if (end == null) {
            return new Point();
        }
        return center(nodeBounds(end));
    }

    private static Point center(Rectangle r) {
        return new Point((int) r.getCenterX(), (int) r.getCenterY());
    }

    Icon getImage() {
        Icon image = element.getImage();
        if (image == null && element.getIcon() != null) {
            image = TWaverUtil.getImageIcon(element.getIcon());
        }
        return image;
    }

    Object style(String key) {
        return element.getClientProperty(key);
    }

    /**
     * The label, then the element's attachments, built by name when first asked for: a registered class,
     * a registered image or a fully qualified class name, each with the (String, ElementUI) constructor.
     */
    public List getAttachments() {
        List names = element.getAttachments();
        List result = new ArrayList();
        result.add(labelAttachment);
        attachments.keySet().retainAll(names);
        for (Iterator it = names.iterator(); it.hasNext();) {
            String name = (String) it.next();
            if (!attachments.containsKey(name)) {
                attachments.put(name, null);
                attachments.put(name, createAttachment(name));
            }
            if (attachments.get(name) != null) {
                result.add(attachments.get(name));
            }
        }
        return result;
    }

    private Attachment createAttachment(String name) {
        Object registered = TUIManager.getRegisteredAttachment(name);
        if (registered == null && "attachment.message".equals(name)) {
            return new MessageAttachment(this);
        }
        if (registered instanceof String) {
            return new ImageAttachment(name, this, (String) registered, 2, 0, 0);
        }
        if (registered instanceof Object[]) {
            Object[] image = (Object[]) registered;
            return new ImageAttachment(name, this, (String) image[0], ((Integer) image[1]).intValue(),
                    ((Integer) image[2]).intValue(), ((Integer) image[3]).intValue());
        }
        try {
            Class type = registered instanceof Class ? (Class) registered : Class.forName(name);
            Constructor constructor = type.getConstructor(new Class[] {String.class, ElementUI.class});
            return (Attachment) constructor.newInstance(new Object[] {name, this});
        } catch (ClassNotFoundException ex) {
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
