// Stand-in for the outside component library, written from this project's calls.
package twaver;

/** A base station; its antennas are its children, set on its centre. */
public class BTS extends Node {

    public BTS() {
    }

    public void addAntenna(BTSAntenna antenna) {
        antenna.setParent(this);
        antenna.setCenterLocation(getX() + getWidth() / 2.0, getY() + getHeight() / 2.0);
    }
}
