package demo.editor.pipe.element;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import demo.editor.pipe.Const;

import twaver.TUIManager;

/**
 * A square pipe cut into columns of cells: cellCounts holds the number of cells of each column,
 * and cells are numbered column by column, top to bottom.
 */
public class SquarePipe extends AbstractPipe {

	private static final int GAP = 2;

	/**
	 * Each entry is a Number. The list is kept as given, so set a new list to make hosted pipes
	 * refit.
	 */
	private List cellCounts = null;

	static {
		TUIManager.registerWithoutImage(SquarePipe.class);
	}

	public SquarePipe() {
		putCustomDrawShapeFactory(2);
	}

	public void setCellCounts(List cellCounts) {
		List oldValue = this.cellCounts;
		this.cellCounts = cellCounts;
		firePropertyChange(Const.PROPERTYNAME_SQUAREPIPE_CELLCOUNTS, oldValue, cellCounts);
	}

	public int getAllCellCount() {
		int count = 0;
		// A null list counts as no cells.
		for (int i = 0; cellCounts != null && i < cellCounts.size(); i++) {
			count += ((Number) cellCounts.get(i)).intValue();
		}
		return count;
	}

	/**
	 * Columns share the inner width evenly; each column shares the inner height evenly among its
	 * cells.
	 */
	protected List getHoles() {
		List holes = new ArrayList();
		if (cellCounts == null || cellCounts.isEmpty()) {
			return holes;
		}
		Rectangle inner = getBounds();
		// The inner area loses 2*GAP from each side and each cell a further GAP, so neighbouring
		// cells lie 2*GAP apart. For example, 100x60 with counts [1,2] gives one 42x48 cell, then
		// two 42x22 cells.
		inner.grow(-GAP * 2, -GAP * 2);
		double width = inner.getWidth() / cellCounts.size();
		for (int i = 0; i < cellCounts.size(); i++) {
			int count = ((Number) cellCounts.get(i)).intValue();
			double height = inner.getHeight() / count;
			for (int j = 0; j < count; j++) {
				holes.add(new Rectangle2D.Double(inner.x + i * width + GAP, inner.y + j * height + GAP, width - GAP * 2, height - GAP * 2));
			}
		}
		return holes;
	}
}
