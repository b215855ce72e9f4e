// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/** Paging control: page size choice (0 = all rows), previous/next buttons and a page label. */
public class TTableNavigator extends javax.swing.JPanel {

    private final TTableModel model;
    private JLabel label = new JLabel();
    private JButton previous = new JButton("<");
    private JButton next = new JButton(">");

    public TTableNavigator(TTableModel model, int[] pageSizes) {
        this(model, pageSizes, true);
    }
    /** b: whether the page size choice shows. */
    public TTableNavigator(final TTableModel model, final int[] pageSizes, boolean b) {
        super(new FlowLayout(FlowLayout.LEFT, 4, 1));
        this.model = model;
        String[] names = new String[pageSizes.length];
        for (int i = 0; i < pageSizes.length; i++) {
            names[i] = pageSizes[i] == 0 ? "All" : String.valueOf(pageSizes[i]);
        }
        final JComboBox sizes = new JComboBox(names);
        sizes.setVisible(b);
        add(sizes);
        add(previous);
        add(label);
        add(next);
        sizes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                model.setPageRowSize(pageSizes[sizes.getSelectedIndex()]);
            }
        });
        previous.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                model.setCurrentPageIndex(model.getCurrentPageIndex() - 1);
            }
        });
        next.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                model.setCurrentPageIndex(model.getCurrentPageIndex() + 1);
            }
        });
        model.addPageListener(new PageListener() {
            public void pageChanged() {
                update();
            }
        });
        model.setPageRowSize(pageSizes[0]);
    }

    private void update() {
        label.setText("Page " + model.getCurrentPageIndex() + " / " + model.getPageCount());
        previous.setEnabled(model.getCurrentPageIndex() > 1);
        next.setEnabled(model.getCurrentPageIndex() < model.getPageCount());
    }
}
