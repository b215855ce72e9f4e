/*
 * Builds two route views stacked in a vertical split. The upper route is assembled in code as a
 * chain of eight nodes joined by seven links. The lower route is parsed from an XML resource into
 * a separate data box. The constructor runs both route builders before creating the split, so both
 * views are already populated when they are shown.
 */
package demo.network.topo.route;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.IOException;

import javax.swing.JSplitPane;

import twaver.AlarmSeverity;
import twaver.Link;
import twaver.Node;
import twaver.TDataBox;
import twaver.network.TNetwork;

public class RouteTraceDemo extends DemoPane {

  /**
   * Shared by network1 and initRoute1; the link loop looks nodes up here by ID, so every node must
   * be added before any link is built.
   */
  TDataBox box = new TDataBox();
  TNetwork network1 = new TNetwork(box);
  /**
   * The lower view has a data box of its own, so each network shows only its route.
   */
  TNetwork network2 = new TNetwork(new TDataBox());

  public RouteTraceDemo() {
    initRoute1();
    initRoute2();
    JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, network1, network2);
    split.setDividerLocation(300);
    add(split, BorderLayout.CENTER);
  }

  private void initRoute1() {
    int count = 8;
    for (int i = 0; i < count; i++) {
      Node node = new Node("Node" + i);
      node.setName(node.getID().toString());
      // The two endpoints (i = 0 and i = 7) get their own image and sit 4 pixels higher; odd
      // indices then drop 20 more, e.g. Node3 ends at (320, 80).
      if (i != 0 && i != count - 1) {
        node.setImage("/demo/network/topo/route/pathNode2.png");
        node.setLocation(20 + i * 100, 60);
      } else {
        node.setImage("/demo/network/topo/route/pathNode1.png");
        node.setLocation(20 + i * 100, 56);
      }

      if (i % 2 == 1) {
        node.setLocation(node.getLocation().x, node.getLocation().y + 20);
      }

      if (i == 5) {
        node.getAlarmState().addNewAlarm(AlarmSeverity.MINOR);
      }

      box.addElement(node);
    }

    // Link i joins Node(i-1) to Node i, so the loop starts at 1 and produces Link1 through Link7.
    for (int i = 1; i < count; i++) {
      Node fromNode = (Node) box.getElementByID("Node" + (i - 1));
      Node toNode = (Node) box.getElementByID("Node" + i);
      Link link = new Link("Link" + i, fromNode, toNode);
      link.setLinkType(2);
      link.putLinkWidth(6);
      link.putLinkColor(Color.cyan.darker());
      // Only Link2 is dashed and carries a critical alarm; every other link is drawn 3D instead.
      if (i == 2) {
        link.putLinkStyle("dash");
        link.getAlarmState().addNewAlarm(AlarmSeverity.CRITICAL);
      } else {
        link.putLink3D(true);
      }
      box.addElement(link);
    }
  }

  /**
   * Parses the second route into the lower view's box; a failed read only prints a stack trace.
   */
  private void initRoute2() {
    try {
      network2.getDataBox().parse("/demo/network/topo/route/path.xml");
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

}
