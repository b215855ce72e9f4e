/*
 * Drives the validate-value demo's property sheet on the event thread and reads the dialogs it
 * opens. build makes a fresh demo and sheet into shared fields that the other helpers use, so each
 * test calls it first. validate starts the demo's check with invokeLater, not invokeAndWait,
 * because the check opens a modal dialog that would hold the event thread until closed. The test
 * thread then gets that dialog, reads its message and closes it.
 */
package demo.sheet.validate;

import static org.junit.Assert.assertEquals;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import twaver.table.TPropertySheet;

public class ValidateValueDemoTest {

    /**
     * Set by build on the event thread and read by row, validate and the tests afterwards.
     */
    private ValidateValueDemo demo;
    private TPropertySheet sheet;

    /** "ABC" is too short for My Prop 1; once it and the language are fixed in the sheet all is valid. */
    @Test
    public void reportsTheFirstInvalidValueThenAllValid() throws Exception {
        build();
        // A failed check also selects the offending row, so the selected row's name is My Prop 1.
        assertEquals("My Prop 1 must have 5 to 10 characters.", validate());
        assertEquals("My Prop 1", sheet.getValueAt(sheet.getSelectedRow(), 0));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Six characters fall inside 5 to 10, so the next check moves on to the language.
                sheet.setValueAt("ABCDEF", row("My Prop 1"), 1);
            }
        });
        assertEquals("Please choose a language.", validate());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // A value of 3 in the Language cell fills the last missing value, so the check
                // after this passes.
                sheet.setValueAt(new Integer(3), row("Language"), 1);
            }
        });
        assertEquals("Congratulate! All values is valid.", validate());
    }

    private void build() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                demo = new ValidateValueDemo();
                sheet = (TPropertySheet) Components.find(demo, TPropertySheet.class);
            }
        });
    }

    /**
     * A linear scan of column 0 with no bound, so the name must be in the sheet. It is only called
     * from inside event-thread runnables.
     */
    private int row(String name) {
        int row = 0;
        while (!name.equals(sheet.getValueAt(row, 0))) {
            row++;
        }
        return row;
    }

    /** Runs the demo's check; returns the message of the dialog it opens, then closes the dialog. */
    private String validate() throws Exception {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                demo.validateValue();
            }
        });
        // The message is read from the JOptionPane in the dialog. The dialog is closed before
        // returning so the next check can open its own.
        JDialog dialog = Components.showingDialog();
        Object message = ((JOptionPane) Components.find(dialog, JOptionPane.class)).getMessage();
        Components.close(dialog);
        // String.valueOf also turns a non-string message into text.
        return String.valueOf(message);
    }

    /** The Scale row's editor opens its slider at the rounded percent: 0.29 at 29, not 28. */
    @Test
    public void scaleEditorOpensTheSliderAtTheRoundedPercent() throws Exception {
        build();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // 0.29f is just under 0.29, so times 100 it is about 28.9999. Truncating would
                // give 28; the editor must round to get 29.
                sheet.setValueAt(new Float(0.29f), row("Scale"), 1);
                sheet.editCellAt(row("Scale"), 1);
            }
        });
        // The button opens a modal dialog, so it is clicked through invokeLater and the dialog is
        // read from the test thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ((JButton) ((ScaleEditor) sheet.getCellEditor()).getActionButton()).doClick();
            }
        });
        JDialog dialog = Components.showingDialog();
        int value = ((JSlider) Components.find(dialog, JSlider.class)).getValue();
        Components.close(dialog);
        assertEquals(29, value);
    }

    /** A digit in the Character row renders like a letter: a shade and the character in brackets. */
    @Test
    public void characterRendererTakesADigit() throws Exception {
        build();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                int row = row("Character");
                // A digit rather than a letter goes in the Character cell. The rendered cell's
                // tool tip must be just that character.
                sheet.setValueAt(new Character('5'), row, 1);
                Component cell = sheet.prepareRenderer(sheet.getCellRenderer(row, 1), row, 1);
                assertEquals("5", ((JComponent) cell).getToolTipText());
            }
        });
    }
}
