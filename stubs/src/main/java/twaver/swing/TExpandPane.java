// Stand-in for the outside component library, written from this project's calls.
package twaver.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * A pane with an arrow bar that shows or hides its content: direction 1 puts the bar under the
 * content (a pane at the top of a column), otherwise above it.
 */
public class TExpandPane extends javax.swing.JPanel {

    public TExpandPane(final Component content, final int direction, boolean b1, boolean b2) {
        super(new BorderLayout());
        final BasicArrowButton bar = new BasicArrowButton(SwingConstants.NORTH);
        bar.setFocusable(false);
        add(content, BorderLayout.CENTER);
        add(bar, direction == 1 ? BorderLayout.SOUTH : BorderLayout.NORTH);
        bar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                content.setVisible(!content.isVisible());
                bar.setDirection(content.isVisible() == (direction == 1) ? SwingConstants.NORTH : SwingConstants.SOUTH);
                revalidate();
            }
        });
        content.setVisible(!b1);
        bar.doClick(0);
    }
}
