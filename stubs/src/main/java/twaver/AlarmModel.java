// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The alarms of a data box. Each alarm that is not cleared counts in the alarm state of its
 * element: a new or an acknowledged alarm of its severity. Listeners get property changes named
 * "alarmAdded" (new value = the alarm), "alarmRemoved" (old value), "alarmsCleared" and
 * "alarmChanged" (new value).
 */
public class AlarmModel {

    private final TDataBox box;
    private final List alarms = new ArrayList();
    private final Map alarmsByID = new HashMap();
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);

    public AlarmModel(TDataBox box) {
        this.box = box;
    }
    public void addAlarm(Alarm alarm) {
        removeAlarmByID(alarm.getAlarmID());
        alarms.add(alarm);
        alarmsByID.put(alarm.getAlarmID(), alarm);
        alarm.model = this;
        count(alarm);
        support.firePropertyChange("alarmAdded", null, alarm);
    }
    public Alarm getAlarmByID(Object alarmID) {
        return (Alarm) alarmsByID.get(alarmID);
    }
    public void removeAlarmByID(Object alarmID) {
        Alarm alarm = (Alarm) alarmsByID.remove(alarmID);
        if (alarm != null) {
            alarms.remove(alarm);
            alarm.model = null;
            count(alarm);
            support.firePropertyChange("alarmRemoved", alarm, null);
        }
    }
    public void clear() {
        for (int i = 0; i < alarms.size(); i++) {
            Alarm alarm = (Alarm) alarms.get(i);
            alarm.model = null;
            count(alarm);
        }
        alarms.clear();
        alarmsByID.clear();
        support.firePropertyChange("alarmsCleared", null, null);
    }
    public AlarmModelQuickFinder createAlarmFinder(String clientPropertyKey) {
        return new AlarmModelQuickFinder(this, clientPropertyKey);
    }

    /** The alarms in the order they were added. */
    public List getAlarms() {
        return new ArrayList(alarms);
    }
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    void alarmChanged(Alarm alarm) {
        count(alarm);
        support.firePropertyChange("alarmChanged", null, alarm);
    }

    /** Moves the alarm's count in the alarm states to what it is now. */
    private void count(Alarm alarm) {
        if (alarm.countedElement != null) {
            alarm.countedElement.getAlarmState().change(alarm.countedSeverity, alarm.countedAcked, -1);
            alarm.countedElement = null;
        }
        Element element = alarm.getElementID() == null ? null : box.getElementByID(alarm.getElementID());
        if (alarm.model == this && element != null && alarm.getAlarmSeverity() != null && !alarm.isCleared()) {
            alarm.countedElement = element;
            alarm.countedSeverity = alarm.getAlarmSeverity();
            alarm.countedAcked = alarm.isAcked();
            element.getAlarmState().change(alarm.countedSeverity, alarm.countedAcked, 1);
        }
    }
}
