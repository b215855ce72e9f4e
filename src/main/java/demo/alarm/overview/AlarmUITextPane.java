/*
 * Displays four read-only text fields of an alarm, each beside a label under a LabelValueLayout:
 * probable cause, proposed repair action, specific problem and additional text. setAlarm clears
 * all fields through reset and then copies the alarm's values in.
 */
package demo.alarm.overview;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.Alarm;
import twaver.swing.LabelValueLayout;

public class AlarmUITextPane extends JPanel {
    LabelValueLayout layout = new LabelValueLayout();
    JLabel lbSpecificProblem = new JLabel();
    JTextField txtProbableCause = new JTextField();
    JTextField txtSpecificProblem = new JTextField();
    JLabel lbAdditionalText = new JLabel();
    JLabel lbProposedRepairAction = new JLabel();
    JTextField txtProposedRepairAction = new JTextField();
    JLabel lbProbableCause = new JLabel();
    JTextField txtAdditionalText = new JTextField();

    public AlarmUITextPane() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Components are added as label and field pairs, and the order of the add calls sets their
     * order in the layout.
     */
    void jbInit() throws Exception {
        lbSpecificProblem.setText("Specific problem:");
        setLayout(layout);
        lbAdditionalText.setText("Additional text:");
        lbProposedRepairAction.setText("Proposed repair action:");
        lbProbableCause.setText("Probable cause:");
        txtSpecificProblem.setEditable(false);
        txtSpecificProblem.setText("");
        txtProbableCause.setEditable(false);
        txtProbableCause.setText("");
        txtProposedRepairAction.setEditable(false);
        txtProposedRepairAction.setText("");
        txtAdditionalText.setEditable(false);
        add(lbProbableCause, null);
        add(txtProbableCause, null);
        add(lbProposedRepairAction, null);
        add(txtProposedRepairAction, null);
        add(lbSpecificProblem, null);
        add(txtSpecificProblem, null);
        add(lbAdditionalText, null);
        add(txtAdditionalText, null);
    }

    /**
     * The alarm must not be null, since every line reads from it. Only the probable cause is
     * checked for null, because its name is read from it. The other getters' results go straight
     * to setText, which treats null as empty text.
     */
    public void setAlarm(Alarm alarm) {
        reset();
        txtAdditionalText.setText(alarm.getAdditionalText());
        txtSpecificProblem.setText(alarm.getSpecificProblem());
        txtProbableCause.setText(alarm.getProbableCause() == null ? "" : alarm.getProbableCause().getName());
        txtProposedRepairAction.setText(alarm.getProposedRepairAction());
    }

    private void reset() {
        txtAdditionalText.setText("");
        txtProbableCause.setText("");
        txtProposedRepairAction.setText("");
        txtSpecificProblem.setText("");
    }
}
