/*
 * Builds an alarm table demo: a data box holding two router nodes and fifty generated alarms,
 * shown in a paged table beside a panel of table options. Check boxes under the table hide or show
 * alarms by severity through a visible filter, and each box change republishes the table model so
 * the filter runs again. A scheduled task flips the shared static flashFlag about once per
 * interval and repaints the severity cells of alarms that pass isInterest. FlashCellRenderer reads
 * that flag when it paints, so those cells alternate between colored and plain.
 */
package demo.table.alarm;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import twaver.Alarm;
import twaver.AlarmProbableCause;
import twaver.AlarmSeverity;
import twaver.AlarmTrendIndication;
import twaver.AlarmVisibleFilter;
import twaver.EnumType;
import twaver.EnumTypeManager;
import twaver.Node;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.TaskAdapter;
import twaver.TaskScheduler;
import twaver.base.enumerable.EnumerableManager;
import twaver.table.TAlarmTable;
import twaver.table.TTableColumn;
import twaver.table.TTableNavigator;
import twaver.table.editor.EnumTypeEditor;
import twaver.table.renderer.EnumTypeRenderer;

public class AlarmTableDemo extends DemoPane {

    /**
     * Every probable-cause enumerable, captured once when the demo is built;
     * getRandomAlarmProbableCause picks from this array.
     */
    private Object[] values = EnumerableManager.getEnumerables(AlarmProbableCause.class).toArray();
    private TDataBox box = new TDataBox();
    /**
     * Shared with FlashCellRenderer, which colors high-severity cells only while this is true; the
     * scheduled task is the only code here that flips it.
     */
    public static boolean flashFlag = false;
    final int rowHeight = 28;
    final int desHeight = 40;
    private TAlarmTable alarmTable = new TAlarmTable(box);
    private JCheckBox critical = createCheckBox(AlarmSeverity.CRITICAL);
    private JCheckBox major = createCheckBox(AlarmSeverity.MAJOR);
    private JCheckBox minor = createCheckBox(AlarmSeverity.MINOR);
    private JCheckBox warning = createCheckBox(AlarmSeverity.WARNING);
    private JCheckBox indeterminate = createCheckBox(AlarmSeverity.INDETERMINATE);

    /**
     * True when the severity compares at or above CRITICAL under AlarmSeverity's own comparator;
     * both the flash task and FlashCellRenderer use this to choose which cells blink.
     */
    public static boolean isInterest(AlarmSeverity severity) {
        if (AlarmSeverity.getSeverityComparator().compare(severity, AlarmSeverity.CRITICAL) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Each box starts selected, so every severity is visible at first, and its text is the
     * severity's display name, which the visible filter later matches against.
     */
    private JCheckBox createCheckBox(AlarmSeverity severity) {
        JCheckBox c = new JCheckBox(severity.getDisplayName(), true);
        c.setForeground(severity.getColor());
        return c;
    }

    public AlarmTableDemo() {
        // The "owner" enum types must be registered before the owner column's renderer and editor
        // look them up; values 0 and 1 match the owner client property set on each alarm below.
        EnumTypeManager.getInstance().registerEnumTypes("owner", new EnumType[]{new EnumType(0, "Peter", "/demo/table/alarm/peter.gif"), new EnumType(1, "Mary", "/demo/table/alarm/mary.gif")});

        alarmTable.setRowHeight(19);
        // Swaps in the blinking renderer for the severity column only; the other columns keep the
        // table's own renderers.
        alarmTable.getColumnByName("alarmSeverity").setRenderer(new FlashCellRenderer());

        TTableNavigator navigator = new TTableNavigator(alarmTable.getTableModel(), new int[]{20, 30, 50, 0}, false);
        JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.add(navigator, "North");
        tablePanel.add(new JScrollPane(alarmTable), "Center");

        JSplitPane split = new JSplitPane();
        split.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        split.setLeftComponent(tablePanel);
        split.setRightComponent(new TableControlPanel(alarmTable));
        split.setDividerLocation(400);
        add(split, "Center");

        Node node = new Node("node1");
        node.setName("Router-1");
        box.addElement(node);
        node = new Node("node2");
        node.setName("Router-2");
        box.addElement(node);

        // Creates 50 alarms, i from 10 to 59, alternating by parity: i = 10 gives "ALM_10" with
        // owner 0 on node1, unacked, while i = 11 gives "ALM_11" with owner 1 on node2, acked.
        for (int i = 10; i < 60; i++) {
            Alarm alarm = new Alarm("ALM_" + i);
            alarm.putClientProperty("owner", TWaverUtil.valueOf(i % 2));
            alarm.setElementID("node" + (1 + i % 2));
            alarm.setAcked(i % 2 == 1);
            alarm.setAlarmSeverity(TWaverUtil.getRandomNonClearedSeverity());
            alarm.setTrendIndication(AlarmTrendIndication.MORE_SEVERE);
            alarm.setProbableCause(getRandomAlarmProbableCause());
            box.getAlarmModel().addAlarm(alarm);
        }

        // The column name "owner" is the same key as the alarm client property, so each cell shows
        // the value set through putClientProperty("owner", ...).
        TTableColumn ownerColumn = new TTableColumn("owner", "Owner");
        ownerColumn.setPreferredWidth(80);
        ownerColumn.setEditable(true);
        alarmTable.getTableModel().addColumn(ownerColumn);

        ownerColumn.setRenderer(new EnumTypeRenderer("owner"));
        ownerColumn.setEditor(new EnumTypeEditor("owner", "false"));

        JPanel filterPane = new JPanel(new FlowLayout());
        tablePanel.add(filterPane, "South");
        filterPane.add(critical);
        filterPane.add(major);
        filterPane.add(minor);
        filterPane.add(warning);
        filterPane.add(indeterminate);

        // One shared listener for all five boxes; republishing the model makes the table call the
        // visible filter again with the new selections.
        ChangeListener l = new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                alarmTable.getTableModel().publishData();
            }
        };
        critical.addChangeListener(l);
        major.addChangeListener(l);
        minor.addChangeListener(l);
        warning.addChangeListener(l);
        indeterminate.addChangeListener(l);

        // Matches an alarm to a box by comparing display names with box text. A null severity, or
        // one whose name matches no box, is always visible.
        alarmTable.addVisibleFilter(new AlarmVisibleFilter() {
            public boolean isVisible(Alarm alarm) {
                AlarmSeverity severity = alarm.getAlarmSeverity();
                if (severity != null) {
                    if (severity.getDisplayName().equals(critical.getText())) {
                        return critical.isSelected();
                    } else if (severity.getDisplayName().equals(major.getText())) {
                        return major.isSelected();
                    } else if (severity.getDisplayName().equals(minor.getText())) {
                        return minor.isSelected();
                    } else if (severity.getDisplayName().equals(warning.getText())) {
                        return warning.isSelected();
                    } else if (severity.getDisplayName().equals(indeterminate.getText())) {
                        return indeterminate.isSelected();
                    }
                }
                return true;
            }
        });
        TaskScheduler.getInstance().register(new TaskAdapter() {
            @Override
            public int getInterval() {
                return 1000;
            }

            @Override
            public void run(long clock) {
                // When the table is not on screen the flag stays as it is and nothing is
                // repainted.
                if (!alarmTable.isShowing()) {
                    return;
                }
                flashFlag = !flashFlag;
                if (alarmTable.isVisible()) {
                    TTableColumn column = alarmTable.getColumnByName("alarmSeverity");
                    // Looks the column up among the published columns, then converts to the view
                    // index so that dragged column headers still find the right cells.
                    int columnIndex = alarmTable.getTableModel().getPublishedColumn().indexOf(column);
                    if (columnIndex >= 0) {
                        columnIndex = alarmTable.convertColumnIndexToView(columnIndex);
                    }
                    int count = alarmTable.getRowCount();
                    // Repaints only the severity cell of each row whose alarm passes isInterest,
                    // not the whole table, so the renderer runs again with the flipped flag.
                    for (int row = 0; row < count; row++) {
                        Alarm alarm = alarmTable.getAlarmByRowIndex(row);
                        if (alarm != null && isInterest(alarm.getAlarmSeverity())) {
                            alarmTable.repaint(alarmTable.getCellRect(row, columnIndex, false));
                        }
                    }
                }
            }
        });

    }

    /**
     * The index comes from TWaverUtil.getRandomInt over the length of the cached values array.
     */
    private AlarmProbableCause getRandomAlarmProbableCause() {
        return (AlarmProbableCause) values[TWaverUtil.getRandomInt(values.length)];
    }
}
