package demo.network.miscellaneous.magnifier;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

import twaver.network.CanvasPaintAdapter;
import twaver.network.TNetwork;

/**
 * Network with a round lens fixed in the middle of its visible canvas. While the magnifier is on,
 * the lens shows what lies under it enlarged by the magnifier zoom.
 */
public class MagnifierNetwork extends TNetwork {

	private static final double MAGNIFIER_ZOOM = 2.0;

	private boolean magnifierEnabled = false;

	/**
	 * Set while the canvas is painted a second time into the lens, so that nested paint does not
	 * draw another lens.
	 */
	private boolean paintingLens = false;

	public MagnifierNetwork() {
		setColorBackground(new Color(30, 40, 60));
		getToolbar().add(new MagnifierButton(this));
		addCanvasPaintListener(new CanvasPaintAdapter() {
			public void afterPaint(Graphics g) {
				if (magnifierEnabled && !paintingLens) {
					paintLens((Graphics2D) g);
				}
			}
		});
	}

	/**
	 * A circle whose diameter is two thirds of the shorter side of the visible canvas.
	 */
	private Ellipse2D getLens() {
		Rectangle visible = getCanvas().getVisibleRect();
		// For example, a visible 900x600 canvas gives a 400-pixel lens at its centre.
		double size = Math.min(visible.width, visible.height) * 2 / 3.0;
		return new Ellipse2D.Double(visible.getCenterX() - size / 2, visible.getCenterY() - size / 2, size, size);
	}

	private void paintLens(Graphics2D g2d) {
		Ellipse2D lens = getLens();
		Graphics2D g = (Graphics2D) g2d.create();
		g.clip(lens);
		// Scales about the lens centre, so a point d away from it is drawn 2d away. The lens
		// therefore shows the circle of half its diameter around the centre.
		g.translate(lens.getCenterX(), lens.getCenterY());
		g.scale(MAGNIFIER_ZOOM, MAGNIFIER_ZOOM);
		g.translate(-lens.getCenterX(), -lens.getCenterY());
		paintingLens = true;
		try {
			getCanvas().print(g);
		} finally {
			// Reset in finally, so a failed print does not leave the lens switched off for good.
			paintingLens = false;
			g.dispose();
		}
		// The rim is drawn on the unclipped graphics, so its full stroke width shows.
		g2d.setColor(Color.LIGHT_GRAY);
		g2d.setStroke(new BasicStroke(4));
		g2d.draw(lens);
	}

	public void enableMagnifier(boolean enable) {
		magnifierEnabled = enable;
		getCanvas().repaint();
	}

	/**
	 * True when the magnifier is on and the canvas point lies inside the lens.
	 */
	public boolean isLegalPoint(Point point) {
		// Uses the same lens as painting, so it follows the visible area as the canvas scrolls or
		// resizes.
		return magnifierEnabled && point != null && getLens().contains(point);
	}

	public double getMagnifierZoom() {
		return MAGNIFIER_ZOOM;
	}
}
