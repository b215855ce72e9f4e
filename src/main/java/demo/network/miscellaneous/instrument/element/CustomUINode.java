package demo.network.miscellaneous.instrument.element;

import java.awt.Color;

import twaver.Node;

/**
 * An instrument node with no image: the network draws it as a custom shape.
 */
public class CustomUINode extends Node {

	/**
	 * No image is set, so the node is custom drawn: filled orange, with white as its gradient
	 * colour.
	 */
	public CustomUINode() {
		setIcon("/demo/network/miscellaneous/instrument/element/CustomUINode.png");
		putCustomDraw(true);
		putCustomDrawShapeFactory(1);
		putCustomDrawFillColor(Color.ORANGE);
		putCustomDrawGradient(true);
		putCustomDrawGradientColor(Color.WHITE);
	}
}
