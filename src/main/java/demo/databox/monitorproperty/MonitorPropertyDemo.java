/*
 * Shows two nodes joined by a link in a network view, with a bar chart tracking the node
 * coordinates and a line chart tracking the link color. A box-wide element property listener
 * forwards location changes of the two nodes to four bar items. A listener on the link's color
 * client property appends the red, green and blue components of each new color to three line
 * items. Both listeners are registered before the initial setLocation and putLinkColor calls, so
 * those first values already reach the charts. A scheduled task then keeps recoloring the link,
 * which drives the line chart continuously.
 */
package demo.databox.monitorproperty;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JSplitPane;

import twaver.AlarmSeverity;
import twaver.Element;
import twaver.Link;
import twaver.Node;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.TaskAdapter;
import twaver.TaskScheduler;
import twaver.chart.BarChart;
import twaver.chart.Item;
import twaver.chart.LineChart;
import twaver.chart.LineItem;
import twaver.network.TNetwork;

/**
 Monitor the changes of Element properties.
 */
public class MonitorPropertyDemo extends DemoPane {
  LineChart lineChart;
  BarChart barChart;
  TDataBox box = new TDataBox();
  TNetwork network = new TNetwork(box);

  public MonitorPropertyDemo() {
    this.network.setTextureBackground("/demo/resource/images/texture.png");
    this.network.setToolbarByName("default");

    final Node start = new Node("S");
    start.setName("Node A");
    start.setToolTipText("Link start from here.");
    start.putLabelColor(Color.GREEN);
    start.putBorderColor(Color.WHITE);
    start.getAlarmState().setNewAlarmCount(AlarmSeverity.CRITICAL, 2);
    box.addElement(start);

    final Node end = new Node("E");
    end.setName("Node B");
    end.setToolTipText("Link end to here.");
    end.putLabelColor(Color.GREEN);
    end.putBorderColor(Color.WHITE);
    end.getAlarmState().setNewAlarmCount(AlarmSeverity.WARNING, 3);
    box.addElement(end);

    final Link link = new Link("L", start, end);
    link.setLinkType(2);
    link.putLink3D(true);
    link.putLinkWidth(6);
    link.putBorderColor(Color.WHITE);
    box.addElement(link);

    Vector items = new Vector();
    final LineItem red = new LineItem("red", 0d, Color.RED);
    final LineItem green = new LineItem("green", 0d, Color.GREEN);
    final LineItem blue = new LineItem("blue", 0d, Color.BLUE);
    items.addElement(red);
    items.addElement(green);
    items.addElement(blue);
    lineChart = new LineChart(items, "Link Color Value", Color.BLACK, Color.WHITE);

    items = new Vector();
    final Item startX = new Item("startX", 0d, Color.RED);
    final Item startY = new Item("startY", 0d, Color.BLUE);
    final Item endX = new Item("endX", 0d, Color.RED);
    final Item endY = new Item("endY", 0d, Color.BLUE);
    items.addElement(startX);
    items.addElement(startY);
    items.addElement(endX);
    items.addElement(endY);
    barChart = new BarChart(items, "Coordinate", Color.WHITE);

    JSplitPane split1 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, barChart, lineChart);
    JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, this.network, split1);
    split.setDividerLocation(200);
    split.setContinuousLayout(true);
    this.add(split, BorderLayout.CENTER);

    // Fires for any property of any element in the box; only "location" events from start or end
    // update the bars, each bar value and tooltip taking the x or y of the new location.
    box.addElementPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        if (e.getPropertyName().equals("location")) {
          Element element = (Element) e.getSource();

          if (element == start) {
            Point location = element.getLocation();
            startX.setValue(location.x);
            startY.setValue(location.y);
            startX.setToolTipText("startX=" + location.x);
            startY.setToolTipText("startY=" + location.y);
          }

          if (element == end) {
            Point location = element.getLocation();
            endX.setValue(location.x);
            endY.setValue(location.y);
            endX.setToolTipText("endX=" + location.x);
            endY.setToolTipText("endY=" + location.y);
          }
        }
      }
    });

    // Registered on the link alone and keyed to the link color client property that putLinkColor
    // below sets.
    link.addPropertyChangeListener("CP:link.color", new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        Element element = (Element) e.getSource();

        if (element == link) {
          Color color = (Color) e.getNewValue();
          red.addValue(color.getRed());
          green.addValue(color.getGreen());
          blue.addValue(color.getBlue());
          // Keeps the line chart to a sliding window: once more than 30 values are held, the
          // oldest is dropped, so after the 31st color the count falls back to 30.
          if (lineChart.valueCount() > 30) {
            lineChart.removeHead(1);
          }
        }
      }
    });

    // Start moves to (100, 100) and end to (400, 50), so the bars begin at startX 100, startY 100,
    // endX 400 and endY 50; the two colors that follow put the first two points on each line.
    start.setLocation(100, 100);
    end.setLocation(400, 50);
    link.putLinkColor(Color.MAGENTA);
    link.putLinkColor(Color.CYAN);
    TaskScheduler.getInstance().register(new TaskAdapter() {
      public int getInterval() {
        return 1000;
      }

      public void run(long time) {
        // Skips recoloring while the network view is not on screen, so no color changes are pushed
        // while the demo is hidden.
        if (!network.isShowing()) {
          return;
        }
        int r = TWaverUtil.getRandomInt(255);
        int g = TWaverUtil.getRandomInt(255);
        int b = TWaverUtil.getRandomInt(255);
        link.putLinkColor(new Color(r, g, b));
      }
    });
  }
}
