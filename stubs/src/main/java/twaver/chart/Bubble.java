// Stand-in for the outside component library, written from this project's calls.
package twaver.chart;

/**
 * A bubble at (x, y) of the given size, drawn by a bubble chart.
 */
public class Bubble {

    final double x, y, size;

    public Bubble(double x, double y, double size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
