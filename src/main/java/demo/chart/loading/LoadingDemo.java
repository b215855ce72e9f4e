/*
 * Times how long it takes to fill a data box with random nodes and then to paint them in a network
 * view, plotting both times per step in a bar chart. The button reads the step count and unit
 * number, disables the controls and calls step. Each step clears the box, loads currentStep ×
 * unitNumber nodes and records the box time. The network's afterPaint callback then records the
 * paint time, decrements currentStep and schedules the next step until the count reaches zero,
 * when the controls are enabled again.
 */
package demo.chart.loading;

import demo.DemoPane;
import demo.chart.ChartPopupMenuGenerator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import twaver.Node;
import twaver.TDataBox;
import twaver.TUIManager;
import twaver.chart.BarChart;
import twaver.network.CanvasPaintAdapter;
import twaver.network.TNetwork;

public class LoadingDemo extends DemoPane implements ActionListener {
	private int stepCount = 5;
	private int unitNumber = 1000;
	private int currentStep = 0;
	/**
	 * A startTime of -1 means no measurement is pending, so repaints between steps add no values.
	 */
	private long startTime = -1;

	private Random random = new Random();
	private TDataBox box = new TDataBox();

	private Node boxLoad = new Node();
	private Node networkLoad = new Node();

	private TDataBox report = new TDataBox();
	private BarChart chart = new BarChart(report);

	private JTextField stepCountField = new JTextField(stepCount + "");
	private JTextField unitNumberField = new JTextField(unitNumber + "");
	private JButton button = new JButton("Press to Start Loading...");
	private TNetwork network = new TNetwork(box);

	private void afterPaintProcess() {
		if (startTime > 0) {
			// startTime was set before the nodes were added, so this value includes the box
			// loading time as well as painting.
			long time = System.currentTimeMillis() - startTime;
			networkLoad.addChartValue(time);
			currentStep--;
			startTime = -1;

			if (currentStep > 0) {
				// Deferred with invokeLater so the next step, which clears the box, runs after the
				// current paint has finished rather than inside it.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						step();
					}
				});
			} else {
				button.setEnabled(true);
				stepCountField.setEnabled(true);
				unitNumberField.setEnabled(true);
			}
		}
	}

	public LoadingDemo() {
		this.network.addCanvasPaintListener(new CanvasPaintAdapter() {
			public void afterPaint(Graphics g) {
				LoadingDemo.this.afterPaintProcess();
			}
		});

		report.addElement(boxLoad);
		report.addElement(networkLoad);

		boxLoad.setName("DataBox Loading Time");
		networkLoad.setName("Network Loading Time");

		boxLoad.putChartColor(Color.BLUE.darker());
		networkLoad.putChartColor(Color.GREEN.darker());

		chart.setYAxisText("Time Consuming (ms)");
		chart.setTitle("TWaver Performamce Report");
		chart.setValueTextFont(TUIManager.getDefaultFont().deriveFont(9f));
		chart.setShadowOffset(0);
		chart.setSelectedOffset(0);
		chart.setBarType(2);
		chart.setXScaleTextOrientation(4);
		chart.setXScaleTextColor(Color.RED);
		chart.setLazyPublishMode(true);
		chart.setPopupMenuGenerator(ChartPopupMenuGenerator.INSTANCE);
		button.addActionListener(this);
		button.setBackground(Color.ORANGE);
		stepCountField.setPreferredSize(new Dimension(80, 20));
		unitNumberField.setPreferredSize(new Dimension(80, 20));
		JPanel controlPane = new JPanel();
		controlPane.add(new JLabel("Step Count"));
		controlPane.add(stepCountField);
		controlPane.add(new JLabel("Unit Number"));
		controlPane.add(unitNumberField);
		controlPane.add(button);
		JPanel pane = new JPanel(new GridLayout(2, 1));
		pane.add(this.network);
		pane.add(this.chart);
		this.add(pane, BorderLayout.CENTER);
		this.add(controlPane, BorderLayout.SOUTH);
	}

	public void actionPerformed(ActionEvent e) {
		button.setEnabled(false);
		stepCountField.setEnabled(false);
		unitNumberField.setEnabled(false);

		// A field that does not parse keeps the previous value and has its text reset to it.
		try {
			this.stepCount = Integer.parseInt(this.stepCountField.getText());
		} catch (Exception ex) {
			this.stepCountField.setText(this.stepCount + "");
		}

		try {
			this.unitNumber = Integer.parseInt(this.unitNumberField.getText());
		} catch (Exception ex) {
			this.unitNumberField.setText(this.unitNumber + "");
		}

		// Series values and x labels are cleared so each run starts a fresh chart; e.g. 5 steps of
		// 1000 give x labels 5000, 4000, 3000, 2000, 1000.
		this.currentStep = this.stepCount;
		this.chart.setXScaleTextList(null);
		this.boxLoad.setChartValues(null);
		this.networkLoad.setChartValues(null);
		this.step();
	}

	private void step() {
		this.box.clear();
		this.startTime = System.currentTimeMillis();
		int sum = this.currentStep * this.unitNumber;

		for (int i = 0; i < sum; i++) {
			Node node = new Node();
			// Coordinates span at least 0..799 and grow with the count: 5000 nodes spread over
			// 0..4999 on each axis.
			int n = sum > 800 ? sum : 800;
			node.setLocation(random.nextInt(n), random.nextInt(n));
			this.box.addElement(node);
		}

		long time = System.currentTimeMillis() - this.startTime;
		this.chart.addXScaleText(sum + "");
		this.boxLoad.addChartValue(time);
	}
}
