/*
 * Copies every element of MainPane.box into a fresh box as LayoutNode objects, each linked to its
 * parent, shows them on a network and lets its spring layouter arrange them continuously. A
 * control pane in an internal frame edits the layouter's parameters with sliders and offers
 * one-off layouts through radio buttons. The stop toggle is the single place where the layouter is
 * started or stopped. Radio buttons and the canvas visibility listener press it with doClick
 * rather than calling the layouter themselves, so its selected state tracks whether the layouter
 * is running.
 */
package demo.network.miscellaneous.autolayout;

import demo.DemoPane;
import demo.DemoUtil;
import demo.MainPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import twaver.Element;
import twaver.Link;
import twaver.MouseActionEvent;
import twaver.MovableFilter;
import twaver.Node;
import twaver.SpringLayouter;
import twaver.TDataBox;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.VisibleFilter;
import twaver.network.OverviewPane;
import twaver.network.TNetwork;

public class AutoLayoutDemo
    extends DemoPane {
  private TDataBox box = new TDataBox();
  private TNetwork network = new TNetwork(box);
  private ButtonGroup group = new ButtonGroup();
  private JPanel controlPane = TWaverUtil.createVerticalPanel(3);
  private JToggleButton stop = new JToggleButton("Stop Layouting");
  /**
   * Radio button of the last one-off layout; the stop listener sets it back to null and clears the
   * group selection.
   */
  private JRadioButton currentRadioButton = null;
  private JCheckBox overview = new JCheckBox("Layout To Overview");
  private JCheckBox attachment = new JCheckBox("Consider Attachment");

  static {
    TUIManager.registerAttachment(
        "pin", "/demo/network/miscellaneous/autolayout/pin.gif", 7, 5, 8);
  }

  public AutoLayoutDemo() {
    network.setToolbarByName("editor");
    network.setEnableDeleteWithKeyboard(true);
    initControlPane();
    add(network, BorderLayout.CENTER);
    network.setTextureBackground("/demo/network/miscellaneous/autolayout/river.png");

    network.setElementTransparentAreaSelectable(true);
    DemoUtil.createInternalFrame("ControlPane", network, controlPane);

    //Root node
    Node rootNode = new LayoutNode();
    box.addElement(rootNode);

    // Breadth-first order visits each parent before its children, so the parent's copy, which
    // LayoutNode gives the same ID, is already in box when getElementByID looks it up below.
    Enumeration e = MainPane.box.breadthFirstEnumeration();
    while (e.hasMoreElements()) {
      Element element = (Element) e.nextElement();
      Node node = new LayoutNode(element);
      box.addElement(node);

      Element parent = element.getParent();
      Node pNode = null;
      if (parent != null) {
        pNode = (Node) box.getElementByID(parent.getID());
      }
      else {
        pNode = rootNode;
      }
      node.setParent(pNode);

      //Create a link
      Link link = new Link(node, pNode);
      link.putLinkWidth(0);
      link.putLinkOutlineWidth(0);
      link.putLinkColor(Color.YELLOW);
      link.putBorderColor(Color.GREEN);
      box.addElement(link);
    }

    network.addElementDoubleClickedActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Element element = (Element) e.getSource();
        if (element instanceof LayoutNode) {
          LayoutNode node = (LayoutNode) element;
          MouseActionEvent evt = (MouseActionEvent) e;
          // Ctrl plus double-click collapses or expands the node's children (see the visible
          // filter below) and repaints for the change to show; a plain double-click pins or unpins
          // the node.
          if (evt.getMouseEvent().isControlDown()) {
            node.setHideChildren(!node.isHideChildren());
            network.getCanvas().repaint();
          }
          else {
            node.setLayoutable(!node.isLayoutable());
          }

          // Deselected afterwards because the movable filter freezes selected elements; left
          // selected, an unpinned node would still stay put.
          element.setSelected(false);
        }
      }
    });

    // Visibility is recursive: an element is hidden if its parent hides its children or is itself
    // hidden, so collapsing a node hides all its descendants; elements without a parent are shown.
    network.addVisibleFilter(new VisibleFilter() {
      public boolean isVisible(Element element) {
        Element parent = element.getParent();
        if (parent instanceof LayoutNode
            && ( (LayoutNode) parent).isHideChildren()) {
          return false;
        }
        if (parent != null) {
          return network.isVisible(parent);
        }
        return true;
      }

    });

    // The layouter leaves pinned LayoutNodes and every selected element where they are, so a node
    // the user has selected is not pushed by the spring forces.
    network.getSpringLayouter().setMovableFilter(new MovableFilter() {
      public boolean isMovable(Element element) {
        if (element instanceof LayoutNode) {
          LayoutNode node = (LayoutNode) element;
          if (!node.isLayoutable()) {
            return false;
          }
        }

        if (element.isSelected()) {
          return false;
        }
        return true;
      }
    });

    network.getSpringLayouter().random(100, 600);
    network.getSpringLayouter().start();
    // Pauses the layouter while the canvas is not showing and resumes it when shown, pressing stop
    // only when its state differs; e.g. when hidden with stop unselected, doClick selects it and
    // its listener calls layouter.stop().
    network.getCanvas().addHierarchyListener(new HierarchyListener() {
      public void hierarchyChanged(HierarchyEvent e) {
        if (network.getCanvas().isShowing()) {
          if (stop.isSelected()) {
            stop.doClick();
          }
        }
        else {
          if (!stop.isSelected()) {
            stop.doClick();
          }
        }
      }

    });
  }

  private void initControlPane() {
    final SpringLayouter layouter = network.getSpringLayouter();
    final JSlider stepSize = new JSlider(1, 50, layouter.getStepSize());
    final JSlider forceSize = new JSlider(10, 200, layouter.getForceSize());
    final JSlider updateDuration = new JSlider(0, 1000,
                                               layouter.getUpdateDuration());
    // Repulsion factors are doubles held on the slider scaled by 100: a factor of 1.5 shows as
    // 150, and the range 0 to 1000 covers 0.0 to 10.0; the initial cast drops any finer fraction.
    final JSlider nodeRepulsionFactor = new JSlider(0, 1000, (int) (layouter.
        getNodeRepulsionFactor() * 100));
    final JSlider linkRepulsionFactor = new JSlider(0, 1000, (int) (layouter.
        getLinkRepulsionFactor() * 100));

    stepSize.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        layouter.setStepSize(stepSize.getValue());
      }
    });

    forceSize.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        layouter.setForceSize(forceSize.getValue());
      }
    });

    updateDuration.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        layouter.setUpdateDuration(updateDuration.getValue());
      }
    });

    nodeRepulsionFactor.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        layouter.setNodeRepulsionFactor( (double) nodeRepulsionFactor.getValue() /
                                        100);
      }
    });

    linkRepulsionFactor.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        layouter.setLinkRepulsionFactor( (double) linkRepulsionFactor.getValue() /
                                        100);
      }
    });

    stop.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Any chosen layout radio button is deselected first, so toggling stop leaves no layout
        // marked as active.
        if (currentRadioButton != null) {
          group.clearSelection();
          currentRadioButton = null;
        }

        if (stop.isSelected()) {
          layouter.stop();
        }
        else {
          layouter.start();
        }
      }
    });

    controlPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

    addSlider(" Step Size:", stepSize);
    addSlider("Force Size:", forceSize);
    addSlider("  Duration:", updateDuration);
    addSlider("  Node Repulsion Factor:", nodeRepulsionFactor);
    addSlider("  Link Repulsion Factor:", linkRepulsionFactor);
    controlPane.add(overview);
    controlPane.add(attachment);
    controlPane.add(stop);

    //Layout type codes passed to TNetwork.doLayout.
    addRadioButton("CIRCULAR LAYOUT", 1);
    addRadioButton("SYMMETRIC LAYOUT", 4);
    addRadioButton("TREE LAYOUT", 2);
    addRadioButton("REVERSETREE LAYOUT", 3);
    addRadioButton("EAST LAYOUT", 5);
    addRadioButton("WEST LAYOUT", 6);
    addRadioButton("HIERARCHIC LAYOUT", 7);

    // This local OverviewPane shadows the overview checkbox field; the checkbox added above and
    // read in addRadioButton is still the field.
    OverviewPane overview = new OverviewPane(network);
    overview.setUpdateInterval(50);
    overview.setPreferredSize(new Dimension(100, 100));
    controlPane.add(overview);
  }

  private void addRadioButton(String label, final int type) {
    final JRadioButton button = new JRadioButton(label);
    group.add(button);
    controlPane.add(button);
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // A one-off layout runs with the spring layouter stopped, so stop is pressed if not yet
        // selected; its listener also resets currentRadioButton, which is why that field is
        // assigned only after this.
        if (!stop.isSelected()) {
          stop.doClick();
        }

        network.setConsiderAttachmentOnLayout(attachment.isSelected());

        // runnable stays null unless Layout To Overview is checked; when set it is handed to
        // doLayout as the third argument and calls layoutToOverview when run.
        Runnable runnable = null;
        if (overview.isSelected()) {
          runnable = new Runnable() {
            public void run() {
              network.layoutToOverview();
            }
          };
        }

        network.doLayout(type, true, runnable);
        currentRadioButton = button;
      }
    });
  }

  private void addSlider(String name, JSlider slider) {
    // Keeps the slider's natural height but fixes its preferred width at 100 so each labelled row
    // stays narrow.
    int height = slider.getPreferredSize().height;
    slider.setPreferredSize(new Dimension(100, height));
    JPanel pane = new JPanel(new BorderLayout());
    pane.add(new JLabel(name), BorderLayout.WEST);
    pane.add(slider, BorderLayout.CENTER);
    controlPane.add(pane);
  }

}
