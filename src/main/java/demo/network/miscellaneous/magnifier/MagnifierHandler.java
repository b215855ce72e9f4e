/*
 * Turns the network's magnifier on while this handler is installed and lets a drag in the
 * magnified area move visible elements. mouseMoved records the last point and sets the cursor.
 * mouseDragged moves elements by the change since that point.
 */
package demo.network.miscellaneous.magnifier;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;

import twaver.Element;
import twaver.MovableFilter;
import twaver.TWaverUtil;
import twaver.network.TNetwork;
import twaver.network.inputhandler.InputAdapter;

public class MagnifierHandler extends InputAdapter {

	private MagnifierNetwork network = null;
	
	private Point lastPoint = null;

	private MovableFilter filter = null;

	public MagnifierHandler(TNetwork network) {
		this.network = (MagnifierNetwork) network;
		
		this.filter = new MovableFilter() {
			public boolean isMovable(Element element) {
				return network.isVisible(element);
			}
		};
	}

	public void init() {
		network.enableMagnifier(true);
	}

	public void cleanup() {
		network.enableMagnifier(false);
	}

	public void mouseMoved(MouseEvent e) {
		lastPoint = e.getPoint();
		if (network.isLegalPoint(lastPoint)) {
			network.getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			network.getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	public void mouseDragged(MouseEvent e) {
		if (network.isLegalPoint(lastPoint)) {
			// Both zooms divide the screen delta: a 20-pixel drag at zoom 2 and magnifier zoom 2
			// moves elements by 5 units.
			double xOffset = (e.getX() - lastPoint.getX()) / network.getZoom() / network.getMagnifierZoom();
			double yOffset = (e.getY() - lastPoint.getY()) / network.getZoom() / network.getMagnifierZoom();
			TWaverUtil.moveElements(network.getDataBox().iterator(), filter, xOffset, yOffset);
			network.getCanvas().repaint();
		}
		// This updates lastPoint, so the next drag step is measured from here rather than from the
		// press.
		mouseMoved(e);
	}
	
}
