/*
 * Builds a demo pane with a network view of chart-drawing elements next to an editable property
 * sheet, and both use the same data box. The constructor first registers sheet categories, enum
 * editors, bean info files and attachment classes. It then builds the GUI, fills the box with
 * eight chart elements and starts the layout. Each chart element keeps its own private TDataBox of
 * random series under the "elementattachment.chartbox" client property. The layout code forbids
 * dragging and records the mouse position in a static field. It also resizes the shared static
 * attachment size on resize and runs a timer that circles the unselected elements around the
 * selected one.
 */
package demo.chart.attachment;

import demo.DemoPane;
import demo.chart.attachment.chartattachment.BarElementAttachcment;
import demo.chart.attachment.chartattachment.BubbleElementAttachcment;
import demo.chart.attachment.chartattachment.DialElementAttachment;
import demo.chart.attachment.chartattachment.ElementAttachment;
import demo.chart.attachment.chartattachment.LineElementAttachcment;
import demo.chart.attachment.chartattachment.PercentElementAttachment;
import demo.chart.attachment.chartattachment.PieElementAttachment;
import demo.chart.attachment.chartattachment.RadarElementAttachment;
import demo.chart.attachment.element.BarElement;
import demo.chart.attachment.element.BubbleElement;
import demo.chart.attachment.element.ChartAttachmentElement;
import demo.chart.attachment.element.DialElement;
import demo.chart.attachment.element.LineElement;
import demo.chart.attachment.element.PercentElement;
import demo.chart.attachment.element.PieElement;
import demo.chart.attachment.element.RadarElement;
import demo.chart.attachment.element.ScaleChartElement;
import demo.chart.attachment.element.XYScaleChartElement;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JSplitPane;
import javax.swing.Timer;

import twaver.Element;
import twaver.EnumType;
import twaver.EnumTypeManager;
import twaver.MovableFilter;
import twaver.Node;
import twaver.TDataBox;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.chart.BarChart;
import twaver.chart.Bubble;
import twaver.chart.RadarAxis;
import twaver.network.TNetwork;
import twaver.table.Category;
import twaver.table.TPropertySheet;
import twaver.table.TPropertySheetPane;

/**
 * Demo pane that owns the shared data box and the timer-driven rotation state.
 */
public class ChartAttachmentDemo extends DemoPane {

	/**
	 * The network draws this box and the sheet edits it, so the selection made in the network
	 * decides which element the sheet shows and which one the timer centers.
	 */
	private TDataBox box = new TDataBox();
	private TNetwork network = new TNetwork(box);
	private TPropertySheet sheet = new TPropertySheet(box);

	/**
	 * Registration runs before initBox, so the chart element classes and attachment keys already
	 * have their property descriptions when the elements are created.
	 */
	public ChartAttachmentDemo() {
		registerChartAttributes();
		initGUI();
		initBox();
		doNetworkLayout();
	}

	/**
	 * Lays out a split pane with the network on the left and the property sheet on the right, with
	 * the divider placed 800 pixels from the left.
	 */
	private void initGUI() {
		network.getToolbar().setVisible(false);
		network.setTextureBackground("/demo/chart/attachment/background.png");
		sheet.setFillIndent(false);
		sheet.setIndentOpaque(false);
		sheet.setEditable(true);
		sheet.getTableHeader().setPreferredSize(new Dimension(0, 30));
		TPropertySheetPane sheetPane = new TPropertySheetPane(sheet);
		JSplitPane pane = new JSplitPane();
		pane.setDividerSize(6);
		pane.setLeftComponent(network);
		pane.setRightComponent(sheetPane);
		pane.setDividerLocation(800);
		setLayout(new BorderLayout());
		add(pane, BorderLayout.CENTER);
	}

	/**
	 * Sets up everything the property sheet and the network need to show and edit the chart
	 * elements: the categories, the enum types for the integer-coded properties, the bean info for
	 * each element class and the attachment class for each chart key.
	 */
	private void registerChartAttributes() {
		Category.registerCategory("chart.chart", "Chart");
		Category.registerCategory("chart.abstractchart", "AbstractChart", false);
		Category.registerCategory("chart.scalechart", "ScaleChart", false);
		Category.registerCategory("chart.xyscalechart", "XYScaleChart", false);
		Category.registerCategory("chart.bar", "Bar", true);
		Category.registerCategory("chart.dial", "Dial", true);
		Category.registerCategory("chart.percent", "Percent", true);
		Category.registerCategory("chart.pie", "Pie", true);
		Category.registerCategory("chart.radar", "Radar", true);
		Category.registerCategory("chart.line", "Line", true);
		Category.registerCategory("chart.bubble", "Bubble", true);
		Category.registerCategory("chart.legend", "Legend", false);

		// Each EnumType pairs the integer stored in a chart property with the label the sheet
		// shows for it.
		EnumTypeManager.getInstance().registerEnumTypes("DialType",
				new EnumType[] { new EnumType(1, "Whole"), new EnumType(2, "Arc") });

		EnumTypeManager.getInstance().registerEnumTypes("RadarRingStyle",
				new EnumType[] { new EnumType(2, "Ellipse"),
						new EnumType(1, "Line") });

		EnumTypeManager.getInstance().registerEnumTypes("PercentMarkerStartPostion", new EnumType[] {
				new EnumType(1, "Edge"),
				new EnumType(2, "Bottom") });

		// The codes here are not in label order. For example "Top" is 2 and "Inner Top" is 3, so
		// each label must stay paired with its own code.
		EnumTypeManager.getInstance().registerEnumTypes("PercentMarkerPostion",
				new EnumType[] { new EnumType(1, "Default"),
						new EnumType(2, "Top"),
						new EnumType(4, "Bottom"),
						new EnumType(6, "Left"),
						new EnumType(8, "Right"),
						new EnumType(10, "Inner Default"),
						new EnumType(3, "Inner Top"),
						new EnumType(5, "Inner Bottom"),
						new EnumType(7, "Inner Left"),
						new EnumType(9, "Inner Right") });

		EnumTypeManager.getInstance().registerEnumTypes("DialScaleStyle",
				new EnumType[] { new EnumType(2, "Ball"),
						new EnumType(1, "Line") });

		EnumTypeManager.getInstance().registerEnumTypes("PercentType",
				new EnumType[] { new EnumType(1, "Horizontal"),
						new EnumType(2, "Vertical") });

		EnumTypeManager.getInstance().registerEnumTypes("BarType",
				new EnumType[] { new EnumType(1, "Default"),
						new EnumType(2, "Group"), new EnumType(4, "Layer"),
						new EnumType(5, "Percent"), new EnumType(3, "Stack") });

		EnumTypeManager.getInstance().registerEnumTypes("LineType",
				new EnumType[] { new EnumType(1, "Default"),
						new EnumType(2, "Area"), new EnumType(3, "Pole") });

		EnumTypeManager.getInstance().registerEnumTypes("InflexionStyle",
				new EnumType[] { new EnumType(1, "Circle"),
						new EnumType(2, "Diamond"),
						new EnumType(3, "Rectangle"),
						new EnumType(4, "Triangle") });

		// Registers bean info for the base element class first. The XML files below then add
		// attributes level by level down the class chain: the abstract chart, then the scale and
		// XY scale charts, then each concrete chart.
		TWaverUtil.registerBeanInfoWithoutDefault(ChartAttachmentElement.class);

		// 2. Register a configuration file of "AbstractChart" Attributes.
		TWaverUtil.registerBeanInfo(ChartAttachmentElement.class,
				"/demo/chart/attachment/config/AbstractChart.xml");

		// 3. Register a configuration file of "Scale Chart" Attributes.
		TWaverUtil.registerBeanInfo(ScaleChartElement.class,
				"/demo/chart/attachment/config/AbstractScaleChart.xml");

		// 4. Register a configuration file of "XY Scale Chart" Attributes.
		TWaverUtil.registerBeanInfo(
				XYScaleChartElement.class,
				"/demo/chart/attachment/config/AbstractXYScaleChart.xml");
		// 5. Register a configuration file of "Pie Chart" Attributes.
		TWaverUtil.registerBeanInfo(PieElement.class, "/demo/chart/attachment/config/PieChart.xml");

		// 6. Register a configuration file of "Dial Chart" Attributes.
		TWaverUtil.registerBeanInfo(DialElement.class, "/demo/chart/attachment/config/DialChart.xml");

		// 7. Register a configuration file of "Percent Chart" Attributes.
		TWaverUtil.registerBeanInfo(PercentElement.class, "/demo/chart/attachment/config/PercentChart.xml");

		// 8. Register a configuration file of "Radar Chart" Attributes.
		TWaverUtil.registerBeanInfo(RadarElement.class, "/demo/chart/attachment/config/RadarChart.xml");

		// 9. Register a configuration file of "Bar Chart" Attributes.
		TWaverUtil.registerBeanInfo(BarElement.class, "/demo/chart/attachment/config/BarChart.xml");

		// 10. Register a configuration file of "Line Chart" Attributes.
		TWaverUtil.registerBeanInfo(LineElement.class, "/demo/chart/attachment/config/LineChart.xml");

		// 11. Register a configuration file of "Bubble Chart" Attributes.
		TWaverUtil.registerBeanInfo(BubbleElement.class, "/demo/chart/attachment/config/BubbleChart.xml");

		// Each attachment key is bound to the class that draws that chart type on its element.
		TUIManager.registerAttachment("elementattachment.pie",
				PieElementAttachment.class);
		TUIManager.registerAttachment("elementattachment.dial",
				DialElementAttachment.class);
		TUIManager.registerAttachment("elementattachment.percent",
				PercentElementAttachment.class);
		TUIManager.registerAttachment("elementattachment.radar",
				RadarElementAttachment.class);
		TUIManager.registerAttachment("elementattachment.bar",
				BarElementAttachcment.class);
		TUIManager.registerAttachment("elementattachment.line",
				LineElementAttachcment.class);
		TUIManager.registerAttachment("elementattachment.bubble",
				BubbleElementAttachcment.class);

	}

	/**
	 * The grouped bar element is kept in a variable so its chart can be adjusted after it joins
	 * the box. It is added seventh, between the radar and bubble elements.
	 */
	private void initBox() {
		Element barListElement = createBarListElement();
		box.addElement(createBarElement());
		box.addElement(createDialElement());
		box.addElement(createPercentElement());
		box.addElement(createPieElement());
		box.addElement(createLineElement());
		box.addElement(createRadarElement());
		box.addElement(barListElement);
		box.addElement(createBubbleListElement());

		// This cast needs the element's business object to be a BarChart. Bar type 2 is the code
		// registered above as "Group", and the value labels are hidden.
		BarChart chart = (BarChart) barListElement.getBusinessObject();
		chart.setBarType(2);
		chart.setValueTextVisible(false);
	}

	/**
	 * Builds four bubble series named e1 to e4, each with its own bubble style taken from the
	 * style array. Each series gets nine bubbles at x = 10, 20, ..., 90, with a random y between
	 * 10 and 90 and size 6.
	 */
	private Element createBubbleListElement() {
		int[] style = { 2, 1, 3, 4 };
		BubbleElement element = new BubbleElement();
		// This local box hides the field, so these nodes go into the element's own chart box and
		// never into the network's box.
		TDataBox box = new TDataBox();
		for (int i = 0, len = style.length; i < len; i++) {
			Element node = new Node();
			node.setName("e" + (i + 1));
			node.putChartColor(TWaverUtil.getRandomColor());
			node.putChartBubbleStyle(style[i]);
			for (int j = 1; j < 10; j++) {
				Bubble bubble = new Bubble(j * 10, 10 + (80) * Math.random(), 6);
				node.addChartBubble(bubble);

			}
			box.addElement(node);
		}
		element.putClientProperty("elementattachment.chartbox", box);
		return element;
	}

	private Element createBarListElement() {
		BarElement barElement = new BarElement();
		// 2 series of 3 values each, every value in 0..99, labelled 1..3 on the x scale.
		TDataBox box = this.getValuesListBox(2, 3, 100);
		barElement.putClientProperty("elementattachment.chartbox", box);
		barElement.putClientProperty("scaleelementattribute.xscaletextlist", getScaleList(3));
		return barElement;
	}

	/**
	 * Three line series of ten random values each, in 0..99, with x-axis labels "1" to "10".
	 */
	private Element createLineElement() {
		LineElement lineElement = new LineElement();
		TDataBox box = this.getValuesListBox(3, 10, 100);
		lineElement.putClientProperty("elementattachment.chartbox", box);
		lineElement.putClientProperty("scaleelementattribute.xscaletextlist", getScaleList(10));
		return lineElement;
	}

	/**
	 * Two radar series of five values each, one value for each of the five axes built by
	 * getRadarScaleList.
	 */
	private Element createRadarElement() {
		RadarElement radarElement = new RadarElement();
		TDataBox box = this.getValuesListBox(2, 5, 100);
		radarElement.putClientProperty("elementattachment.chartbox", box);
		radarElement.putClientProperty("radarelementattachment.radaraxislist", getRadarScaleList(5));
		// Radar axis scale list.
		return radarElement;
	}

	/**
	 * Five single-value nodes, each value drawn from the range documented on getValueBox.
	 */
	private Element createBarElement() {
		BarElement barElement = new BarElement();
		TDataBox box = this.getValueBox(5, 100);
		barElement.putClientProperty("elementattachment.chartbox", box);

		return barElement;
	}

	private Element createDialElement() {
		DialElement dialElement = new DialElement();
		TDataBox box = this.getValueBox(3, 100);
		dialElement.putClientProperty("elementattachment.chartbox", box);
		return dialElement;
	}

	/**
	 * Three single-value nodes. One of them is picked at random and given percent style 3, so the
	 * node that gets it can change from run to run.
	 */
	private Element createPercentElement() {
		PercentElement percentElement = new PercentElement();
		TDataBox box = this.getValueBox(3, 100);
		box.getRandomElement().putChartPercentStyle(3);
		percentElement.putClientProperty("elementattachment.chartbox", box);

		return percentElement;
	}

	private Element createPieElement() {
		PieElement pieElement = new PieElement();
		TDataBox box = this.getValueBox(5, 100);
		pieElement.putClientProperty("elementattachment.chartbox", box);

		return pieElement;
	}

	/**
	 * Builds axes named "1" to the given count, each spanning 0 to 100. A count of 0 gives an
	 * empty list.
	 */
	private List getRadarScaleList(int radarScaleCount) {
		List list = new ArrayList();
		for (int i = 1; i <= radarScaleCount; i++) {
			RadarAxis axis = new RadarAxis(i + "", 0, 100);
			list.add(axis);
		}
		return list;
	}

	/**
	 * Builds x-scale labels "1" to the given count as strings, in order. A count of 0 gives an
	 * empty list.
	 */
	private List getScaleList(int scaleCount) {
		List list = new ArrayList();
		for (int i = 1; i <= scaleCount; i++) {
			list.add(i + "");
		}
		return list;
	}

	/**
	 * Creates nodes named e1 to e{elementCount}, each with a random color and valuesCount values.
	 * Each value is maxValue times a random number, cut down to an int, so a maxValue of 100 gives
	 * values from 0 to 99.
	 */
	private TDataBox getValuesListBox(int elementCount, int valuesCount, double maxValue) {
		TDataBox box = new TDataBox();
		for (int i = 1; i <= elementCount; i++) {
			Node node = new Node();
			node.setName("e" + i);
			node.putChartColor(TWaverUtil.getRandomColor());
			for (int j = 0; j < valuesCount; j++) {
				node.addChartValue((int) (maxValue * Math.random()));
			}
			box.addElement(node);
		}
		return box;
	}

	/**
	 * Gives each node one value from maxValue/4 up to just under maxValue. With 100 this is 25 +
	 * 75 × random, which becomes 25..99 after truncation, so no slice or bar is tiny.
	 */
	private TDataBox getValueBox(int count, double maxValue) {
		TDataBox box = new TDataBox();
		for (int i = 1; i <= count; i++) {
			Node node = new Node();
			node.setName("e" + i);
			node.putChartValue((int) (maxValue / 4 + maxValue * 3 / 4 * Math.random()));
			node.putChartColor(TWaverUtil.getRandomColor());

			box.addElement(node);
		}
		return box;
	}

	/**
	 * Last pointer position on the network canvas, in canvas pixels. It stays null until the
	 * pointer first moves and goes back to null when the pointer leaves the canvas.
	 */
	public static Point MOUSELOCATION = null;

	/**
	 * Wires up the mouse tracking, the resize handling and the rotation timer. The timer updates
	 * every element position on each tick, so manual moves are blocked.
	 */
	private void doNetworkLayout() {
		network.addMovableFilter(new MovableFilter() {

			// Every element is reported as not movable, so dragging can never fight with the
			// positions the timer sets.
			public boolean isMovable(Element element) {
				return false;
			}

		});
		network.getCanvas().addMouseMotionListener(new MouseMotionListener() {

			public void mouseMoved(MouseEvent e) {
				MOUSELOCATION = e.getPoint();
			}

			public void mouseDragged(MouseEvent e) {
				MOUSELOCATION = e.getPoint();
			}

		});
		network.getCanvas().addMouseListener(new MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				MOUSELOCATION = null;
			}
		});
		network.addComponentListener(new ComponentAdapter() {

			// Derives the shared attachment size from the smaller of width−100 and height−100. For
			// example, a 900×700 network gives 600, so the width is 120 and the height is 85.
			// Because these are static fields, every attachment uses the new size.
			public void componentResized(ComponentEvent e) {
				Dimension networkSize = network.getSize();
				double w = networkSize.width - 100;
				double h = networkSize.height - 100;

				double ellipseSize = w > h ? h : w;

				ElementAttachment.AttachmentWidth = (int) (ellipseSize / 5);
				ElementAttachment.AttachmentHeight = (int) (ellipseSize / 7);

				// Fires a "location" property change on the selected element, if there is one, so
				// that its listeners are notified after the size change. The true and false values
				// only make old and new differ.
				if (box.getLastSelectedElement() != null) {
					box.getLastSelectedElement().firePropertyChange("location", Boolean.TRUE, Boolean.FALSE);
				}

			}

		});

		// Rotates the unselected elements around the center; the selected one stays in the middle.
		Timer timer = new Timer(100, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Skips the tick while the canvas is hidden, so nothing moves when the demo is not
				// on screen.
				if (!network.getCanvas().isShowing()) {
					return;
				}
				// Turns the ring by 2 degrees each 100 ms tick, so a full turn takes 180 ticks, or
				// 18 seconds.
				startAngle = startAngle + 2;
				Dimension networkSize = network.getSize();
				List elements = box.getAllElements();
				// The selected element is left out of the ring, so the ring spacing is computed
				// over the other elements only.
				if (box.getLastSelectedElement() != null) {
					elements.remove(box.getLastSelectedElement());
				}
				// Keeps one attachment width and height of margin on each side. The smaller of the
				// two spans becomes the ring diameter, so the ring stays a circle.
				double w = networkSize.width - 2 * ElementAttachment.AttachmentWidth;
				double h = networkSize.height - 2 * ElementAttachment.AttachmentHeight;

				double ellipseSize = w > h ? h : w;

				Point2D.Double center = new Point2D.Double(networkSize.width / 2, networkSize.height / 2);

				// Spreads the elements evenly around the ring. With seven unselected elements they
				// sit 360/7 ≈ 51.4 degrees apart, starting from startAngle. With no elements the
				// loop does not run.
				for (int i = 0, elementCount = elements.size(); i < elementCount; i++) {
					ChartAttachmentElement element = (ChartAttachmentElement) elements.get(i);

					double x = center.x + ellipseSize / 2 * Math.cos((startAngle + (360.0 / elementCount) * i) * Math.PI
							/ 180);
					double y = center.y + ellipseSize / 2 * Math.sin((startAngle + (360.0 / elementCount) * i) * Math.PI
							/ 180);

					// Dividing by the zoom turns the screen-pixel position into model coordinates,
					// so the ring stays centered on screen at any zoom level.
					element.setCenterLocation(x / network.getZoom(), y / network.getZoom());
				}
				// The selected element is placed at the screen center, which is inside the ring.
				if (box.getLastSelectedElement() != null) {
					box.getLastSelectedElement().setCenterLocation(networkSize.width / 2 / network.getZoom(),
							networkSize.height / 2 / network.getZoom());
				}
			}

		});
		timer.start();
	}

	/**
	 * Rotation angle in degrees. It keeps growing because cos and sin repeat every 360 degrees, so
	 * it never needs to wrap.
	 */
	private double startAngle = 0;
}
