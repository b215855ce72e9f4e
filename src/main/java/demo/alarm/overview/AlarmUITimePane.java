/*
 * Shows an alarm's timing and status: raised, last change, acknowledge and clear times and user
 * IDs, with times formatted by TWaverUtil.getTimeLocalString. The acknowledged and cleared states
 * are not shown as text. Instead two inner text-field subclasses keep a boolean flag, ignore any
 * text set on them and paint an icon while the flag is true. setAlarm runs reset first so a flag
 * or field from an earlier alarm never carries over, then copies the new values.
 */
package demo.alarm.overview;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.Alarm;
import twaver.TWaverUtil;
import twaver.swing.LabelValueLayout;

public class AlarmUITimePane extends JPanel {
    private class AcknowledgeTextField extends JTextField {
        private boolean acked = false;

        public void setAcked(boolean acked) {
            this.acked = acked;
            repaint();
        }

        /**
         * Every text is replaced by an empty string, so the field stays blank and the icon painted
         * in paintComponent is its only content.
         */
        public void setText(String text) {
            super.setText("");
        }

        /**
         * The icon is drawn after the normal field painting so it sits on top, 16 pixels from the
         * left and centered vertically. For a field 20 pixels high and an icon 16 pixels high, y
         * is (20 - 16) / 2 = 2.
         */
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            if (acked) {
                Icon icon = TWaverUtil.getIcon("/resource/image/swing/check.png");
                int y = (this.getHeight() - icon.getIconHeight()) / 2;
                int x = 16;
                icon.paintIcon(null, g, x, y);
            }
        }
    }

    private class ClearedTextField extends JTextField {
        private boolean cleared = false;
        /**
         * The icon is loaded once, when the field is created, and reused on each paint.
         */
        private Icon clearedIcon = TWaverUtil.getIcon("/demo/resource/images/cleared.gif");

        /**
         * Besides the icon flag, a cleared field gets a green background. Setting the flag back to
         * false passes null, which drops the explicit color so the field falls back to the
         * background it inherits.
         */
        public void setCleared(boolean cleared) {
            this.cleared = cleared;
            if (cleared) {
                this.setBackground(Color.green);
            } else {
                this.setBackground(null);
            }
            repaint();
        }

        /**
         * As in the acknowledged field, any text is discarded so only the painted icon shows.
         */
        public void setText(String text) {
            super.setText("");
        }

        /**
         * Drawn at the same spot as the check icon in the acknowledged field.
         */
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            if (cleared) {
                int y = (this.getHeight() - clearedIcon.getIconHeight()) / 2;
                int x = 16;
                clearedIcon.paintIcon(null, g, x, y);
            }
        }
    }

    LabelValueLayout layout = new LabelValueLayout(10, 2);
    JLabel lbAcked = new JLabel();
    JTextField txtLastChangeTime = new JTextField();
    JLabel lbAckTime = new JLabel();
    AcknowledgeTextField txtAcked = new AcknowledgeTextField();
    JLabel lbAckUserID = new JLabel();
    JTextField txtAckUserID = new JTextField();
    JLabel lbRaisedTime = new JLabel();
    JTextField txtRaisedTime = new JTextField();
    JLabel lbLastChangeTime = new JLabel();
    JTextField txtAckTime = new JTextField();
    JLabel lbCleared = new JLabel();
    ClearedTextField txtCleared = new ClearedTextField();
    JLabel lbClearTime = new JLabel();
    JTextField txtClearTime = new JTextField();
    JLabel lbClearUserID = new JLabel();
    JTextField txtClearUserID = new JTextField();

    public AlarmUITimePane() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        lbAcked.setText("Acknowledged:");
        setLayout(layout);
        lbAckTime.setText("Acknowledged time:");
        lbAckUserID.setText("Acknowledge user ID:");
        lbRaisedTime.setText("Raised time:");
        lbLastChangeTime.setText("Last change time:");
        txtAcked.setEditable(false);
        txtAcked.setText("");
        txtLastChangeTime.setEditable(false);
        txtLastChangeTime.setText("");
        txtAckUserID.setEditable(false);
        txtAckUserID.setText("");
        txtRaisedTime.setEditable(false);
        txtRaisedTime.setText("");
        txtAckTime.setEditable(false);
        txtAckTime.setText("");
        txtCleared.setText("");
        txtCleared.setEditable(false);
        lbClearTime.setToolTipText("");
        lbClearTime.setText("Cleared time:");
        lbCleared.setText("Cleared:");
        txtClearTime.setEditable(false);
        lbClearUserID.setText("Clear user ID:");
        txtClearUserID.setEditable(false);
        add(lbLastChangeTime, null);
        add(txtLastChangeTime, null);
        add(lbRaisedTime, null);
        add(txtRaisedTime, null);
        add(lbAcked, null);
        add(txtAcked, null);
        add(lbAckTime, null);
        add(txtAckTime, null);
        add(lbAckUserID, null);
        add(txtAckUserID, null);
        add(lbCleared, null);
        add(txtCleared, null);
        add(lbClearTime, null);
        add(txtClearTime, null);
        add(lbClearUserID, null);
        add(txtClearUserID, null);
    }

    /**
     * The alarm must be non-null. Both flag setters call repaint, so the icons are redrawn with
     * the new state.
     */
    public void setAlarm(Alarm alarm) {
        reset();
        txtAcked.setAcked(alarm.isAcked());
        txtAckTime.setText(TWaverUtil.getTimeLocalString(alarm.getAckTime()));
        txtAckUserID.setText(alarm.getAckUserID());
        txtCleared.setCleared(alarm.isCleared());

        txtClearTime.setText(TWaverUtil.getTimeLocalString(alarm.getClearedTime()));
        txtClearUserID.setText(alarm.getClearUserID());
        txtLastChangeTime.setText(TWaverUtil.getTimeLocalString(alarm.getLastChangedTime()));
        txtRaisedTime.setText(TWaverUtil.getTimeLocalString(alarm.getRaisedTime()));
    }

    /**
     * Both flags go back to false, which also restores the cleared field's default background.
     */
    private void reset() {
        txtAcked.setAcked(false);
        txtCleared.setCleared(false);
        txtAckTime.setText("");
        txtAckUserID.setText("");
        txtClearTime.setText("");
        txtClearUserID.setText("");
        txtLastChangeTime.setText("");
        txtRaisedTime.setText("");
    }
}
