/*
 * Builds an alarm demo split pane, with a tree and a collapsible alarm overview on the left and a
 * network view above a paged alarm table on the right. All these views are built on one TDataBox,
 * which holds the nodes and links added by initData and the alarms added by createAlarm. Clicking
 * an alarm in the table selects its element in the box's selection model, and double-clicking
 * opens a detail frame for it.
 */
package demo.alarm.overview;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import twaver.Alarm;
import twaver.AlarmProbableCause;
import twaver.AlarmSeverity;
import twaver.AlarmTrendIndication;
import twaver.AlarmType;
import twaver.Dummy;
import twaver.Element;
import twaver.Link;
import twaver.Node;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.base.enumerable.EnumerableManager;
import twaver.network.TNetwork;
import twaver.swing.TExpandPane;
import twaver.table.TAlarmOverview;
import twaver.table.TAlarmTable;
import twaver.table.TTableColumn;
import twaver.table.TTableNavigator;
import twaver.tree.TTree;

public class MainUI extends JSplitPane {

	/**
	 * Source of alarm IDs and of the counter client property; only createAlarm advances it.
	 */
	int counter = 0;
    /**
     * The enumerations are read once when the class loads and indexed at random by createAlarm.
     */
    static Object[] causes = EnumerableManager.getEnumerables(AlarmProbableCause.class).toArray();
    static Object[] types = EnumerableManager.getEnumerables(AlarmType.class).toArray();
    static Object[] trends = EnumerableManager.getEnumerables(AlarmTrendIndication.class).toArray();

    TDataBox box = new TDataBox("My Box");
    TNetwork network = new TNetwork(box);
    TTree tree = new TTree(box);
    TAlarmOverview overview = new TAlarmOverview(box);
    JSplitPane rightSplit = new JSplitPane();
    TAlarmTable alarmTable = new TAlarmTable(box);

    public MainUI() {
        double startAngle = 30;

        JPanel leftPanel = new JPanel(new BorderLayout());
        leftPanel.add(new JScrollPane(tree), BorderLayout.CENTER);
        TExpandPane overviewExpandPane = new TExpandPane(overview, 2, true, true);
        leftPanel.add(overviewExpandPane, BorderLayout.SOUTH);
        this.setContinuousLayout(true);
        this.add(rightSplit, JSplitPane.RIGHT);
        this.add(leftPanel, JSplitPane.LEFT);

        JPanel tablePanel = new JPanel(new BorderLayout());
        // The table shows 20 rows per page, matching the first choice offered by the navigator.
        alarmTable.getTableModel().setPageRowSize(20);
        TTableNavigator navigator = new TTableNavigator(alarmTable.getTableModel(), new int[]{20, 30, 50, 0});
        tablePanel.add(navigator, BorderLayout.NORTH);
        tablePanel.add(new JScrollPane(alarmTable), BorderLayout.CENTER);
        rightSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
        rightSplit.add(network, JSplitPane.TOP);
        rightSplit.add(tablePanel, JSplitPane.BOTTOM);
        tree.setEnsureVisibleOnSelected(true);
        network.setEnableDeleteWithKeyboard(true);
        // The left pane is 200 pixels wide, and the network gets the top 400 pixels of the right
        // side.
        this.setDividerLocation(200);
        rightSplit.setDividerLocation(400);

        // These column names match the client property keys that createAlarm puts on every alarm.
        // key1 and counter are editable, and counter is typed as Integer.
        alarmTable.addColumn(new TTableColumn("key1").setEditable(true));
        alarmTable.addColumn(new TTableColumn("key2"));
        alarmTable.addColumn(new TTableColumn("key3"));
        alarmTable.addColumn(new TTableColumn("counter").setEditable(true).setJavaClass(Integer.class));

        alarmTable.addAlarmClickedActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The event source is the clicked alarm. Its element ID is looked up in the box to
                // find the element to select.
                Alarm alarm = (Alarm) e.getSource();
                Element element = box.getElementByID(alarm.getElementID());
                box.getSelectionModel().setSelection(element);
            }
        });

        alarmTable.addAlarmDoubleClickedActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Alarm alarm = (Alarm) e.getSource();
                AlarmUI.createFrameAlarmUI(alarm).setVisible(true);
            }
        });
        alarmTable.setConverseIncreaseOrder(true);
        initData(startAngle);
        tree.expandAll();
    }

    private void initData(double startAngle) {
        Node center = new Node("center");
        center.setName("center");
        center.setLocation(200, 200);
        center.setImage("/demo/resource/images/cloud.png");
        box.addElement(center);

        Dummy nodes = new Dummy("My Nodes");
        nodes.setName("My Nodes");
        box.addElement(nodes);

        Dummy links = new Dummy("My Links");
        links.setName("My Links");
        box.addElement(links);
        int count = 10;
        int r = 150;
        for (int i = 0; i < count; i++) {
            Node node = new Node("NODE" + i);
            node.setName("Computer" + i);
            node.setParent(nodes);
            // Nodes are spread evenly on a circle of radius r around the center node's middle. The
            // step is 2π/10, about 0.628 radians, so node 5 lies half a turn from node 0. Half the
            // node's size is subtracted from each coordinate so the node's middle, not its corner,
            // lands on the circle.
            double angle = (2 * Math.PI) / (count) * i + startAngle;
            int x = center.getLocation().x + center.getWidth() / 2;
            x += (int) (r * Math.cos(angle));
            x -= node.getWidth() / 2;

            int y = center.getLocation().y + center.getHeight() / 2;
            y += (int) (r * Math.sin(angle));
            y -= node.getHeight() / 2;

            node.setLocation(x, y);
            box.addElement(node);
            // Each node is joined to the center by a link whose ID is built from the node's ID.
            // The link is filed under the My Links dummy, just as nodes go under My Nodes.
            Link link = new Link("C_TO_" + node.getID(), center, node);
            link.setParent(links);
            link.putLinkWidth(6);
            link.putLink3D(true);
            box.addElement(link);
        }
    }

    public void createAlarm() {
        // While the network view is not on screen, nothing is created and the counter does not
        // advance.
        if (!network.isShowing()) {
            return;
        }

        Element element = box.getRandomElement();
        AlarmSeverity severity = TWaverUtil.getRandomNonClearedSeverity();
        // The post-increment uses the old counter value for the ID. On the first call the ID is
        // built from 0, and the counter property put below holds 1.
        Alarm alarm = new Alarm(TWaverUtil.valueOf(counter++), element.getID(), severity);
        alarm.setAcked(TWaverUtil.getRandomBool());
        alarm.setAckTime(new Date());
        alarm.setAckUserID("User679");
        alarm.setAdditionalText("additionalText");
        alarm.setProbableCause((AlarmProbableCause) causes[TWaverUtil.getRandomInt(causes.length)]);
        alarm.setAlarmType((AlarmType) types[TWaverUtil.getRandomInt(types.length)]);
        alarm.setCleared(false);
        alarm.setTrendIndication((AlarmTrendIndication) trends[TWaverUtil.getRandomInt(trends.length)]);
        alarm.setLastChangedTime(new Date());
        alarm.setClearedTime(new Date());
        alarm.setRaisedTime(new Date());
        alarm.setClearUserID("Clear user name");
        alarm.addComment("first comment");
        alarm.addComment("second comment");
        alarm.addCorrelatedAlarmID("ALM0008");
        alarm.addCorrelatedAlarmID("ALM0009");
        alarm.setProposedRepairAction("Junk it now");
        alarm.setSpecificProblem("no specific problem");
        alarm.putClientProperty("key1", "This is key1 value.");
        alarm.putClientProperty("key2", new Date());
        alarm.putClientProperty("key3", "test value.");
        alarm.putClientProperty("counter", TWaverUtil.valueOf(counter));
        box.getAlarmModel().addAlarm(alarm);
        // After adding, the alarm the table returns for value 1, if any, gets this call's severity
        // and the new counter value. That one alarm keeps changing as new alarms come in.
        alarm = alarmTable.getAlarmByOID(TWaverUtil.valueOf(1));
        if (alarm != null) {
            alarm.setAlarmSeverity(severity);
            alarm.putClientProperty("counter", TWaverUtil.valueOf(counter));
        }
    }
}
