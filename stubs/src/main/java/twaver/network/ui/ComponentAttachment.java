// Stand-in for the outside component library, written from this project's calls.
package twaver.network.ui;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Stamps a Swing component at its position beside the element; double click minimizes it to its icon.
 */
public class ComponentAttachment extends Attachment {

    private JComponent component;
    private int position;
    private int xOffset;
    private int yOffset;
    private int width = -1;
    private int height = -1;
    private float alpha = 1;
    private boolean minimizable;
    private boolean minimized;
    private Icon minimizedIcon;
    private boolean bodyVisible = true;
    private boolean shadowVisible;
    private boolean borderVisible;
    private Color borderColor = Color.BLACK;
    private Stroke borderStroke = new BasicStroke();

    public ComponentAttachment(String name, ElementUI ui) {
        super(name, ui);
    }
    public ComponentAttachment(String name, ElementUI ui, boolean systemAdd, boolean managed) {
        this(name, ui);
    }

    public void setComponent(JComponent component) {
        this.component = component;
        repaint();
    }

    /**
     * At the attachment's own position, else at the element's attachment position (the centre when neither is set).
     */
    public Rectangle getBounds() {
        Number at = (Number) element.getClientProperty("attachment.position");
        int position = this.position == 0 && at != null ? at.intValue() : this.position;
        if (minimized) {
            return place(position, minimizedIcon.getIconWidth(), minimizedIcon.getIconHeight(), xOffset, yOffset);
        }
        if (component == null) {
            return null;
        }
        Dimension size = component.getPreferredSize();
        return place(position, width < 0 ? size.width : width, height < 0 ? size.height : height, xOffset, yOffset);
    }

    public void paint(Graphics2D g2d) {
        Rectangle b = getBounds();
        if (b == null) {
            return;
        }
        if (minimized) {
            minimizedIcon.paintIcon(network.getCanvas(), g2d, b.x, b.y);
            return;
        }
        Graphics2D g = (Graphics2D) g2d.create();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        if (shadowVisible) {
            g.setColor(new Color(0, 0, 0, 60));
            g.fillRect(b.x + 4, b.y + 4, b.width, b.height);
        }
        if (bodyVisible) {
            g.setColor(new Color(255, 255, 225));
            g.fillRect(b.x, b.y, b.width, b.height);
        }
        network.paintComponent(g, component, b.x, b.y, b.width, b.height);
        if (borderVisible) {
            g.setColor(borderColor);
            if (borderStroke != null) {
                g.setStroke(borderStroke);
            }
            g.drawRect(b.x, b.y, b.width - 1, b.height - 1);
        }
        g.dispose();
    }

    /**
     * Deepest child of the component under the mouse (mouse event in canvas pixels).
     */
    public Component getComponentAt(MouseEvent e) {
        Rectangle b = getBounds();
        if (b == null || minimized) {
            return null;
        }
        Point p = network.getLogicalPoint(e.getPoint());
        component.setBounds(0, 0, b.width, b.height);
        component.validate();
        return SwingUtilities.getDeepestComponentAt(component, p.x - b.x, p.y - b.y);
    }

    public void performAction(int actionType, MouseEvent e) {
        if (actionType == 2 && minimizable && minimizedIcon != null) {
            minimized = !minimized;
            repaint();
        }
    }

    /**
     * Called for every property change of the element.
     */
    public void elementPropertyChange(PropertyChangeEvent evt) {
        update();
    }
    protected void update() {
        repaint();
    }
    private void repaint() {
        network.getCanvas().repaint();
    }
    public void invalidate() {
        if (component != null) {
            component.invalidate();
        }
    }
    /**
     * True to paint above every element rather than right after its own.
     */
    public boolean isShownOnTop() {
        return false;
    }
    public boolean isMinimized() {
        return minimized;
    }
    public boolean isShrinked() {
        return minimized;
    }
    public void setMinimizable(boolean minimizable) {
        this.minimizable = minimizable;
    }
    public void setMinimizedIcon(Icon icon) {
        this.minimizedIcon = icon;
    }
    public void setClosable(boolean closable) {
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setXOffset(int offset) {
        this.xOffset = offset;
    }
    public void setYOffset(int offset) {
        this.yOffset = offset;
    }
    public void setWidth(int width) {
        this.width = width;
        repaint();
    }
    public void setHeight(int height) {
        this.height = height;
        repaint();
    }
    public void setSize(Dimension size) {
        setWidth(size.width);
        setHeight(size.height);
    }
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
    public void setStyle(int style) {
    }
    public void setBodyVisible(boolean visible) {
        this.bodyVisible = visible;
    }
    public void setShadowVisible(boolean visible) {
        this.shadowVisible = visible;
    }
    public void setBorderVisible(boolean visible) {
        this.borderVisible = visible;
    }
    public void setBorderColor(Color color) {
        this.borderColor = color;
    }
    public void setBorderStroke(Stroke stroke) {
        this.borderStroke = stroke;
    }
}
