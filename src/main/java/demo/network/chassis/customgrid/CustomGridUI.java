/*
 * Paints a CustomGrid as a raised frame around a translucent white inner area. Each column and row
 * gets a number and a dashed guide line through its centre. The border is painted only while the
 * network's "Edit Mode" client property is true. Hit-testing accepts only points on the frame,
 * outside the inner area.
 */
package demo.network.chassis.customgrid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JLabel;

import twaver.TWaverConst;
import twaver.network.TNetwork;
import twaver.network.ui.ResizableNodeUI;

public class CustomGridUI extends ResizableNodeUI {

    private CustomGrid grid;
    /**
     * One static label serves as the stamp for every number on every grid; its text and colour are
     * set just before each paintComponent call.
     */
    private static final JLabel label = new JLabel();

    public CustomGridUI(TNetwork network, CustomGrid grid) {
        super(network, grid);
        this.grid = grid;
    }

    public void paintBorder(Graphics2D g2d) {
        if (Boolean.TRUE.equals(network.getClientProperty("Edit Mode"))) {
            super.paintBorder(g2d);
        }
    }

    public void paintBody(Graphics2D g2d) {
        Rectangle bounds = grid.getBounds();
        Rectangle innerBounds = grid.getInnerBounds();
        if (grid.isSelected()) {
            // Selected grids get a light blue body; all others get light gray.
            g2d.setColor(new Color(184, 207, 229));
        } else {
            g2d.setColor(Color.LIGHT_GRAY);
        }

        // The -1 keeps the right and bottom edges inside the bounds, since draw3DRect covers one
        // pixel more than the width and height it is given.
        g2d.fillRect(bounds.x, bounds.y, bounds.width - 1, bounds.height - 1);
        g2d.draw3DRect(bounds.x, bounds.y, bounds.width - 1, bounds.height - 1, bodyRaised);
        g2d.draw3DRect(innerBounds.x, innerBounds.y, innerBounds.width, innerBounds.height, false);

        g2d.setColor(new Color(255, 255, 255, 200));
        // Offsets of 1 keep the translucent fill inside the sunken inner edge drawn just above.
        g2d.fillRect(innerBounds.x + 1, innerBounds.y + 1, innerBounds.width - 1, innerBounds.height - 1);

        g2d.setColor(Color.DARK_GRAY);

        // The same division as getCellRect, left unrounded so the guide lines don't drift.
        double w = innerBounds.getWidth() / grid.getColumnCount();
        double h = innerBounds.getHeight() / grid.getRowCount();

        // Starts at the centre of the first column; with w = 28.5 the lines fall at inner x +
        // 14.25, + 42.75, and so on.
        double x = innerBounds.x + w / 2;
        label.setForeground(Color.BLUE);
        for (int i = 0; i < grid.getColumnCount(); i++) {
            label.setText(String.valueOf(i));
            Dimension size = label.getPreferredSize();
            // Each column number is centred over its column, 2 pixels above the inner area.
            network.paintComponent(g2d, label, (int) x - size.width / 2, innerBounds.y - size.height - 2, size.width, size.height);

            g2d.setStroke(TWaverConst.DASHED_STROKE);
            // The line runs from the centre of the first row to the centre of the last.
            g2d.drawLine((int) x, (int) (innerBounds.y + h / 2), (int) x, (int) (innerBounds.y + innerBounds.height - h / 2));
            x += w;
        }

        double y = innerBounds.y + h / 2;
        label.setForeground(Color.RED);
        for (int i = 0; i < grid.getRowCount(); i++) {
            label.setText(String.valueOf(i));
            Dimension size = label.getPreferredSize();
            // Each row number is right-aligned 4 pixels left of the inner area and centred on its
            // row.
            network.paintComponent(g2d, label, innerBounds.x - size.width - 4, (int) y - size.height / 2, size.width, size.height);

            g2d.setStroke(TWaverConst.DASHED_STROKE);
            g2d.drawLine((int) (innerBounds.x + w / 2), (int) y, (int) (innerBounds.x + innerBounds.width - w / 2), (int) y);
            y += h;
        }
    }

    public boolean contains(int x, int y) {
        Rectangle bounds = grid.getBounds();
        Rectangle innerBounds = grid.getInnerBounds();
        // Points in the inner area, where the cells sit, do not count as hitting the grid; only
        // the frame and the label margins do.
        return bounds.contains(x, y) && !innerBounds.contains(x, y);
    }
}
