/*
 * Builds a small alarm picker attached to an element: a caption and one radio button per alarm
 * severity, stacked in a translucent panel. Each button's text is the severity name. performAction
 * turns that text back into a severity with AlarmSeverity.getByName, so a click on a button clears
 * the element's alarm state and leaves one new alarm of that severity.
 */
package demo.network.topo.attachment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import twaver.AlarmSeverity;
import twaver.ComponentCallbackHandler;
import twaver.TWaverUtil;
import twaver.network.ui.ComponentAttachment;
import twaver.network.ui.ElementUI;

public class AlarmAttachment extends ComponentAttachment {

    private ButtonGroup group;
    /**
     * Created before the constructor body runs, so createButton can already add rows to it.
     */
    private JPanel panel = TWaverUtil.createVerticalPanel(0);

    public AlarmAttachment(String name, ElementUI ui) {
        super(name, ui);
        JLabel label = new JLabel("Select Alarm", JLabel.CENTER);
        panel.add(label);

        // The group keeps at most one severity button selected at a time.
        group = new ButtonGroup();
        createButton(AlarmSeverity.CRITICAL);
        createButton(AlarmSeverity.MAJOR);
        createButton(AlarmSeverity.MINOR);
        createButton(AlarmSeverity.WARNING);
        createButton(AlarmSeverity.INDETERMINATE);

        setMinimizable(true);
        // Taken after every row is added, so the size covers the caption and all five severity
        // rows.
        setSize(panel.getPreferredSize());
        setPosition(3);
        setYOffset(5);
        // Clears opacity on each JComponent the iteration reaches. The caption and panel are made
        // opaque again only after this pass, so moving those calls above it would let the pass
        // undo their backgrounds.
        TWaverUtil.iteratorComponent(panel, new ComponentCallbackHandler() {
            public void processComponent(Component component) {
                if (component instanceof JComponent) {
                    ((JComponent) component).setOpaque(false);
                }
            }
        });
        label.setBackground(Color.BLACK);
        label.setForeground(Color.WHITE);
        label.setOpaque(true);
        panel.setOpaque(true);
        // An alpha of 160 out of 255 leaves the white backing partly see-through.
        panel.setBackground(new Color(0xff, 0xff, 0xff, 160));
        setMinimizedIcon(TWaverUtil.getImageIcon("/demo/network/topo/attachment/alarm.png"));
        setComponent(panel);
    }

    private JRadioButton createButton(AlarmSeverity severity) {
        ImageIcon icon = TWaverUtil.createBallIcon(13, 13, Color.WHITE, severity.getColor(), Color.BLACK);
        // The text must stay exactly severity.getName(), because performAction looks the severity
        // up from it.
        JRadioButton button = new JRadioButton(severity.getName());
        group.add(button);
        JPanel p = new JPanel(new BorderLayout());
        // Gives 4 px of left padding and 10 px on the right, with the severity ball icon at the
        // east edge.
        p.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 10));
        p.add(button, BorderLayout.CENTER);
        p.add(new JLabel(icon), BorderLayout.EAST);
        panel.add(p);
        return button;
    }
    
    
    
    public void performAction(int gesture, MouseEvent e) {
        if (1 == gesture) {
            // Clicks are handled only while the attachment is fully shown; when it is shrunk or
            // minimized the event goes straight to the superclass.
            if (!isShrinked() && !isMinimized()) {
                Component comp = getComponentAt(e);
                if (comp instanceof JRadioButton) {
                    JRadioButton button = (JRadioButton) comp;
                    AlarmSeverity severity = AlarmSeverity.getByName(button.getText());
                    // Clearing first means the element ends with one new alarm of the chosen
                    // severity, rather than gaining another alarm on each click.
                    element.getAlarmState().clear();
                    element.getAlarmState().addNewAlarm(severity);
                    button.setSelected(true);
                }
            }
        }
        // Runs for every gesture, including a click already handled above.
        super.performAction(gesture, e);
    }
}
