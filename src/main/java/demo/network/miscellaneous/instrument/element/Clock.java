package demo.network.miscellaneous.instrument.element;

import twaver.Node;

/**
 * An instrument node showing a clock. Its tree and palette icon is Clock.png beside this class.
 */
public class Clock extends Node {

	public Clock() {
		// Both are absolute classpath paths, resolved from the root rather than from this package.
		setIcon("/demo/network/miscellaneous/instrument/element/Clock.png");
		setImage("/demo/network/miscellaneous/instrument/element/ClockImage.png");
	}
}
