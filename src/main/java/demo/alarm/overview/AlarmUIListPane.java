/*
 * Shows an alarm's comments and client properties in a tabbed panel. jbInit builds three tabs,
 * each a panel holding a scroll pane. setAlarm first calls reset to empty the comment text and the
 * property table, then loads the given alarm. A null alarm leaves both tabs empty.
 */
package demo.alarm.overview;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import twaver.Alarm;

public class AlarmUIListPane extends JPanel {
    BorderLayout layout = new BorderLayout();
    JPanel correlatedAlarmPane = new JPanel();
    JPanel commentsPane = new JPanel();
    BorderLayout correlatedAlarmPaneLayout = new BorderLayout();
    JScrollPane correlatedAlarmScroll = new JScrollPane();
    JList correlatedAlarmList = new JList();
    BorderLayout commentsPaneLayout = new BorderLayout();
    JScrollPane commentsScroll = new JScrollPane();
    JTextArea txtComments = new JTextArea();
    JPanel clientPropertyPane = new JPanel();
    ClientPropertyTable clientPropertyTable = new ClientPropertyTable();
    JScrollPane clientPropertyScroll = new JScrollPane();
    BorderLayout clientPropertyPaneLayout = new BorderLayout();
    JTabbedPane tab = new JTabbedPane();

    /**
     * Any exception thrown while building the layout is printed and swallowed, so construction
     * still returns a pane.
     */
    public AlarmUIListPane() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        setLayout(layout);
        correlatedAlarmPane.setLayout(correlatedAlarmPaneLayout);
        commentsPane.setLayout(commentsPaneLayout);
        clientPropertyPane.setLayout(clientPropertyPaneLayout);
        correlatedAlarmPane.add(correlatedAlarmScroll, BorderLayout.CENTER);
        // Tabs appear in the order they are added: Comments, then correlated alarms, then client
        // properties.
        tab.add(commentsPane, "Comments");
        correlatedAlarmScroll.getViewport().add(correlatedAlarmList, null);
        add(tab, null);
        tab.add(correlatedAlarmPane, "Collelated alarms");
        commentsPane.add(commentsScroll, BorderLayout.CENTER);
        tab.add(clientPropertyPane, "Client properties");
        commentsScroll.getViewport().add(txtComments, null);
        clientPropertyPane.add(clientPropertyScroll, BorderLayout.CENTER);
        clientPropertyScroll.getViewport().add(clientPropertyTable, null);
    }

    /**
     * Passing null to the table removes all of its rows.
     */
    public void reset() {
        txtComments.setText("");
        clientPropertyTable.setClientProperties(null);
    }

    public void setAlarm(Alarm alarm) {
        reset();
        if (alarm != null) {
            clientPropertyTable.setClientProperties(alarm.getClientProperties());
        }
        if (alarm != null && alarm.getComments() != null) {
            Iterator it = alarm.getComments().iterator();
            while (it.hasNext()) {
                Object comment = it.next();
                // The separator goes only between comments. reset leaves the area empty, so the
                // first comment takes the else branch. For "first comment" and "second comment"
                // the text becomes "first comment", a newline, a dashed line, a newline, then
                // "second comment".
                if (txtComments.getText() != null && !txtComments.getText().equals("")) {
                    txtComments.setText(txtComments.getText() + "\n"
                            + "-------\n"
                            + comment.toString());
                } else {
                    txtComments.setText(comment.toString());
                }
            }
        }
    }
}
