// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.util.*;
import java.awt.*;
import java.awt.event.*;
import java.awt.geom.*;
import java.beans.*;
import javax.swing.*;
import javax.swing.table.*;
import javax.swing.tree.*;
import javax.swing.border.*;
import javax.swing.undo.*;
import java.text.NumberFormat;
import java.io.*;
import java.util.List;
import twaver.base.enumerable.*;
import twaver.chart.*;
import twaver.combobox.*;
import twaver.list.*;
import twaver.network.*;
import twaver.network.action.*;
import twaver.network.background.*;
import twaver.network.inputhandler.*;
import twaver.network.toolbar.*;
import twaver.network.ui.*;
import twaver.swing.*;
import twaver.table.*;
import twaver.table.editor.*;
import twaver.table.renderer.*;
import twaver.tree.*;

public class Alarm {

    public Alarm(Object alarmID) {
    }
    public Alarm(Object alarmID, Object elementID, AlarmSeverity alarmSeverity) {
    }
    public Object getAlarmID() {
        return null;
    }
    public Object getElementID() {
        return null;
    }
    public void setElementID(Object elementID) {
    }
    public AlarmSeverity getAlarmSeverity() {
        return null;
    }
    public void setAlarmSeverity(AlarmSeverity severity) {
    }
    public boolean isAcked() {
        return false;
    }
    public void setAcked(boolean acked) {
    }
    public Date getAckTime() {
        return null;
    }
    public void setAckTime(Date time) {
    }
    public String getAckUserID() {
        return null;
    }
    public void setAckUserID(String userID) {
    }
    public boolean isCleared() {
        return false;
    }
    public void setCleared(boolean cleared) {
    }
    public Date getClearedTime() {
        return null;
    }
    public void setClearedTime(Date time) {
    }
    public String getClearUserID() {
        return null;
    }
    public void setClearUserID(String userID) {
    }
    public Date getRaisedTime() {
        return null;
    }
    public void setRaisedTime(Date time) {
    }
    public Date getLastChangedTime() {
        return null;
    }
    public void setLastChangedTime(Date time) {
    }
    public String getAdditionalText() {
        return null;
    }
    public void setAdditionalText(String text) {
    }
    public String getSpecificProblem() {
        return null;
    }
    public void setSpecificProblem(String text) {
    }
    public String getProposedRepairAction() {
        return null;
    }
    public void setProposedRepairAction(String text) {
    }
    public AlarmProbableCause getProbableCause() {
        return null;
    }
    public void setProbableCause(AlarmProbableCause cause) {
    }
    public void setAlarmType(AlarmType type) {
    }
    public void setTrendIndication(AlarmTrendIndication trend) {
    }
    public List getComments() {
        return null;
    }
    public void addComment(String comment) {
    }
    public void addCorrelatedAlarmID(Object alarmID) {
    }
    public void putClientProperty(Object key, Object value) {
    }
    public Map getClientProperties() {
        return null;
    }
}
