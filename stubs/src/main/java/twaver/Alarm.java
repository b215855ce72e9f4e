// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Alarm {

    private final Object alarmID;
    private Object elementID;
    private AlarmSeverity alarmSeverity;
    private boolean acked;
    private Date ackTime;
    private String ackUserID;
    private boolean cleared;
    private Date clearedTime;
    private String clearUserID;
    private Date raisedTime;
    private Date lastChangedTime;
    private String additionalText;
    private String specificProblem;
    private String proposedRepairAction;
    private AlarmProbableCause probableCause;
    private AlarmType alarmType;
    private AlarmTrendIndication trendIndication;
    private List comments;
    private final List correlatedAlarmIDs = new ArrayList();
    private final Map clientProperties = new LinkedHashMap();
    AlarmModel model;
    /** The element, severity and acked flag this alarm now counts for in an alarm state. */
    Element countedElement;
    AlarmSeverity countedSeverity;
    boolean countedAcked;

    public Alarm(Object alarmID) {
        this.alarmID = alarmID;
    }
    public Alarm(Object alarmID, Object elementID, AlarmSeverity alarmSeverity) {
        this(alarmID);
        this.elementID = elementID;
        this.alarmSeverity = alarmSeverity;
    }
    public Object getAlarmID() {
        return alarmID;
    }
    public Object getElementID() {
        return elementID;
    }
    public void setElementID(Object elementID) {
        this.elementID = elementID;
        changed();
    }
    public AlarmSeverity getAlarmSeverity() {
        return alarmSeverity;
    }
    public void setAlarmSeverity(AlarmSeverity alarmSeverity) {
        this.alarmSeverity = alarmSeverity;
        changed();
    }
    public boolean isAcked() {
        return acked;
    }
    public void setAcked(boolean acked) {
        this.acked = acked;
        changed();
    }
    public Date getAckTime() {
        return ackTime;
    }
    public void setAckTime(Date ackTime) {
        this.ackTime = ackTime;
        changed();
    }
    public String getAckUserID() {
        return ackUserID;
    }
    public void setAckUserID(String ackUserID) {
        this.ackUserID = ackUserID;
        changed();
    }
    public boolean isCleared() {
        return cleared;
    }
    public void setCleared(boolean cleared) {
        this.cleared = cleared;
        changed();
    }
    public Date getClearedTime() {
        return clearedTime;
    }
    public void setClearedTime(Date clearedTime) {
        this.clearedTime = clearedTime;
        changed();
    }
    public String getClearUserID() {
        return clearUserID;
    }
    public void setClearUserID(String clearUserID) {
        this.clearUserID = clearUserID;
        changed();
    }
    public Date getRaisedTime() {
        return raisedTime;
    }
    public void setRaisedTime(Date raisedTime) {
        this.raisedTime = raisedTime;
        changed();
    }
    public Date getLastChangedTime() {
        return lastChangedTime;
    }
    public void setLastChangedTime(Date lastChangedTime) {
        this.lastChangedTime = lastChangedTime;
        changed();
    }
    public String getAdditionalText() {
        return additionalText;
    }
    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
        changed();
    }
    public String getSpecificProblem() {
        return specificProblem;
    }
    public void setSpecificProblem(String specificProblem) {
        this.specificProblem = specificProblem;
        changed();
    }
    public String getProposedRepairAction() {
        return proposedRepairAction;
    }
    public void setProposedRepairAction(String proposedRepairAction) {
        this.proposedRepairAction = proposedRepairAction;
        changed();
    }
    public AlarmProbableCause getProbableCause() {
        return probableCause;
    }
    public void setProbableCause(AlarmProbableCause probableCause) {
        this.probableCause = probableCause;
        changed();
    }
    public void setAlarmType(AlarmType alarmType) {
        this.alarmType = alarmType;
        changed();
    }
    public void setTrendIndication(AlarmTrendIndication trendIndication) {
        this.trendIndication = trendIndication;
        changed();
    }
    public List getComments() {
        return comments;
    }
    public void addComment(String comment) {
        if (comments == null) {
            comments = new ArrayList();
        }
        comments.add(comment);
        changed();
    }
    public void addCorrelatedAlarmID(Object alarmID) {
        correlatedAlarmIDs.add(alarmID);
        changed();
    }
    public void putClientProperty(Object key, Object value) {
        if (value == null) {
            clientProperties.remove(key);
        } else {
            clientProperties.put(key, value);
        }
        changed();
    }
    public Map getClientProperties() {
        return clientProperties;
    }

    private void changed() {
        if (model != null) {
            model.alarmChanged(this);
        }
    }
}
