// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import twaver.Alarm;
import twaver.AlarmSeverity;
import twaver.TDataBox;

/** The number of alarms per severity in the box's alarm model. */
public class TAlarmOverview extends javax.swing.JPanel {

    private static final AlarmSeverity[] SEVERITIES = {AlarmSeverity.CRITICAL, AlarmSeverity.MAJOR, AlarmSeverity.MINOR, AlarmSeverity.WARNING, AlarmSeverity.INDETERMINATE};
    private final TDataBox box;
    private JLabel[] labels = new JLabel[SEVERITIES.length];

    public TAlarmOverview(TDataBox box) {
        super(new GridLayout(0, 1, 2, 2));
        this.box = box;
        for (int i = 0; i < SEVERITIES.length; i++) {
            labels[i] = new JLabel();
            labels[i].setOpaque(true);
            labels[i].setBackground(SEVERITIES[i].getColor());
            labels[i].setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
            add(labels[i]);
        }
        box.getAlarmModel().addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                count();
            }
        });
        count();
    }

    private void count() {
        int[] counts = new int[SEVERITIES.length];
        for (Iterator it = box.getAlarmModel().getAlarms().iterator(); it.hasNext();) {
            AlarmSeverity severity = ((Alarm) it.next()).getAlarmSeverity();
            for (int i = 0; i < SEVERITIES.length; i++) {
                if (SEVERITIES[i] == severity) {
                    counts[i]++;
                }
            }
        }
        for (int i = 0; i < SEVERITIES.length; i++) {
            labels[i].setText(SEVERITIES[i].getDisplayName() + ": " + counts[i]);
        }
    }
}
