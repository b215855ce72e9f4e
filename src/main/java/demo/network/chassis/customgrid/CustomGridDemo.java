/*
 * Builds a network view holding one 6-row by 20-column CustomGrid with a Cell follower in every
 * slot. An "Edit Mode" check box on the toolbar is mirrored into the network client property of
 * the same name. The resizable and movable filters and CustomGridUI's border painting all read
 * that property, so clearing the box stops every element from being moved or resized and hides the
 * grid border.
 */
package demo.network.chassis.customgrid;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import twaver.Element;
import twaver.MovableFilter;
import twaver.ResizableFilter;
import twaver.TDataBox;
import twaver.network.TNetwork;

public class CustomGridDemo extends DemoPane {

    TDataBox box = new TDataBox();
    TNetwork network = new TNetwork(box);
    JCheckBox editMode = new JCheckBox("Edit Mode", true);

    public CustomGridDemo() {

        add(network, BorderLayout.CENTER);

        network.getToolbar().addSeparator();
        network.getToolbar().add(editMode);
        // The property is set before any listener runs, so the filters see the initial checked
        // state from the start.
        network.putClientProperty("Edit Mode", editMode.isSelected());
        editMode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                network.putClientProperty("Edit Mode", editMode.isSelected());
                // The repaint makes CustomGridUI redraw so the border appears or disappears at
                // once.
                network.getCanvas().repaint();
            }
        });

        network.setResizableFilter(new ResizableFilter() {
            public boolean isResizable(Element element) {
                return Boolean.TRUE.equals(network.getClientProperty("Edit Mode"));
            }
        });

        network.setMovableFilter(new MovableFilter() {
            public boolean isMovable(Element element) {
                return Boolean.TRUE.equals(network.getClientProperty("Edit Mode"));
            }
        });

        CustomGrid grid = new CustomGrid();
        grid.setRowCount(6);
        grid.setColumnCount(20);
        grid.setSize(600, 300);
        grid.setLocation(60, 60);
        box.addElement(grid);

        for (int row = 0; row < grid.getRowCount(); row++) {
            for (int column = 0; column < grid.getColumnCount(); column++) {
                Cell cell = new Cell();
                // Cells are named "row-column", for example "2-7". Indices are set before setHost,
                // and adjustBounds moves a cell only once it has a CustomGrid host.
                cell.setName(row + "-" + column);
                cell.setRowIndex(row);
                cell.setColumnIndex(column);
                cell.setHost(grid);
                box.addElement(cell);
            }
        }

        network.setSelectionMode(2);
    }
}
