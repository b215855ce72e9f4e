// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

/**
 * A named axis of a radar chart running from min to max.
 */
public class RadarAxis {

    final String name;
    final double min, max;

    public RadarAxis(String name, double min, double max) {
        this.name = name;
        this.min = min;
        this.max = max;
    }
}
