/*
 * Builds a split view with a tree on the left and a network canvas on the right, both showing one
 * shared TDataBox, then fills that box through nine ordered steps. Each step looks up elements
 * that earlier steps created by their IDs ("A", "B", "link" and the port IDs). So the steps must
 * run in their numbered order: step 1 creates the network and base elements, step 2 the tree, and
 * step 3 the rack and ports that step 7 gives alarms. Popup, double-click and selection handlers
 * are wired to the network, tree and box. When the box selection changes, the network scrolls to
 * the last selected element.
 */
package demo.network.chassis.propagation;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import twaver.AlarmSeverity;
import twaver.AlarmState;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Dummy;
import twaver.Element;
import twaver.Link;
import twaver.MouseActionEvent;
import twaver.Node;
import twaver.PopupMenuGenerator;
import twaver.Port;
import twaver.Rack;
import twaver.SubNetwork;
import twaver.SummingAlarmPropagator;
import twaver.TDataBox;
import twaver.TSubNetwork;
import twaver.TView;
import twaver.network.TNetwork;
import twaver.tree.DataBoxNode;
import twaver.tree.ElementNode;
import twaver.tree.TTree;

public class AlarmPropagationDemo
    extends DemoPane {
  /**
   * Single data model given to both the network (step 1) and the tree (step 2); every element in
   * the demo is added here.
   */
  private TDataBox box;
  private TNetwork network;
  private TTree tree;
  private JPanel networkPane;
  private JPanel treePane;

  public AlarmPropagationDemo() {
    box = new TDataBox("Alarm Propagation Demo");
    networkPane = new JPanel(new BorderLayout());
    treePane = new JPanel(new BorderLayout());

    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePane,
                                      networkPane);
    split.setDividerLocation(150);
    add(split, BorderLayout.CENTER);

    // Order matters: later steps fetch elements by ID that earlier steps added, and step 6 and the
    // listeners below use the network and tree fields that only steps 1 and 2 assign.
    step1();
    step2();
    step3();
    step4();
    step5();
    step6();
    step7();
    step8();
    step9();

    // Registered after step 2 because tree is null until then; only elements that are TSubNetwork
    // instances switch the canvas, others are ignored.
    tree.addElementNodeDoubleClickedActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        //Handles TSubNetwork.
        ElementNode node = (ElementNode) e.getSource();
        if (node.getElement() instanceof TSubNetwork) {
          network.setCurrentSubNetwork( (TSubNetwork) node.getElement());
        }
      }
    });

    tree.addTreeNodeClickedActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        MouseActionEvent event = (MouseActionEvent) e;
        // Reacts only to a double click on a DataBoxNode, and then only prints a message.
        if (e.getSource() instanceof DataBoxNode && event.getClickCount() == 2) {
          System.out.println("DataBoxNode is double clicked");
        }
      }
    });
  }

  /**
   * Step 1: Creates a network with some elements.
   */
  private void step1() {
    //Creates a network with box.
    network = new TNetwork(box);
    network.setToolbarByName("default");
    networkPane.add(network, BorderLayout.CENTER);

    //Creates a node with id "A".
    Node nodeA = new SubNetwork("A");
    nodeA.setName("I'm node A!");
    nodeA.setIcon("/demo/resource/images/server2_icon.png");
    nodeA.setImage("/demo/resource/images/server2_image.png");
    nodeA.setLocation(50, 50);
    box.addElement(nodeA);

    //Creates a node with id "B".
    Node nodeB = new Node("B");
    nodeB.setName("I'm node B!");
    nodeB.setLocation(200, 200);
    box.addElement(nodeB);

    //Creates a link from nodeA to nodeB.
    Link link = new Link("link", nodeA, nodeB);
    link.setName("  Telephone Line  ");
    box.addElement(link);
  }

  /**
   * Step 2: Creates a tree to show elements.
   */
  private void step2() {
    //Creates a dummy node.
    Dummy nodeDummy = new Dummy("node dummy");
    nodeDummy.setName("All Nodes");
    // These lookups succeed only because step 1 already added A, B and link to the box; the
    // dummies group them under "All Nodes" and "All Links" entries.
    nodeDummy.addChild(box.getElementByID("A")); //Connects the dummy to node A.
    nodeDummy.addChild(box.getElementByID("B"));
    box.addElement(nodeDummy);

    //Creates a dummy node to contain all links.
    Dummy linkDummy = new Dummy("link dummy");
    linkDummy.setName("All Links");
    linkDummy.addChild(box.getElementByID("link"));
    box.addElement(linkDummy);

    // The tree is created after the dummies are in the box.
    tree = new TTree(box);
    tree.setEnsureVisibleOnSelected(true);
    JScrollPane scroll = new JScrollPane(tree);
    treePane.add(scroll, BorderLayout.CENTER);
  }

  /**
   * Step 3: Add children to node A.
   */
  private void step3() {
    Node node = (Node) box.getElementByID("A");

    //Creates a rack named "Rack A".
    Rack rack = new Rack("Rack A");
    rack.setName("Rack");
    rack.setLocation(50, 50);
    rack.setImage("/demo/network/chassis/propagation/rack.png");
    // The rack is both made a child of A and added to the box; its location (50, 50) is reused
    // below as the origin for port coordinates.
    node.addChild(rack);
    box.addElement(rack);

    //Adds four modules to the rack.
    String imgPort1 = "/demo/network/chassis/propagation/port1.png";
    String imgPort2 = "/demo/network/chassis/propagation/port2.png";
    // 4 modules times 4 ports give 16 ports with IDs "module:index", from "0:0" to "3:3"; step 7
    // looks up the first and the last of these.
    for (int module = 0; module < 4; module++) {
      //A dummy node will contain four ports.
      Dummy dummy = new Dummy("PortDummy" + module);
      dummy.setName("module" + module);
      rack.addChild(dummy);
      box.addElement(dummy);

      //Adds four ports to the module.
      for (int index = 0; index < 4; index++) {
        Port port = new Port(module + ":" + index);
        // Even modules start at x 210 and odd ones at 319, each port 24 apart; modules 0 and 1 use
        // the upper row (y 16, port1 image), modules 2 and 3 the lower row (y 37, port2 image).
        // For port 3:3: x = 319 + 3 * 24 = 391, y = 37.
        int x = (module % 2 == 0) ? (210 + index * 24) : (319 + index * 24);
        int y;
        if (module < 2) {
          y = 16;
          port.setImage(imgPort1);
        }
        else {
          y = 37;
          port.setImage(imgPort2);
        }

        // Offsets are relative to the rack, so with the rack at (50, 50) port 0:0 lands at (260,
        // 66) and port 3:3 at (441, 87).
        x += rack.getLocation().x;
        y += rack.getLocation().y;
        port.setLocation(new Point(x, y));

        dummy.addChild(port);
        box.addElement(port);
      }
    }
  }

  /**
   * Step 4: Configuration of PopupMenu.
   */
  private void step4() {
    PopupMenuGenerator popupMenuGenerator = new PopupMenuGenerator() {
      public JPopupMenu generate(TView tview, MouseEvent e) {
        JPopupMenu popMenu = new JPopupMenu();
        // The menu lists the names of the selected elements, or a single placeholder item when the
        // selection is empty.
        if (tview.getDataBox().getSelectionModel().isEmpty()) {
          popMenu.add("Nothing selected");
        }
        else {
          Iterator it = tview.getDataBox().getSelectionModel().selection();
          while (it.hasNext()) {
            Element element = (Element) it.next();
            popMenu.add(element.getName());
          }
        }

        // Returns null rather than an empty menu when no item was added.
        if (popMenu.getComponentCount() == 0) {
          return null;
        }
        return popMenu;
      }
    };

    network.setPopupMenuGenerator(popupMenuGenerator);
  }

  /**
   * Step 5: Add event listener to the network.
   */
  private void step5() {
    network.addElementDoubleClickedActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Element element = (Element) e.getSource();
        JOptionPane.showMessageDialog(network,
                                      "You clicked '" + element.getName() +
                                      "'");
      }
    });

    network.addBackgroundDoubleClickedActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JOptionPane.showMessageDialog(network, "You clicked nothing.");
      }
    });
  }

  /**
   * Step 6: Add DataBoxSelectionListener to the box.
   */
  private void step6() {
    DataBoxSelectionListener listener = new DataBoxSelectionListener() {

      public void selectionChanged(DataBoxSelectionEvent e) {
        // lastElement may return null, so the canvas scrolls only when there is an element to
        // show.
        Element element = e.getBoxSelectionModel().lastElement();
        if (element != null) {
          network.ensureVisible(element);
        }
      }
    };
    box.getSelectionModel().addDataBoxSelectionListener(listener);
  }

  /**
   * Step 7: Demonstrates how to create alarm.
   */
  private void step7() {
    //Sets a SummingAlarmPropagator on the DataBox.
    box.setAlarmPropagator(new SummingAlarmPropagator());

    //Port 0:0 gets an acknowledged critical and a new major alarm.
    Port firstPort = (Port) box.getElementByID("0:0");
    // The casts and the lookups of "0:0" and "3:3" depend on the ports created in step 3.
    AlarmState alarmState = firstPort.getAlarmState();
    alarmState.addAcknowledgedAlarm(AlarmSeverity.CRITICAL);
    alarmState.addNewAlarm(AlarmSeverity.MAJOR);

    //Port 3:3 gets ten new minor alarms.
    Port lastPort = (Port) box.getElementByID("3:3");
    alarmState = lastPort.getAlarmState();
    // Adds ten new minor alarms in one call instead of adding them one at a time.
    alarmState.increaseNewAlarm(AlarmSeverity.MINOR, 10);
  }

  /**
   * Step 8: Demonstrates how to add attachment.
   */
  private void step8() {
    Element element = box.getElementByID("A");
    element.addAttachment("attachment1");
    element.addAttachment("attachment2");
  }

  /**
   * Step 9: Demonstrates how to configure a link.
   */
  private void step9() {
    Link link = (Link) box.getElementByID("link");
    link.putLinkFlowing(true);
    link.putLinkFlowingColor(Color.black);
    link.putLinkOutlineColor(Color.black);
    link.putLinkColor(Color.white);
    link.putLabelFont(new Font("Forte", Font.BOLD, 20));
    link.putLabelColor(Color.GREEN.darker());

    link.addAttachment("attachment3");
    link.addAttachment("attachment4");
    link.addAttachment("attachment5");
    link.addAttachment("attachment6");
    link.addAttachment("attachment7");
  }
}
