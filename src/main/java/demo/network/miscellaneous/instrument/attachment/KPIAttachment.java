package demo.network.miscellaneous.instrument.attachment;

import java.awt.Color;

/**
 * The key performance indicators of an instrument and the colour of each; a KPI value is written
 * as its key, one separator character and a fraction, e.g. "cpu:0.4".
 */
public class KPIAttachment {

	public static final String[] KEYS = { "cpu", "memory", "disk", "network" };

	/**
	 * Parallel to KEYS by index, so cpu is red. Keep both arrays the same length.
	 */
	public static final Color[] COLORS = { Color.RED, Color.GREEN, Color.BLUE, Color.ORANGE };
}
