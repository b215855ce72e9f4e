package demo.tree.sort;

import java.awt.Color;

import twaver.Node;
import twaver.TWaverUtil;

/**
 * A tree element holding a value drawn as a bar out of NumberSort.MAX. Changes fire property
 * events, so a tree sorting on property changes reorders the node at once.
 */
public class NumberNode extends Node {

	/**
	 * The start value is random, drawn with the bound NumberSort.MAX + 1.
	 */
	private int value = TWaverUtil.getRandomInt(NumberSort.MAX + 1);
	private Color color = Color.BLUE;

	public NumberNode() {
		super();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		int oldValue = this.value;
		this.value = value;
		// Old and new values are both sent, so a sorting tree can reorder the node.
		firePropertyChange("value", oldValue, value);
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		Color oldValue = this.color;
		this.color = color;
		firePropertyChange("color", oldValue, color);
	}
}
