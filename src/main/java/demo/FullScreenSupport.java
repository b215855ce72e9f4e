package demo;

import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * Shows a demo pane alone in a window covering the screen; closing the window puts the pane back
 * on the right of the launcher's split.
 */
public class FullScreenSupport {
    private DemoPane demoPane;

    public FullScreenSupport(DemoPane demoPane) {
        this.demoPane = demoPane;
    }

    public void showFullScreen() {
        // The pane must be a direct child of a JSplitPane, or this cast fails.
        final JSplitPane split = (JSplitPane) demoPane.getParent();
        // Read before the pane moves into the dialog, which takes it out of the split.
        final int location = split.getDividerLocation();
        JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(split), demoPane.getClass().getName());
        dialog.setModal(true);
        // Disposing the dialog fires windowClosed, and that puts the pane back.
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.getContentPane().add(demoPane);
        dialog.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                split.setRightComponent(demoPane);
                split.setDividerLocation(location);
            }
        });
        // The dialog is modal, so this call returns only after it is closed.
        dialog.setVisible(true);
    }
}
