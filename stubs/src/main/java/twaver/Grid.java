// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;

/**
 * A node split into rowCount x columnCount cells. A grid hosted by a grid lies in the host's
 * cell (columnIndex, rowIndex), inset on each side by followerPadding plus that side's padding.
 */
public class Grid extends Follower {

    private int rowCount = 1, columnCount = 1, rowIndex, columnIndex;
    private int padding, paddingTop, paddingBottom, paddingLeft, paddingRight;

    public Grid() {
        setSize(100, 100);
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int count) {
        int old = rowCount;
        rowCount = count;
        firePropertyChange("rowCount", old, count);
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int count) {
        int old = columnCount;
        columnCount = count;
        firePropertyChange("columnCount", old, count);
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int index) {
        int old = rowIndex;
        rowIndex = index;
        firePropertyChange("rowIndex", old, index);
        adjustBounds();
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(int index) {
        int old = columnIndex;
        columnIndex = index;
        firePropertyChange("columnIndex", old, index);
        adjustBounds();
    }

    public Rectangle getCellRect(int column, int row) {
        Rectangle bounds = getBounds();
        int x0 = bounds.x + bounds.width * column / columnCount;
        int y0 = bounds.y + bounds.height * row / rowCount;
        int x1 = bounds.x + bounds.width * (column + 1) / columnCount;
        int y1 = bounds.y + bounds.height * (row + 1) / rowCount;
        return new Rectangle(x0, y0, x1 - x0, y1 - y0);
    }

    /** No cell padding: cells fill the grid. */
    public Insets getPadding() {
        return null;
    }

    /** No border: cells reach the grid's edges. */
    public Insets getBorder() {
        return null;
    }

    public void setFollowerPadding(int padding) {
        this.padding = padding;
        adjustBounds();
    }

    public void setFollowerPaddingTop(int padding) {
        paddingTop = padding;
        adjustBounds();
    }

    public void setFollowerPaddingBottom(int padding) {
        paddingBottom = padding;
        adjustBounds();
    }

    public void setFollowerPaddingLeft(int padding) {
        paddingLeft = padding;
        adjustBounds();
    }

    public void setFollowerPaddingRight(int padding) {
        paddingRight = padding;
        adjustBounds();
    }

    public void setWidthSize(int width) {
        setSize(width, getHeight());
    }

    public void setHeightSize(int height) {
        setSize(getWidth(), height);
    }

    protected void hostPropertyChange(PropertyChangeEvent evt) {
        if (getHost() instanceof Grid) {
            adjustBounds();
        } else {
            super.hostPropertyChange(evt);
        }
    }

    public void adjustBounds() {
        if (getHost() instanceof Grid) {
            Rectangle cell = ((Grid) getHost()).getCellRect(columnIndex, rowIndex);
            int left = padding + paddingLeft;
            int top = padding + paddingTop;
            setLocation(cell.x + left, cell.y + top);
            setSize(cell.width - left - padding - paddingRight, cell.height - top - padding - paddingBottom);
        }
    }
}
