/*
 * A host element that splits its bounds, minus fixed insets, into rowCount by columnCount equal
 * cells. getCellRect gives one cell's rectangle, which Cell followers read to place themselves.
 * The count setters fire property changes that those followers listen for. The static block
 * registers the class with TUIManager, and getUIClassID names CustomGridUI as its renderer.
 */
package demo.network.chassis.customgrid;

import java.awt.Insets;
import java.awt.Rectangle;

import twaver.Follower;
import twaver.TUIManager;

public class CustomGrid extends Follower {

    private int rowCount = 1;
    private int columnCount = 1;
    /**
     * Insets are top, left, bottom, right. The wider top and left margins hold the column and row
     * numbers that CustomGridUI draws outside the inner area.
     */
    private Insets insets = new Insets(25, 20, 10, 10);

    public CustomGrid() {
    }

    public CustomGrid(Object id) {
        super(id);
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        if (this.columnCount != columnCount) {
            int oldValue = this.columnCount;
            this.columnCount = columnCount;
            // Only a real change fires columnCount, and Cell followers relayout when they see it.
            firePropertyChange("columnCount", oldValue, this.columnCount);
        }
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        if (this.rowCount != rowCount) {
            int oldValue = this.rowCount;
            this.rowCount = rowCount;
            firePropertyChange("rowCount", oldValue, this.rowCount);
        }
    }

    public Insets getInsets() {
        return insets;
    }

    public void setInsets(Insets insets) {
        Insets oldValue = this.insets;
        this.insets = insets;
        firePropertyChange("insets", oldValue, this.insets);
    }

    public String getUIClassID() {
        return CustomGridUI.class.getName();
    }

    static {
        TUIManager.registerWithoutImage(CustomGrid.class);
    }

    /**
     * Worked example: at 600x300 these insets give an inner area 570 wide (600-20-10) and 265 high
     * (300-25-10).
     */
    public Rectangle getInnerBounds() {
        Rectangle bounds = getBounds();
        bounds.x += insets.left;
        bounds.y += insets.top;
        bounds.width -= (insets.left + insets.right);
        bounds.height -= (insets.top + insets.bottom);
        return bounds;
    }

    /**
     * Cell size is computed in doubles, then x, y, width and height are each truncated. With the
     * demo grid at (60,60), 570/20 = 28.5 and 265/6 ≈ 44.17, so cell (1,2) becomes x = 80+57 =
     * 137, y = 85+44.17 → 129, size 28x44.
     */
    public Rectangle getCellRect(int row, int column) {
        Rectangle bounds = getInnerBounds();
        double w = bounds.getWidth() / getColumnCount();
        double h = bounds.getHeight() / getRowCount();
        double x = bounds.x + column * w;
        double y = bounds.y + row * h;
        return new Rectangle((int) x, (int) y, (int) w, (int) h);
    }
}
