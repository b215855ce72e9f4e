/*
 * Places a grid cell element inside a CustomGrid host using its row and column indices. A change
 * to either index, or to the host's location, width, height, rowCount or columnCount, recomputes
 * its bounds through adjustBounds. When the host is not a CustomGrid, adjustBounds leaves the cell
 * where it is.
 */
package demo.network.chassis.customgrid;

import java.awt.Color;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;

import twaver.Follower;
import twaver.Node;
import twaver.TUIManager;

public class Cell extends Follower {

    private int rowIndex, columnIndex;

    public Cell() {
        init();
    }

    public Cell(Object id) {
        super(id);
        init();
    }

    /**
     * Both constructors call this so every cell gets the same styling; the numeric arguments go
     * straight to the library setters.
     */
    private void init() {
        putBorderInsets(-2);
        putBorderColor(Color.RED);

        putLabelHighlightable(false);
        putLabelFont(TUIManager.getDefault10SizeFont());
        putLabelPosition(1);
        putLabelOrientation(4);

        putCustomDraw(true);
        putCustomDrawShapeFactory(2);
        putCustomDrawFillColor(Color.LIGHT_GRAY);
        putCustomDrawGradientFactory(19);
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(int columnIndex) {
        // An unchanged value fires no event and skips the relayout.
        if (this.columnIndex != columnIndex) {
            int oldValue = this.columnIndex;
            this.columnIndex = columnIndex;
            firePropertyChange("columnIndex", oldValue, this.columnIndex);
            adjustBounds();
        }
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        if (this.rowIndex != rowIndex) {
            int oldValue = this.rowIndex;
            this.rowIndex = rowIndex;
            firePropertyChange("rowIndex", oldValue, this.rowIndex);
            adjustBounds();
        }
    }

    protected void hostPropertyChange(PropertyChangeEvent evt) {
        String name = evt.getPropertyName();
        // "insets" is not among these names, so a setInsets on the grid on its own does not move
        // its cells.
        if ("location".equals(name) || "width".equals(name) || "height".equals(name) || "rowCount".equals(name) || "columnCount".equals(name)) {
            adjustBounds();
        }
    }

    public void adjustBounds() {
        Node host = getHost();
        if (host instanceof CustomGrid) {
            CustomGrid grid = (CustomGrid) host;
            Rectangle rect = grid.getCellRect(rowIndex, columnIndex);
            // Shrinking by 5 pixels on every side turns a 28x44 cell rectangle at (137,129) into
            // 18x34 at (142,134).
            rect.grow(-5, -5);
            setLocation(rect.x, rect.y);
            setSize(rect.width, rect.height);
        }
    }
}
