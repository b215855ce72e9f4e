// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The new and acknowledged alarm counts of one element per severity. With the box's default
 * propagation a parent's propagate severity is the highest severity among its children (their
 * new alarms or their own propagate severity); with a SummingAlarmPropagator a parent's counts
 * are its own plus its children's. Each change fires "alarmState" on the element and its
 * ancestors.
 */
public class AlarmState {

    static final AlarmPropagator DEFAULT_PROPAGATOR = new AlarmPropagator() {
    };

    private final Element element;
    private final Map newCounts = new HashMap();
    private final Map acknowledgedCounts = new HashMap();
    private AlarmSeverity propagateSeverity;

    public AlarmState(Element element) {
        this.element = element;
    }

    public void addNewAlarm(AlarmSeverity severity) {
        increaseNewAlarm(severity, 1);
    }
    public void increaseNewAlarm(AlarmSeverity severity, int count) {
        change(severity, false, count);
    }
    public void setNewAlarmCount(AlarmSeverity severity, int count) {
        set(newCounts, severity, count);
    }
    public int getNewAlarmCount(AlarmSeverity severity) {
        return count(false, severity);
    }
    public AlarmSeverity getHighestNewAlarmSeverity() {
        for (int i = 0; i < AlarmSeverity.ALL.length; i++) {
            if (getNewAlarmCount(AlarmSeverity.ALL[i]) > 0) {
                return AlarmSeverity.ALL[i];
            }
        }
        return null;
    }
    /** True when there are new alarms less severe than the highest one. */
    public boolean hasLessSevereNewAlarms() {
        AlarmSeverity highest = getHighestNewAlarmSeverity();
        for (int i = 0; i < AlarmSeverity.ALL.length; i++) {
            if (highest != null && AlarmSeverity.getSeverityComparator().compare(AlarmSeverity.ALL[i], highest) < 0
                    && getNewAlarmCount(AlarmSeverity.ALL[i]) > 0) {
                return true;
            }
        }
        return false;
    }
    public void addAcknowledgedAlarm(AlarmSeverity severity) {
        change(severity, true, 1);
    }
    public void setAcknowledgedAlarmCount(AlarmSeverity severity, int count) {
        set(acknowledgedCounts, severity, count);
    }
    /** Turns one new alarm of the severity into an acknowledged one. */
    public void acknowledgeAlarm(AlarmSeverity severity) {
        if (own(newCounts, severity) > 0) {
            newCounts.put(severity, new Integer(own(newCounts, severity) - 1));
            change(severity, true, 1);
        }
    }
    public void setPropagateSeverity(AlarmSeverity severity) {
        propagateSeverity = severity;
        fire();
    }
    /** The severity set here, else with default propagation the highest one of the children. */
    public AlarmSeverity getPropagateSeverity() {
        if (propagateSeverity != null || propagator() != DEFAULT_PROPAGATOR) {
            return propagateSeverity;
        }
        AlarmSeverity highest = null;
        List children = element.getChildren();
        for (int i = 0; i < children.size(); i++) {
            AlarmState child = ((Element) children.get(i)).getAlarmState();
            highest = higher(higher(highest, child.getHighestNewAlarmSeverity()), child.getPropagateSeverity());
        }
        return highest;
    }
    public void clear() {
        newCounts.clear();
        acknowledgedCounts.clear();
        propagateSeverity = null;
        fire();
    }

    /** Adds delta (may be negative; counts stay at 0 or more) to the own count of the severity. */
    void change(AlarmSeverity severity, boolean acknowledged, int delta) {
        Map counts = acknowledged ? acknowledgedCounts : newCounts;
        set(counts, severity, Math.max(0, own(counts, severity) + delta));
    }

    private void set(Map counts, AlarmSeverity severity, int count) {
        counts.put(severity, new Integer(count));
        fire();
    }

    private static int own(Map counts, AlarmSeverity severity) {
        Integer count = (Integer) counts.get(severity);
        return count == null ? 0 : count.intValue();
    }

    private int count(boolean acknowledged, AlarmSeverity severity) {
        int count = own(acknowledged ? acknowledgedCounts : newCounts, severity);
        if (propagator() instanceof SummingAlarmPropagator) {
            List children = element.getChildren();
            for (int i = 0; i < children.size(); i++) {
                count += ((Element) children.get(i)).getAlarmState().count(acknowledged, severity);
            }
        }
        return count;
    }

    private static AlarmSeverity higher(AlarmSeverity a, AlarmSeverity b) {
        if (a == null || b != null && AlarmSeverity.getSeverityComparator().compare(b, a) > 0) {
            return b;
        }
        return a;
    }

    private AlarmPropagator propagator() {
        TDataBox box = ((BaseElement) element).box;
        return box == null ? null : box.alarmPropagator;
    }

    private void fire() {
        for (Element e = element; e != null; e = e.getParent()) {
            e.firePropertyChange("alarmState", null, e.getAlarmState());
        }
    }
}
