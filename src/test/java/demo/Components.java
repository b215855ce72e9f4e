package demo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Finds components inside a demo's component tree for the tests.
 */
public class Components {

    /**
     * The first component, depth first, that is of the type and, for a non-null text, is a button
     * with that text.
     */
    public static Component find(Container container, Class type, String text) {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            // With a non-null text, the type must be a button type; any other match throws
            // ClassCastException on the cast.
            if (type.isInstance(children[i]) && (text == null || text.equals(((AbstractButton) children[i]).getText()))) {
                return children[i];
            }
            // A match is tested before its children, so an outer match wins over one nested inside
            // it.
            if (children[i] instanceof Container) {
                Component found = find((Container) children[i], type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the tree matches.
        return null;
    }

    public static Component find(Container container, Class type) {
        return find(container, type, null);
    }

    /**
     * Waits up to ten seconds for a dialog (opened by a click sent with invokeLater) to show, and returns it.
     */
    public static JDialog showingDialog() throws InterruptedException {
        // 200 tries at 50 ms each gives the ten seconds. It must run off the event thread, which
        // has to show the dialog.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                // The first showing JDialog of any title is returned, so a dialog left open
                // earlier would be found too.
                if (windows[j] instanceof JDialog && windows[j].isShowing()) {
                    return (JDialog) windows[j];
                }
            }
        }
        return null;
    }

    /**
     * Closes the dialog on the event thread and lets the code that opened it run to its end.
     */
    public static void close(final JDialog dialog) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                dialog.dispose();
            }
        });
        // This empty task runs only after the events queued ahead of it, so when it returns the
        // opener's code has finished.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }
}
