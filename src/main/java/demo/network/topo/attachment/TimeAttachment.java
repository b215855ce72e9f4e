/*
 * Shows the element's "currentTime" client property as a medium-style time in a green-on-black
 * label, placed with position 3 and an 18 pixel y offset. The constructor shows the current value
 * at once, and elementPropertyChange refreshes the label only when that property changes.
 */
package demo.network.topo.attachment;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JLabel;

import twaver.TWaverUtil;
import twaver.network.ui.ComponentAttachment;
import twaver.network.ui.ElementUI;

/**
 * Attachment showing the time held in the element's "currentTime" client property; it follows
 * every change of that property.
 */
public class TimeAttachment extends ComponentAttachment {

    /**
     * The placeholder stays until the property holds a Date.
     */
    private JLabel label = new JLabel("--:--:--", JLabel.CENTER);

    public TimeAttachment(String name, ElementUI ui) {
        super(name, ui);
        label.setOpaque(true);
        label.setBackground(Color.BLACK);
        label.setForeground(Color.GREEN);
        label.setFont(TWaverUtil.getFont(1, 14.0F));
        showTime();
        setPosition(3);
        setYOffset(18);
        setWidth(90);
        setHeight(24);
        setComponent(label);
    }

    private void showTime() {
        Object time = element.getClientProperty("currentTime");
        // Any other value, including null, leaves the previous text in place rather than clearing
        // it.
        if (time instanceof Date) {
            // getTimeInstance uses the default locale, so the text's layout depends on where the
            // program runs.
            label.setText(DateFormat.getTimeInstance(DateFormat.MEDIUM).format((Date) time));
        }
    }

    public void elementPropertyChange(PropertyChangeEvent evt) {
        super.elementPropertyChange(evt);
        if ("currentTime".equals(TWaverUtil.getPropertyName(evt))) {
            showTime();
        }
    }
}
