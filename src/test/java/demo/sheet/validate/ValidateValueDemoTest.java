package demo.sheet.validate;

import static org.junit.Assert.assertEquals;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import twaver.table.TPropertySheet;

public class ValidateValueDemoTest {

    private ValidateValueDemo demo;
    private TPropertySheet sheet;

    /** "ABC" is too short for My Prop 1; once it and the language are fixed in the sheet all is valid. */
    @Test
    public void reportsTheFirstInvalidValueThenAllValid() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                demo = new ValidateValueDemo();
                sheet = (TPropertySheet) Components.find(demo, TPropertySheet.class);
            }
        });
        assertEquals("My Prop 1 must have 5 to 10 characters.", validate());
        assertEquals("My Prop 1", sheet.getValueAt(sheet.getSelectedRow(), 0));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                sheet.setValueAt("ABCDEF", row("My Prop 1"), 1);
            }
        });
        assertEquals("Please choose a language.", validate());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                sheet.setValueAt(new Integer(3), row("Language"), 1);
            }
        });
        assertEquals("Congratulate! All values is valid.", validate());
    }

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
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                if (windows[j] instanceof JDialog && windows[j].isShowing()) {
                    final JDialog dialog = (JDialog) windows[j];
                    Object message = ((JOptionPane) Components.find(dialog, JOptionPane.class)).getMessage();
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            dialog.dispose();
                        }
                    });
                    // lets the check finish after its dialog
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                        }
                    });
                    return String.valueOf(message);
                }
            }
        }
        return null;
    }
}
