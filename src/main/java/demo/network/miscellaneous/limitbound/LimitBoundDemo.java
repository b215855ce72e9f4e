/*
 * Shows a network with a yellow rectangle painted behind the nodes and keeps selected nodes inside
 * it. The constructor places five resizable nodes near the rectangle's top-left corner. An
 * interaction listener then pushes each selected node back inside limitBounds whenever one of
 * three interaction event types fires.
 */
package demo.network.miscellaneous.limitbound;

import demo.DemoPane;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Iterator;

import twaver.Element;
import twaver.Node;
import twaver.ResizableNode;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.network.CanvasCushion;
import twaver.network.InteractionEvent;
import twaver.network.InteractionListener;
import twaver.network.TNetwork;

public class LimitBoundDemo extends DemoPane {

	private TDataBox box = new TDataBox();

	private TNetwork network = new TNetwork(box);

	/**
	 * The canvas cushion draws this rectangle and the listener clamps to it, so changing it moves
	 * both the yellow area and the limit.
	 */
	private Rectangle limitBounds = new Rectangle(50, 50, 500, 400);

	public LimitBoundDemo() {

		add(network);

		network.addCanvasCushion(new CanvasCushion() {
			public void paint(Graphics2D g) {
				g.setColor(Color.yellow);
				g.fillRect(limitBounds.x, limitBounds.y, limitBounds.width, limitBounds.height);
			}
		});

		for (int i = 0; i < 5; i++) {
			ResizableNode node = new ResizableNode();
			box.addElement(node);
			node.putCustomDraw(true);
			node.putBorderVisible(false);
			node.putCustomDrawShapeFactory(2);
			node.putCustomDrawGradientFactory(3);
			node.setSize(100, 50);
			// The random offsets stay below 200, so a 100 by 50 node starts fully inside the 500
			// by 400 area.
			node.setLocation(limitBounds.x + TWaverUtil.getRandomInt(200), limitBounds.y + TWaverUtil.getRandomInt(200));
		}

		// keep selected nodes inside the limit bounds after they are moved or resized
		network.addInteractionListener(new InteractionListener() {
			public void interactionPerformed(InteractionEvent event) {
				if (event.getType() == 5 || event.getType() == 3
						|| event.getType() == 2) {
					Iterator it = box.getSelectionModel().selection();
					while (it.hasNext()) {
						Element element = (Element) it.next();
						if (element instanceof Node) {
							Node node = (Node) element;
							if (node.getX() < limitBounds.x) {
								node.setLocation(limitBounds.x, node.getY());
							}
							if (node.getY() < limitBounds.y) {
								node.setLocation(node.getX(), limitBounds.y);
							}
							// The right and bottom checks run after the left and top checks, so a
							// node larger than the area ends up aligned to the right or bottom
							// edge. For example, a node at x=480 with width 100 reaches 580, past
							// 550, and is moved to x=450.
							if (node.getX() + node.getWidth() > limitBounds.x + limitBounds.width) {
								node.setLocation(limitBounds.x + limitBounds.width - node.getWidth(), node.getY());
							}
							if (node.getY() + node.getHeight() > limitBounds.y + limitBounds.height) {
								node.setLocation(node.getX(), limitBounds.y + limitBounds.height - node.getHeight());
							}
						}
					}
				}
			}
		});
	}

}
