package demo.editor.pipe.element;

import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;
import java.util.List;

import demo.editor.pipe.Const;

import twaver.TUIManager;

/**
 * A round pipe whose holes sit on a ring inside its wall, numbered clockwise from the top. With
 * a centre hole, that hole comes last and fills the room inside the ring.
 */
public class RoundPipe extends AbstractPipe {

	private int holeCount = 0;
	private boolean centerHole = true;

	static {
		TUIManager.registerWithoutImage(RoundPipe.class);
	}

	public RoundPipe() {
		putCustomDrawShapeFactory(1);
	}

	public int getHoleCount() {
		return holeCount;
	}

	public void setHoleCount(int holeCount) {
		int oldValue = this.holeCount;
		this.holeCount = holeCount;
		firePropertyChange(Const.PROPERTYNAME_ROUNDPIPE_HOLECOUNT, oldValue, holeCount);
	}

	public void setCenterHole(boolean centerHole) {
		boolean oldValue = this.centerHole;
		this.centerHole = centerHole;
		firePropertyChange(Const.PROPERTYNAME_ROUNDPIPE_CENTERHOLE, oldValue, centerHole);
	}

	/**
	 * Ring holes touch their neighbours and the wall: for n of them a hole's radius is
	 * sin(PI/n) / (1 + sin(PI/n)) of the inner radius, at most a third of it when there is a
	 * centre hole. Each hole is drawn a tenth smaller to leave a gap.
	 */
	protected List getHoles() {
		List holes = new ArrayList();
		Rectangle bounds = getBounds();
		// The inner radius is 94% of half the shorter side. For example, 100x100 bounds give 47.
		double inner = Math.min(bounds.width, bounds.height) / 2.0 * 0.94;
		// The centre hole counts in holeCount, so the ring has one fewer. With holeCount 0 and a
		// centre hole, ring is -1 and no hole is made.
		int ring = centerHole ? holeCount - 1 : holeCount;
		double radius = 0;
		if (ring > 0) {
			// sin(PI) is 0, so a single ring hole uses 1 instead and gets half the inner radius.
			double sin = ring == 1 ? 1 : Math.sin(Math.PI / ring);
			radius = inner * sin / (1 + sin);
			if (centerHole) {
				radius = Math.min(radius, inner / 3);
			}
		}
		for (int i = 0; i < ring; i++) {
			double angle = -Math.PI / 2 + 2 * Math.PI * i / ring;
			holes.add(createHole(bounds.getCenterX() + (inner - radius) * Math.cos(angle),
					bounds.getCenterY() + (inner - radius) * Math.sin(angle), radius));
		}
		if (centerHole && holeCount > 0) {
			// The centre hole fills what the ring leaves. For example, holeCount 7 gives six ring
			// holes of inner/3 and a centre hole of inner/3.
			holes.add(createHole(bounds.getCenterX(), bounds.getCenterY(), inner - 2 * radius));
		}
		return holes;
	}

	private Ellipse2D createHole(double x, double y, double radius) {
		radius *= 0.9;
		return new Ellipse2D.Double(x - radius, y - radius, radius * 2, radius * 2);
	}
}
