// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import twaver.Alarm;
import twaver.AlarmVisibleFilter;
import twaver.TDataBox;

/** Rows are the alarms of the box's alarm model; added columns show alarm client properties. */
public class TAlarmTable extends twaver.table.TTable {

    private List filters = new ArrayList();
    private List clickListeners = new ArrayList();
    private List doubleClickListeners = new ArrayList();
    private boolean converse;

    public TAlarmTable(TDataBox box) {
        super(box);
        String[][] names = {{"alarmID", "Alarm ID"}, {"alarmSeverity", "Severity"}, {"acked", "Acked"}, {"elementID", "Element ID"}};
        for (int i = 0; i < names.length; i++) {
            getTableModel().addColumn(new TTableColumn(names[i][0], names[i][1]).setEditable(false));
        }
        box.getAlarmModel().addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                getTableModel().publishData();
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                Alarm alarm = getAlarmByRowIndex(rowAtPoint(e.getPoint()));
                List listeners = e.getClickCount() == 2 ? doubleClickListeners : clickListeners;
                for (int i = 0; alarm != null && i < listeners.size(); i++) {
                    ((ActionListener) listeners.get(i)).actionPerformed(new ActionEvent(alarm, 0, "alarmClicked"));
                }
            }
        });
        getTableModel().publishData();
    }

    List getRowObjects() {
        List alarms = getDataBox().getAlarmModel().getAlarms();
        if (converse) {
            Collections.reverse(alarms);
        }
        return alarms;
    }

    boolean isRowVisible(Object row) {
        for (int i = 0; i < filters.size(); i++) {
            if (!((AlarmVisibleFilter) filters.get(i)).isVisible((Alarm) row)) {
                return false;
            }
        }
        return true;
    }

    public Alarm getAlarmByRowIndex(int row) {
        return (Alarm) getTableModel().getRow(row);
    }
    /** Searches all alarms (shown or not) for the id. */
    public Alarm getAlarmByOID(Object oid) {
        for (Iterator it = getDataBox().getAlarmModel().getAlarms().iterator(); it.hasNext();) {
            Alarm alarm = (Alarm) it.next();
            if (String.valueOf(alarm.getAlarmID()).equals(String.valueOf(oid))) {
                return alarm;
            }
        }
        return null;
    }
    public void addVisibleFilter(AlarmVisibleFilter filter) {
        filters.add(filter);
        getTableModel().publishData();
    }
    public void addAlarmClickedActionListener(ActionListener listener) {
        clickListeners.add(listener);
    }
    public void addAlarmDoubleClickedActionListener(ActionListener listener) {
        doubleClickListeners.add(listener);
    }
    /** true: newest alarms first. */
    public void setConverseIncreaseOrder(boolean b) {
        converse = b;
        getTableModel().publishData();
    }
}
