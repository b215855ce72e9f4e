package demo.editor.pipe.element;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;
import java.beans.PropertyChangeEvent;
import java.util.List;

import demo.editor.pipe.Const;

import twaver.Follower;
import twaver.Node;

/**
 * A pipe is drawn with holes in it. A pipe whose host is another pipe sits in the host's hole
 * number holeIndex and follows it when the host moves, resizes or changes its holes.
 */
public abstract class AbstractPipe extends Follower {

	private int holeIndex = 0;

	public AbstractPipe() {
		putCustomDraw(true);
		putCustomDrawFillColor(Color.LIGHT_GRAY);
		putCustomDrawOutline(true);
		putCustomDrawOutlineColor(Color.DARK_GRAY);
	}

	public void setHoleIndex(int holeIndex) {
		int oldValue = this.holeIndex;
		this.holeIndex = holeIndex;
		firePropertyChange(Const.PROPERTYNAME_ABSTRACTPIPE_HOLEINDEX, oldValue, holeIndex);
		// Refits at once, after the field already holds the new index.
		adjustBounds();
	}

	/**
	 * The shapes of the holes in index order, in the same coordinates as getBounds.
	 */
	protected abstract List getHoles();

	public String getUIClassID() {
		return PipeUI.class.getName();
	}

	protected void hostPropertyChange(PropertyChangeEvent evt) {
		String name = evt.getPropertyName();
		// Only changes to the host's place, size or hole layout move its holes. Other host
		// property changes leave this pipe alone.
		if ("location".equals(name) || "width".equals(name) || "height".equals(name)
				|| Const.PROPERTYNAME_ROUNDPIPE_HOLECOUNT.equals(name) || Const.PROPERTYNAME_ROUNDPIPE_CENTERHOLE.equals(name)
				|| Const.PROPERTYNAME_SQUAREPIPE_CELLCOUNTS.equals(name)) {
			adjustBounds();
		}
	}

	/**
	 * Fits this pipe into its hole of the host pipe; without a host pipe, or with an index past the
	 * host's holes, the bounds stay as they are.
	 */
	public void adjustBounds() {
		Node host = getHost();
		if (host instanceof AbstractPipe) {
			List holes = ((AbstractPipe) host).getHoles();
			if (holeIndex >= 0 && holeIndex < holes.size()) {
				// Uses the bounding box of the hole shape, so a round hole gives its enclosing
				// square.
				Rectangle rect = ((Shape) holes.get(holeIndex)).getBounds();
				setLocation(rect.x, rect.y);
				setSize(rect.width, rect.height);
			}
		}
	}
}
