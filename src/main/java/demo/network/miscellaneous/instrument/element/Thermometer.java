package demo.network.miscellaneous.instrument.element;

import twaver.Node;

/**
 * An instrument node showing a thermometer. Its tree and palette icon is Thermometer.png beside this class.
 */
public class Thermometer extends Node {

	public Thermometer() {
		// Both are absolute classpath paths, resolved from the root rather than from this package.
		setIcon("/demo/network/miscellaneous/instrument/element/Thermometer.png");
		setImage("/demo/network/miscellaneous/instrument/element/ThermometerImage.png");
	}
}
