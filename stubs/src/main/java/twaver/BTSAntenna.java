// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.Color;

/** An antenna of a BTS: a beam of beamWidth degrees towards beamDirection, power long. */
public class BTSAntenna extends Node {

    private int beamDirection, beamWidth = 60, power = 100;

    public BTSAntenna() {
    }

    public int getBeamDirection() {
        return beamDirection;
    }

    public void setBeamDirection(int degrees) {
        int old = beamDirection;
        beamDirection = degrees;
        firePropertyChange("beamDirection", old, degrees);
    }

    public int getBeamWidth() {
        return beamWidth;
    }

    public void setBeamWidth(int degrees) {
        int old = beamWidth;
        beamWidth = degrees;
        firePropertyChange("beamWidth", old, degrees);
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        int old = this.power;
        this.power = power;
        firePropertyChange("power", old, power);
    }

    public void putBodyColor(Color color) {
        putClientProperty("body.color", color);
    }
}
