/*
 * Sets up a network view with two linked nodes and a third node that carries attachments named
 * after positions, to display the attachment classes registered in the static block. The static
 * initializer maps each attachment name to its class before any constructor runs, and the
 * constructor then adds those names to the nodes and the link. A task registered with
 * TaskScheduler keeps rewriting client properties on node1 and node3: a timestamp, random
 * three-letter texts and random colors, all keyed by attachment name.
 */
package demo.network.topo.attachment;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Date;

import twaver.AlarmSeverity;
import twaver.Link;
import twaver.Node;
import twaver.TDataBox;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.TaskAdapter;
import twaver.TaskScheduler;
import twaver.network.PaintAttachmentFilter;
import twaver.network.TNetwork;
import twaver.network.background.ImageBackground;
import twaver.network.ui.Attachment;

public class AttachmentDemo extends DemoPane {

    /**
     * Holds every element shown here; the network view is built on this box.
     */
    TDataBox box;
    TNetwork network;

    @SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
    public AttachmentDemo() throws Exception {
        box = new TDataBox();
        network = new TNetwork(box);
        /**
         * Layout Design.
         */
        add(network, BorderLayout.CENTER);

        /**
         * Network Customize.
         */
        network.setToolbarByName("default");
        // The filter answers false for every attachment, so the overview pane draws elements
        // without any of their attachments.
        network.getDefaultOverview().getOverviewPane().setPaintAttachmentFilter(new PaintAttachmentFilter() {
            public boolean isPaintable(Attachment attachment) {
                return false;
            }
        });

        ImageBackground background = new ImageBackground("/demo/resource/images/usa.gif");
        background.setColor(Color.black);
        background.setGradientColor(Color.cyan);
        background.setGradientFactory(24);
        background.setGradient(true);
        network.setBackground(background);

        /**
         * Create nodes.
         */
        final Node node1 = new Node("A");
        node1.setLocation(260, 250);
        node1.setName("Start");
        node1.setImage("/demo/resource/images/world.png");
        // Starts node1 with an acknowledged WARNING count of 5.
        node1.getAlarmState().setAcknowledgedAlarmCount(AlarmSeverity.WARNING, 5);
        // "pie" and "time" resolve to PieAttachment and TimeAttachment through the registrations
        // in the static block.
        node1.addAttachment("pie");
        node1.addAttachment("time");
        node1.putBorderColor(Color.WHITE);

        /**
         * Add nodes to DataBox.
         */
        box.addElement(node1);

        final Node node2 = new Node("B");
        node2.setLocation(550, 380);
        node2.setName("End");
        node2.setImage("/demo/resource/images/world.png");
        // The three addNewAlarm calls come before acknowledgeAlarm, so MINOR alarms already exist
        // when it acts on them.
        node2.getAlarmState().addNewAlarm(AlarmSeverity.MINOR);
        node2.getAlarmState().addNewAlarm(AlarmSeverity.MINOR);
        node2.getAlarmState().addNewAlarm(AlarmSeverity.MINOR);
        node2.getAlarmState().acknowledgeAlarm(AlarmSeverity.MINOR);
        node2.putAlarmBalloonPosition(1);
        node2.putAlarmBalloonDirection(1);
        node2.putAlarmBalloonYoffset(-10);
        // "bar" maps to BarAttachment, whose chart shows node2's x and y and follows later moves
        // of the node.
        node2.addAttachment("bar");
        node2.putBorderColor(Color.WHITE);
        /**
         * Add node2 to DataBox.
         */
        box.addElement(node2);

        /**
         * Create Link between node1 and node2.
         */
        final Link link = new Link(node1, node2);
        link.setLinkType(2);
        link.setName("<html>Hello World<br>I'm flowing!</html>");
        link.putLinkFlowing(true);
        link.putLinkFlowingColor(Color.black);
        link.putLinkColor(Color.white);
        link.putLinkFlowingWidth(5);
        link.putLinkWidth(5);
        link.putLabelYOffset(-10);
        link.putLinkLabelRotatable(true);
        link.putLabelPosition(2);
        link.putLabelColor(Color.WHITE);
        link.putLabelFont(new Font("Forte", Font.PLAIN, 18));
        // This attachment sits on a link rather than a node. "alarm" maps to AlarmAttachment,
        // whose radio buttons replace this link's alarm state.
        link.addAttachment("alarm");
        link.putBorderColor(Color.GREEN);

        /**
         * Add link to DataBox.
         */
        box.addElement(link);

        final Node node3 = new Node();
        node3.setImage("/demo/network/topo/attachment/world.png");
        node3.putBorderColor(Color.YELLOW);
        node3.setLocation(150, 350);
        /**
         * Add node3 to DataBox.
         */
        box.addElement(node3);

        // Each position name is registered in the static block. CENTER, LEFT and RIGHT map to
        // their own classes, and the other fourteen map to LabelAttachment.
        addAttachment(node3, "POSITION_CENTER");
        addAttachment(node3, "POSITION_TOP");
        addAttachment(node3, "POSITION_BOTTOM");
        addAttachment(node3, "POSITION_LEFT");
        addAttachment(node3, "POSITION_RIGHT");
        addAttachment(node3, "POSITION_TOPLEFT");
        addAttachment(node3, "POSITION_TOPRIGHT");
        addAttachment(node3, "POSITION_BOTTOMLEFT");
        addAttachment(node3, "POSITION_BOTTOMRIGHT");
        addAttachment(node3, "POSITION_INNER_BOTTOM");
        addAttachment(node3, "POSITION_INNER_TOP");
        addAttachment(node3, "POSITION_INNER_LEFT");
        addAttachment(node3, "POSITION_INNER_RIGHT");
        addAttachment(node3, "POSITION_INNER_TOPLEFT");
        addAttachment(node3, "POSITION_INNER_TOPRIGHT");
        addAttachment(node3, "POSITION_INNER_BOTTOMLEFT");
        addAttachment(node3, "POSITION_INNER_BOTTOMRIGHT");

        // Each run ignores the clock value. It writes a fresh Date to node1's "currentTime". For
        // the fourteen LabelAttachment positions only, it also writes a new text under
        // "content:<name>" and a new random color under "color:<name>" on node3. CENTER, LEFT and
        // RIGHT are never touched here.
        TaskScheduler.getInstance().register(new TaskAdapter() {
            public void run(long clock) {
                // The node3 keys are the registered attachment names with a "content:" or "color:"
                // prefix. If a registration is renamed, these keys must be renamed too, or the
                // names stop matching.
                node1.putClientProperty("currentTime", new Date());
                node3.putClientProperty("content:POSITION_TOP", getContent());
                node3.putClientProperty("content:POSITION_BOTTOM", getContent());
                node3.putClientProperty("content:POSITION_TOPLEFT", getContent());
                node3.putClientProperty("content:POSITION_TOPRIGHT", getContent());
                node3.putClientProperty("content:POSITION_BOTTOMLEFT", getContent());
                node3.putClientProperty("content:POSITION_BOTTOMRIGHT", getContent());
                node3.putClientProperty("content:POSITION_INNER_BOTTOM", getContent());
                node3.putClientProperty("content:POSITION_INNER_TOP", getContent());
                node3.putClientProperty("content:POSITION_INNER_LEFT", getContent());
                node3.putClientProperty("content:POSITION_INNER_RIGHT", getContent());
                node3.putClientProperty("content:POSITION_INNER_TOPLEFT", getContent());
                node3.putClientProperty("content:POSITION_INNER_TOPRIGHT", getContent());
                node3.putClientProperty("content:POSITION_INNER_BOTTOMLEFT", getContent());
                node3.putClientProperty("content:POSITION_INNER_BOTTOMRIGHT", getContent());

                node3.putClientProperty("color:POSITION_TOP", TWaverUtil.getRandomColor());
                node3.putClientProperty("color:POSITION_BOTTOM", TWaverUtil.getRandomColor());
                node3.putClientProperty("color:POSITION_TOPLEFT", TWaverUtil.getRandomColor());
                node3.putClientProperty("color:POSITION_TOPRIGHT", TWaverUtil.getRandomColor());
                node3.putClientProperty("color:POSITION_BOTTOMLEFT", TWaverUtil.getRandomColor());
                node3.putClientProperty("color:POSITION_BOTTOMRIGHT", TWaverUtil.getRandomColor());
                node3.putClientProperty("color:POSITION_INNER_BOTTOM", TWaverUtil.getRandomColor());
                node3.putClientProperty("color:POSITION_INNER_TOP", TWaverUtil.getRandomColor());
                node3.putClientProperty("color:POSITION_INNER_LEFT", TWaverUtil.getRandomColor());
                node3.putClientProperty("color:POSITION_INNER_RIGHT", TWaverUtil.getRandomColor());
                node3.putClientProperty("color:POSITION_INNER_TOPLEFT", TWaverUtil.getRandomColor());
                node3.putClientProperty("color:POSITION_INNER_TOPRIGHT", TWaverUtil.getRandomColor());
                node3.putClientProperty("color:POSITION_INNER_BOTTOMLEFT", TWaverUtil.getRandomColor());
                node3.putClientProperty("color:POSITION_INNER_BOTTOMRIGHT", TWaverUtil.getRandomColor());
            }
        });
    }

    /**
     * Adds the named attachment to the given node; the name should be one registered in the static
     * block.
     */
    private void addAttachment(Node node, String attachmentName) {
        node.addAttachment(attachmentName);
        Node n = new Node();
        n.setName(attachmentName);
        n.setSelected(true);
    }

    /**
     * Builds three uppercase letters, each formed as 'A' plus TWaverUtil.getRandomInt(26); offsets
     * 0, 2 and 25, for example, give "ACZ". A new string is built on each call, so every position
     * gets its own text on each tick.
     */
    private Object getContent() {
        return new StringBuffer().
                append(new Character((char) ('A' + TWaverUtil.getRandomInt(26))).toString()).
                append(new Character((char) ('A' + TWaverUtil.getRandomInt(26))).toString()).
                append(new Character((char) ('A' + TWaverUtil.getRandomInt(26))).toString()).
                toString();
    }

    /**
     * Register Attachments
     */
    static {
        // The static initializer runs when the class is initialized, before the constructor's
        // addAttachment calls use these names.
        TUIManager.registerAttachment("bar", BarAttachment.class);
        TUIManager.registerAttachment("pie", PieAttachment.class);
        TUIManager.registerAttachment("alarm", AlarmAttachment.class);
        TUIManager.registerAttachment("time", TimeAttachment.class);
        // LEFT, RIGHT and CENTER get their own classes rather than LabelAttachment. They are also
        // the three position names the scheduled task never updates.
        TUIManager.registerAttachment("POSITION_LEFT", LeftAttachment.class);
        TUIManager.registerAttachment("POSITION_RIGHT", RightAttachment.class);
        TUIManager.registerAttachment("POSITION_CENTER", CenterAttachment.class);
        TUIManager.registerAttachment("POSITION_TOP", LabelAttachment.class);
        TUIManager.registerAttachment("POSITION_BOTTOM", LabelAttachment.class);
        TUIManager.registerAttachment("POSITION_TOPLEFT", LabelAttachment.class);
        TUIManager.registerAttachment("POSITION_TOPRIGHT", LabelAttachment.class);
        TUIManager.registerAttachment("POSITION_BOTTOMLEFT", LabelAttachment.class);
        TUIManager.registerAttachment("POSITION_BOTTOMRIGHT", LabelAttachment.class);
        TUIManager.registerAttachment("POSITION_INNER_BOTTOM", LabelAttachment.class);
        TUIManager.registerAttachment("POSITION_INNER_TOP", LabelAttachment.class);
        TUIManager.registerAttachment("POSITION_INNER_LEFT", LabelAttachment.class);
        TUIManager.registerAttachment("POSITION_INNER_RIGHT",LabelAttachment.class);
        TUIManager.registerAttachment("POSITION_INNER_TOPLEFT", LabelAttachment.class);
        TUIManager.registerAttachment("POSITION_INNER_TOPRIGHT", LabelAttachment.class);
        TUIManager.registerAttachment("POSITION_INNER_BOTTOMLEFT",LabelAttachment.class);
        TUIManager.registerAttachment("POSITION_INNER_BOTTOMRIGHT", LabelAttachment.class);
    }
}
