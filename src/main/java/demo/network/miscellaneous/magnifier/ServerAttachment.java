/*
 * Builds a small panel of three progress bars that show the element's cpu, memory and traffic
 * client properties as percentages. The constructor creates the bars in KEYS order and fills each
 * from its property, then sizes the attachment to the panel. After that, elementPropertyChange
 * refreshes only the bar whose key matches the changed property's name. KEYS, COLORS and bars
 * share one index, so their lengths and orders must stay in step.
 */
package demo.network.miscellaneous.magnifier;

import java.awt.Color;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

import twaver.TWaverUtil;
import twaver.network.ui.ComponentAttachment;
import twaver.network.ui.ElementUI;

/**
 * Shows the server's cpu, memory and traffic client properties as three bars, each following
 * its property as it changes.
 */
public class ServerAttachment extends ComponentAttachment {

	private static final String[] KEYS = { "cpu", "memory", "traffic" };

	private static final Color[] COLORS = { Color.RED, Color.GREEN, Color.CYAN };

	private JProgressBar[] bars = new JProgressBar[KEYS.length];

	public ServerAttachment(String name, ElementUI ui) {
		super(name, ui);
		JPanel panel = TWaverUtil.createVerticalPanel(1);
		panel.setOpaque(false);
		for (int i = 0; i < KEYS.length; i++) {
			bars[i] = new JProgressBar(0, 100);
			bars[i].setStringPainted(true);
			bars[i].setPreferredSize(new Dimension(90, 13));
			bars[i].setForeground(COLORS[i]);
			bars[i].setFont(TWaverUtil.getFont(0, 9.0F));
			panel.add(bars[i]);
			updateBar(i);
		}
		// Sized only after all bars are added, so the attachment takes the preferred size of the
		// three stacked 90 by 13 bars.
		setSize(panel.getPreferredSize());
		setComponent(panel);
	}

	private void updateBar(int index) {
		Object value = element.getClientProperty(KEYS[index]);
		// A missing or non-numeric value shows as 0, and a number is rounded, so 42.6 shows as
		// 43%. The bar's model clamps values to 0..100, but the text keeps the unclamped figure,
		// so 150 fills the bar and reads 150%.
		int percent = value instanceof Number ? (int) Math.round(((Number) value).doubleValue()) : 0;
		bars[index].setValue(percent);
		bars[index].setString(KEYS[index] + " " + percent + "%");
	}

	public void elementPropertyChange(PropertyChangeEvent evt) {
		super.elementPropertyChange(evt);
		String name = TWaverUtil.getPropertyName(evt);
		for (int i = 0; i < KEYS.length; i++) {
			if (KEYS[i].equals(name)) {
				updateBar(i);
			}
		}
	}
}
