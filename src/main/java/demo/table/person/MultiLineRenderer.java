/*
 * Renders a table cell as three stacked rows, each a label with a small button, showing a person's
 * first, last and full name. getTableCellRendererComponent takes the person either from the row of
 * an element table or from the data box's last selected element of a property sheet. It fills the
 * labels, then sets the border and colors from the focus and selection flags. One panel is reused
 * for every cell it paints, and it remembers the last table it painted for so a button's dialog
 * can hand focus back to it.
 */
package demo.table.person;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import twaver.TWaverConst;
import twaver.TWaverUtil;
import twaver.swing.SingleFiledLayout;
import twaver.table.TElementTable;
import twaver.table.TPropertySheet;

public class MultiLineRenderer extends JPanel implements TableCellRenderer {

    /**
     * Replaced on every render call and read only by the button listeners, so it stays null until
     * the first cell is painted.
     */
    private JTable table = null;
    private static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);
    /**
     * Both borders are static and shared by all instances; the focus border is read from the look
     * and feel defaults once, at class load.
     */
    private static Border focusBorder = UIManager.getBorder("Table.focusCellHighlightBorder");
    private static Icon icon = TWaverUtil.getIcon("/resource/image/direction/e.png");
    private JLabel firstLabel = new JLabel();
    private JLabel lastLabel = new JLabel();
    private JLabel fullLabel = new JLabel();
    private JButton firstButton = new JButton(icon);
    private JButton lastButton = new JButton(icon);
    private JButton fullButton = new JButton(icon);

    public MultiLineRenderer() {
        setLayout(new SingleFiledLayout(0, 2, 1));
        setOpaque(true);
        addLabel(firstLabel, firstButton);
        addLabel(lastLabel, lastButton);
        addLabel(fullLabel, fullButton);
    }

    /**
     * Puts the label in the centre and the button at the right edge of an underlined row, so
     * constructor call order fixes the rows as first, last, full. Every part is non-opaque so the
     * background set per cell shows through.
     */
    private void addLabel(final JLabel label, final JButton button) {
        button.setBorder(BorderFactory.createLineBorder(Color.gray));
        JPanel pane = new JPanel(new BorderLayout());
        pane.setBorder(TWaverConst.EMPTY_BORDER);
        pane.setBorder(UnderlineBorder.INSTANCE);
        pane.add(label, BorderLayout.CENTER);
        pane.add(button, BorderLayout.EAST);
        label.setOpaque(false);
        button.setOpaque(false);
        pane.setOpaque(false);
        add(pane);
        button.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Shows whatever text the last rendered cell left in the label, then returns
                // keyboard focus to the table once one has been rendered.
                JOptionPane.showMessageDialog(button, label.getText(), "I am Button", JOptionPane.INFORMATION_MESSAGE);
                if (table != null) {
                    table.requestFocus();
                }
            }
        });
    }

    /**
     * The cast assumes the element is a Person, or a ClassCastException follows. For other table
     * types or a null element, the labels keep the previous cell's text.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        this.table = table;
        Person person = null;
        if (table instanceof TElementTable) {
            person = (Person) ((TElementTable) table).getElementByRowIndex(row);
        }
        else if (table instanceof TPropertySheet) {
            person = (Person) ((TPropertySheet) table).getDataBox().getLastSelectedElement();
        }
        if (person != null) {
            firstLabel.setText(person.getFirstName());
            lastLabel.setText(person.getLastName());
            fullLabel.setText(person.getFullName());
        }
        if (hasFocus) {
            setBorder(focusBorder);
        }
        else {
            setBorder(noFocusBorder);
        }
        if (isSelected) {
            setBackground(table.getSelectionBackground());
            firstLabel.setForeground(table.getSelectionForeground());
            lastLabel.setForeground(table.getSelectionForeground());
            fullLabel.setForeground(table.getSelectionForeground());
        }
        else {
            setBackground(table.getBackground());
            firstLabel.setForeground(table.getForeground());
            lastLabel.setForeground(table.getForeground());
            fullLabel.setForeground(table.getForeground());
        }
        return this;
    }
}
