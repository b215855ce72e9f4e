/*
 * Keeps a data box shown in a list and a combo box, and logs every addition, removal, clear and
 * selection change to a shared text area. initBoxListener runs before the first ten nodes are
 * added, so their additions appear in the log too. The control-panel buttons change the box or its
 * selection, and the listeners report the results. The sequence counter is shared between the
 * constructor loop and the Add Element button, so generated names keep counting up.
 */
package demo.databox.monitorelement;

import demo.DemoPane;
import demo.DemoUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.DataBoxSelectionAdapter;
import twaver.DataBoxSelectionEvent;
import twaver.Element;
import twaver.Node;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.combobox.TComboBox;
import twaver.list.TList;

/**
 Monitor all the changes in the element box.
 */
public class MonitorElementDemo extends DemoPane {

  /**
   * Names new nodes; after the constructor loop it holds 10, so the first node added by the button
   * is ele10.
   */
  private int sequence = 0;
  private TDataBox box = new TDataBox();
  /**
   * Static, so every instance of this demo appends to the same text area.
   */
  protected static JTextArea track = DemoUtil.createColorTextArea();

  public MonitorElementDemo() {
    initBoxListener();
    for (sequence = 0; sequence < 10; sequence++) {
      Element element = new Node();
      element.setName("ele" + sequence);
      element.setIcon("/demo/list/choose/online.gif");
      box.addElement(element);
    }

    JPanel panel = new JPanel(new BorderLayout(10, 10));
    panel.add(new TList(box));
    panel.add(new TComboBox(box), BorderLayout.NORTH);

    JSplitPane split1 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(panel), new JScrollPane(
        createControlPanel()));
    split1.setDividerLocation(400);
    JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, split1, new JScrollPane(track));
    split.setDividerLocation(300);
    this.add(split);
  }

  private void initBoxListener() {
    box.addDataBoxListener(new DataBoxListener() {
      public void elementAdded(DataBoxEvent event) {
        track.append(event.getElement().getName() + " is added.\n");
      }

      public void elementRemoved(DataBoxEvent event) {
        track.append(event.getElement().getName() + " is removed.\n");
      }

      public void elementsCleared(DataBoxEvent event) {
        track.append("box is cleared.\n");
      }
    });

    // Each change logs the complete current selection rather than just the difference. Names are
    // joined with a trailing space, so an empty selection logs only "selection >> ".
    box.getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionAdapter() {
      public void selectionChanged(DataBoxSelectionEvent e) {
        List list = box.getSelectionModel().getAllSelectedElement();

        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
          Element element = (Element) list.get(i);
          buffer.append(element.getName() + " ");
        }
        track.append("selection >> " + buffer.toString() + "\n");
      }
    });
  }

  private JPanel createControlPanel() {
    JPanel panel = TWaverUtil.createVerticalPanel(7);

    JButton button = new JButton("Add Element");
    panel.add(button);
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Element element = new Node();
        // The post-increment names the node with the current value before advancing the counter,
        // giving ele10, ele11 and so on.
        element.setName("ele" + (sequence++));
        element.setIcon("/demo/list/choose/online.gif");
        box.addElement(element);
      }
    });

    button = new JButton("Remove Element");
    panel.add(button);
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Acts on the current selection of the box's selection model, the same model the selection
        // listener watches.
        box.removeSelectedElements();
      }
    });

    button = new JButton("Clear Box");
    panel.add(button);
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        box.clear();
      }
    });

    button = new JButton("Select All");
    panel.add(button);
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        box.selectAll();
      }
    });

    button = new JButton("Select None");
    panel.add(button);
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        box.getSelectionModel().clearSelection();
      }
    });

    button = new JButton("Move Top");
    panel.add(button);
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        box.moveSelectionToTop();
      }
    });

    return panel;
  }
}
