/*
 * Edits a fractional value through a button that opens a dialog holding a 0–100 slider. A `Number`
 * value is shown as a percentage, OK stores the slider position divided by 100 as a `Float` and
 * stops editing, and any other dialog result cancels the edit.
 */
package demo.sheet.validate;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import twaver.table.editor.ActionTableCellEditor;

public class ScaleEditor extends ActionTableCellEditor
{

    /**
     * One slider is reused for every edit. If the value is not a `Number`, it opens at the
     * position left by the previous edit (50 at first).
     */
    private JSlider slider = new JSlider(JSlider.HORIZONTAL, 0, 100, 50);

    public ScaleEditor()
    {
        super(new ScaleRenderer());
    }

    public void actionPerformed(ActionEvent e)
    {
        Object value = getValue();
        if (value instanceof Number)
        {
            // 0.1 becomes 10 and 0.257 rounds to 26. A value such as 1.5 gives 150, which the
            // slider's model clamps to 100.
            int percent = (int)Math.round(((Number)value).doubleValue() * 100);
            slider.setValue(percent);
        }

        Window window = (Window)SwingUtilities.getAncestorOfClass(Window.class, getActionButton());
        int result = JOptionPane.showOptionDialog(window, slider,
                                                  getTable().getColumnName(getColumn()) + "[" + value + "]",
                                                  JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, null, null);
        if ( result == JOptionPane.OK_OPTION)
        {
            // A slider position of 50 is stored as 0.5.
            setValue(new Float(slider.getValue() / 100.0));
            stopCellEditing();
        }
        else
        {
            // Reached for Cancel and also when the dialog is closed without choosing.
            cancelCellEditing();
        }
    }

}
