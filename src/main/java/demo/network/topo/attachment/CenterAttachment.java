/*
 * Shows a text label as a borderless, bodiless attachment sized just around its text. The text,
 * color and position come from three protected methods, which updateLabel reads in the constructor
 * and again on every update; here they return "123456", red and 1. When getLabelContent returns
 * null, paint draws nothing and getBounds returns null.
 */
package demo.network.topo.attachment;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.SwingConstants;

import twaver.network.ui.ComponentAttachment;
import twaver.network.ui.ElementUI;
import twaver.swing.RotatableLabel;

public class CenterAttachment extends ComponentAttachment {

    /**
     * Each attachment has its own label: the network paints it when the attachment is painted,
     * so a shared label would show the last text set on every attachment.
     */
    private final RotatableLabel label = new RotatableLabel(2) {

        {
            setHorizontalAlignment(SwingConstants.CENTER);
        }
    };

    public CenterAttachment(String name, ElementUI ui) {
        super(name, ui);
        updateLabel();
        setComponent(label);
    }

    /**
     * Reads the three hooks on every call, so an override that returns changing values takes
     * effect on the next update.
     */
    private void updateLabel() {
        label.setText(getLabelContent());
        label.setForeground(getLabelColor());
        setPosition(getLabelPosition());
        setBorderVisible(false);
        setClosable(false);
        setBodyVisible(false);
        setShadowVisible(false);
        setStyle(1);
        setXOffset(0);
        setYOffset(0);
        // Adds 4 px in each dimension; for example, a 50x14 preferred label gives a 54x18
        // attachment.
        Dimension size = label.getPreferredSize();
        setWidth(size.width + 4);
        setHeight(size.height + 4);
    }

    protected int getLabelPosition() {
        return 1;
    }

    protected String getLabelContent() {
        return "123456";
    }

    protected Color getLabelColor() {
        return Color.RED;
    }

    /**
     * invalidate() runs after updateLabel has set the new width and height, and before
     * super.update(), which sees the refreshed label.
     */
    protected void update() {
        updateLabel();
        invalidate();
        super.update();
    }

    @Override
    public void paint(Graphics2D g2d) {
        // A null text skips painting entirely, matching getBounds, which returns null in the same
        // case.
        String text = getLabelContent();
        if(text!=null){
            super.paint(g2d);
        }
    }
    
    @Override
    public Rectangle getBounds() {
        String text = getLabelContent();
        if(text==null){
            return null;
        }
        return super.getBounds();
    }
    
 
}
