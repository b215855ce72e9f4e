/*
 * Tracks the mouse over a chart: the element under the pointer is shown in the chart's title label
 * as its name, formatted value and a dollar sign on that element's colour, and it becomes the data
 * box's selection.
 */
package demo.chart.gdp;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JLabel;

import twaver.Element;
import twaver.TWaverConst;
import twaver.chart.AbstractChart;

public class MouseListener extends MouseMotionAdapter {
	private AbstractChart chart = null;

	public MouseListener(AbstractChart chart) {
		this.chart = chart;
		JLabel label = this.chart.getTitleLabel();
		// The label is opaque so that the background colour set in mouseMoved is painted.
		label.setOpaque(true);
		label.setForeground(Color.WHITE);
		this.chart.getChartPane().addMouseMotionListener(this);
	}

	public void mouseMoved(MouseEvent e) {
		Element element = this.chart.getElementAt(e.getPoint());
		// Over empty space nothing changes, so the last hovered element stays in the title and
		// selection.
		if (element != null) {
			String value = TWaverConst.DEFAULT_INT_FORMATER.format(element
					.getChartValue());
			JLabel label = this.chart.getTitleLabel();
			label.setText(element.getName() + ":" + value + "$");
			label.setBackground(element.getChartColor());
			this.chart.getDataBox().getSelectionModel()
					.setSelection(element);
		}
	}
}
