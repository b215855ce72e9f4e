package demo.editor.pipe.element;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.util.Iterator;

import twaver.network.TNetwork;
import twaver.network.ui.ResizableNodeUI;

/**
 * Draws a pipe's body, then its holes as white openings; a pipe placed in a hole covers it.
 */
public class PipeUI extends ResizableNodeUI {

	private AbstractPipe pipe;

	public PipeUI(TNetwork network, AbstractPipe pipe) {
		super(network, pipe);
		this.pipe = pipe;
	}

	public void paintBody(Graphics2D g2d) {
		super.paintBody(g2d);
		// Holes are recomputed from the pipe's current bounds on each paint, so they follow
		// resizing.
		Iterator it = pipe.getHoles().iterator();
		while (it.hasNext()) {
			Shape hole = (Shape) it.next();
			// Each hole is filled and then outlined after the body, so it shows on top of it.
			g2d.setColor(Color.WHITE);
			g2d.fill(hole);
			g2d.setColor(Color.GRAY);
			g2d.draw(hole);
		}
	}
}
