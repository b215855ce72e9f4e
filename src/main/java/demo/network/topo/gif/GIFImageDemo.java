/*
 * Builds a topology demo panel in which GIF images serve both as node pictures and as attachments
 * drawn on nodes, such as a fireworks image on the computer and six letter images on the man node.
 * The constructor registers the attachment images, lays out two radio-button rows around the
 * network, configures the toolbar and magnifier, creates three nodes joined by two flowing links,
 * and installs a double-click listener. Radio-button clicks reach actionPerformed, which switches
 * mouse-wheel zoom and transparent-area selection on the shared network field by matching each
 * button's label prefix.
 */
package demo.network.topo.gif;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.LinkedHashMap;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToolBar;

import twaver.AlarmSeverity;
import twaver.Element;
import twaver.Link;
import twaver.Node;
import twaver.TDataBox;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.network.InteractionEvent;
import twaver.network.InteractionListener;
import twaver.network.TNetwork;
import twaver.network.ui.Attachment;

public class GIFImageDemo extends DemoPane implements ActionListener {

    TDataBox box;
    TNetwork network;

    public GIFImageDemo() {
        box = new TDataBox();
        network = new TNetwork(box);
        network.setEnableDeleteWithKeyboard(true);

        // Attachment keys registered here must match the strings later passed to addAttachment,
        // "fireworks" for the computer and the six letters for the man node.
        TUIManager.registerAttachment("fireworks", "/demo/network/topo/gif/images/fireworks.gif");

        // The array order is the order in which the loop near the end attaches the letter images
        // to the man node.
        String[] twavers = new String[]{"T", "W", "A", "V", "E", "R"};
        TUIManager.registerAttachment("T", "/demo/network/topo/gif/images/T.gif");
        TUIManager.registerAttachment("W", "/demo/network/topo/gif/images/W.gif");
        TUIManager.registerAttachment("A", "/demo/network/topo/gif/images/A.gif");
        TUIManager.registerAttachment("V", "/demo/network/topo/gif/images/V.gif", 5, 10, -30);
        TUIManager.registerAttachment("E", "/demo/network/topo/gif/images/E.gif", 5, 10, 30);
        TUIManager.registerAttachment("R", "/demo/network/topo/gif/images/R.gif", 5, 60, 30);

        JPanel panel1 = new JPanel(new FlowLayout());
        ButtonGroup group = new ButtonGroup();
        // Each radio pair starts from the network's current setting so the UI matches the real
        // state; when transparent areas are not selectable, "consider" starts selected.
        boolean value = network.isElementTransparentAreaSelectable();
        JRadioButton button = new JRadioButton("consider transparent Area", !value);
        button.setForeground(Color.RED);
        button.addActionListener(this);
        group.add(button);
        panel1.add(button);

        button = new JRadioButton("ignore transparent Area", value);
        button.setForeground(Color.BLUE);
        button.addActionListener(this);
        group.add(button);
        panel1.add(button);

        JPanel panel2 = new JPanel(new FlowLayout());
        group = new ButtonGroup();
        value = network.isEnableMouseWheelToZoom();
        button = new JRadioButton("enable mouse wheel zoom", value);
        button.setForeground(Color.RED);
        button.addActionListener(this);
        group.add(button);
        panel2.add(button);

        button = new JRadioButton("disable mouse wheel zoom", !value);
        button.setForeground(Color.BLUE);
        button.addActionListener(this);
        group.add(button);
        panel2.add(button);

        add(panel1, BorderLayout.NORTH);
        add(panel2, BorderLayout.SOUTH);
        add(network, BorderLayout.CENTER);

        network.setColorBackground(Color.white);

        // The network's own toolbar is taken out and re-added at the network's west edge, turned
        // to vertical orientation.
        JToolBar toolbar = network.getToolbar();
        toolbar.setOrientation(JToolBar.VERTICAL);
        network.remove(toolbar);
        network.add(toolbar, BorderLayout.WEST);

        // five-pointed star used as a magnifier shape
        Rectangle bounds = new Rectangle(0, 0, 160, 160);
        // Worked example: bounds of 160 give w = h = 320 and ox = oy = 80, so the five points are
        // (0, 53.3), (160, 53.3), (26.7, 160), (80, 0), (133.3, 160), a star that fits the same
        // 160 by 160 box as the Round and Square shapes.
        float w = bounds.width * 2, h = bounds.height * 2;
        float ox = bounds.x + w / 4, oy = bounds.y + h / 4;
        final GeneralPath path = new GeneralPath();
        path.moveTo(ox - w / 4, oy - h / 12);
        path.lineTo(ox + w / 4, oy - h / 12);
        path.lineTo(ox - w / 6, oy + h / 4);
        path.lineTo(ox + 0, oy - h / 4);
        path.lineTo(ox + w / 6, oy + h / 4);
        path.closePath();
        // The map offers named magnifier shapes in insertion order, which is why a LinkedHashMap
        // is used; the star path is both listed here and set as the current shape below.
        network.putClientProperty("network.magnifier.shape.map", new LinkedHashMap() {
            {
                this.put("Ellipse", new Ellipse2D.Double(0, 0, 160, 120));
                this.put("Round", new Ellipse2D.Double(0, 0, 160, 160));
                this.put("Rectangle", new Rectangle(0, 0, 160, 120));
                this.put("Square", new Rectangle(0, 0, 160, 160));
                this.put("Star", path);
            }
        });
        network.putClientProperty("network.magnifier.shape", path);
        network.putClientProperty("network.full.screen.keyboard", "F3");

        Node printer = new Node();
        printer.setLocation(100, 80);
        // The printer is the only node given a critical alarm, and its alarm balloon is shifted by
        // the two offsets relative to its default spot.
        printer.getAlarmState().addNewAlarm(AlarmSeverity.CRITICAL);
        printer.putAlarmBalloonXoffset(-5);
        printer.putAlarmBalloonYoffset(5);
        printer.setImage("/demo/network/topo/gif/images/printer.gif");
        printer.setName("Printer");
        printer.putLabelColor(Color.green.darker());
        printer.putLabelFont(new Font("Forte", Font.BOLD, 20));
        network.getDataBox().addElement(printer);

        Node computer = new Node();
        computer.setLocation(300, 100);
        computer.setImage("/demo/network/topo/gif/images/computer.gif");
        computer.setName("Computer");
        computer.putLabelColor(Color.blue.darker());
        computer.putLabelFont(new Font("Forte", Font.BOLD, 20));
        network.getDataBox().addElement(computer);

        Node man = new Node();
        man.setLocation(100, 200);
        man.setImage("/demo/network/topo/gif/images/man.gif");
        man.setName("Ooh, come on ...");
        man.putLabelColor(Color.BLACK);
        man.putLabelFont(new Font("Forte", Font.PLAIN, 15));
        network.getDataBox().addElement(man);

        Link link1 = new Link(computer, printer);
        link1.setLinkType(2);
        link1.putLinkWidth(6);
        link1.putLinkColor(Color.white);
        link1.putLinkOutlineColor(Color.BLACK);
        // Both links flow; link2 adds the converse flag, so it flows the opposite way to link1.
        link1.putLinkFlowing(true);
        link1.putLinkFlowingWidth(5);
        link1.putLinkFlowingColor(Color.black);
        network.getDataBox().addElement(link1);

        Link link2 = new Link(computer, man);
        link2.setLinkType(3);
        link2.putLinkWidth(8);
        link2.putLinkColor(Color.orange);
        link2.putLinkOutlineColor(Color.RED.brighter());
        link2.putLinkFlowing(true);
        link2.putLinkFlowingConverse(true);
        link2.putLinkFlowingWidth(8);
        link2.putLinkFlowingColor(Color.red);
        network.getDataBox().addElement(link2);

        // The fireworks attachment goes only on the computer node; the letter attachments go on
        // the man node in the loop below.
        computer.addAttachment("fireworks");

        for (int i = 0; i < twavers.length; i++) {
            man.addAttachment(twavers[i]);
        }

        // Double clicks on elements or attachments are reported with a message dialog naming what
        // was clicked.
        network.addInteractionListener(new InteractionListener() {

            public void interactionPerformed(InteractionEvent e) {
                // Interaction events without a mouse event are skipped, since the click count
                // below needs one.
                if (e.getMouseEvent() == null) {
                    return;
                }
                if (e.getMouseEvent().getClickCount() == 2) {
                    String name = "";
                    // 15: element double clicked, 16: attachment double clicked
                    if (15 == e.getType()) {
                        Element element = (Element) e.getSource();
                        name = element.getName();
                        // Elements without a name fall back to their class name without package,
                        // for example "Link" for an unnamed link.
                        if (name == null) {
                            name = TWaverUtil.getClassNameWithoutPackage(element.getClass());
                        }
                        JOptionPane.showMessageDialog(network, name + " is double clicked.");
                    } else if (16 == e.getType()) {
                        Attachment attachment = (Attachment) e.getSource();
                        name = attachment.getName();
                        if (name == null) {
                            name = TWaverUtil.getClassNameWithoutPackage(attachment.getClass());
                        } else {
                            name = "'" + name + "' attachment";
                        }
                        JOptionPane.showMessageDialog(network, name + " is double clicked.");
                    }
                }
            }
        });

    }

    /**
     * One listener serves all four radio buttons, so it tells them apart by label prefix; renaming
     * a button breaks its action.
     */
    public void actionPerformed(ActionEvent e) {
        if (((JRadioButton) e.getSource()).getText().startsWith("enable")) {
            network.setEnableMouseWheelToZoom(true);
        } else if (((JRadioButton) e.getSource()).getText().startsWith("disable")) {
            network.setEnableMouseWheelToZoom(false);
        }
        // This is a separate if rather than an else, since each label matches exactly one of the
        // four prefixes; "ignore" makes transparent image areas selectable and "consider" makes
        // them not selectable.
        if (((JRadioButton) e.getSource()).getText().startsWith("ignore")) {
            network.setElementTransparentAreaSelectable(true);
        } else if (((JRadioButton) e.getSource()).getText().startsWith("consider")) {
            network.setElementTransparentAreaSelectable(false);
        }
    }
}
