/*
 * Builds a vertical panel of controls bound to one TTable. Each check box starts from the table's
 * current setting, or its header's, and its action listener writes the new selection back, so the
 * panel never keeps state of its own. A final button packs all columns.
 */
package demo.table.alarm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import twaver.swing.SingleFiledLayout;
import twaver.table.TTable;

public class TableControlPanel extends JPanel {

    public TableControlPanel(final TTable table) {
        setLayout(new SingleFiledLayout(0, 2));

        // Starts in step with the table, so the first click always flips the real setting rather
        // than repeating it.
        final JCheckBox sortable = new JCheckBox("Sortable", table.isSortable());
        add(sortable);
        sortable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.setSortable(sortable.isSelected());
            }
        });

        // Sets only the multi-column flag; this box does not change the Sortable box or call
        // setSortable.
        final JCheckBox multiColumnSortable = new JCheckBox("Multi Column Sortable", table.isMultiColumnSortable());
        add(multiColumnSortable);
        multiColumnSortable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.setMultiColumnSortable(multiColumnSortable.isSelected());
            }
        });


        // Grid lines are toggled through the standard JTable setters, not through the TTable
        // options used above.
        final JCheckBox showHorizontalLines = new JCheckBox("Show Horizontal Lines", table.getShowHorizontalLines());
        add(showHorizontalLines);
        showHorizontalLines.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.setShowHorizontalLines(showHorizontalLines.isSelected());
            }
        });

        final JCheckBox showVerticalLines = new JCheckBox("Show Vertical Lines", table.getShowVerticalLines());
        add(showVerticalLines);
        showVerticalLines.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.setShowVerticalLines(showVerticalLines.isSelected());
            }
        });

        // Row and column resizing are set on the table itself; the header options further down go
        // through the JTableHeader.
        final JCheckBox rowResizable = new JCheckBox("Row Resizable", table.isRowResizable());
        add(rowResizable);
        rowResizable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.setRowResizable(rowResizable.isSelected());
            }
        });

        final JCheckBox columnResizable = new JCheckBox("Column Resizable", table.isColumnResizable());
        add(columnResizable);
        columnResizable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.setColumnResizable(columnResizable.isSelected());
            }
        });

        // Each of the two auto-resize boxes writes only its own flag, the header one or the column
        // one.
        final JCheckBox headAutoResizable = new JCheckBox("Head Auto Resizable", table.isHeadAutoResizable());
        add(headAutoResizable);
        headAutoResizable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.setHeadAutoResizable(headAutoResizable.isSelected());
            }
        });

        final JCheckBox columnAutoResizable = new JCheckBox("Column Auto Resizable", table.isColumnAutoResizable());
        add(columnAutoResizable);
        columnAutoResizable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.setColumnAutoResizable(columnAutoResizable.isSelected());
            }
        });

        // Dragging headers to reorder columns changes view indexes; AlarmTableDemo's flash task
        // converts model to view indexes for this reason.
        final JCheckBox columnHeaderDraggable = new JCheckBox("Column Header Draggable", table.getTableHeader().getReorderingAllowed());
        add(columnHeaderDraggable);
        columnHeaderDraggable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.getTableHeader().setReorderingAllowed(columnHeaderDraggable.isSelected());
            }
        });

        // Header resizing is read from and written to the JTableHeader, not to the table's own
        // columnResizable flag.
        final JCheckBox columnHeaderResizable = new JCheckBox("Column Header Resizable", table.getTableHeader().getResizingAllowed());
        add(columnHeaderResizable);
        columnHeaderResizable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.getTableHeader().setResizingAllowed(columnHeaderResizable.isSelected());
            }
        });

        // A one-shot action with no state to mirror, so it is a button rather than a check box; it
        // passes true to packAllColumns on each click.
        final JButton packAllColumnsButton = new JButton("Pack All Columns");
        add(packAllColumnsButton);
        packAllColumnsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.packAllColumns(true);
            }
        });

    }
}
