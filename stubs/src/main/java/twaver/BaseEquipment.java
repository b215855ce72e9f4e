// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * Rack/shelf/slot/card/port. An equipment with equipCount n splits its longer side into n
 * places; adjustBounds puts a follower into the place of its equipIndex (the whole host when
 * n is 0).
 */
public class BaseEquipment extends Follower implements Equipment {

    private String tag;
    private int equipCount, equipIndex;
    private boolean exist = true;

    public BaseEquipment() {
    }

    public BaseEquipment(Object id) {
        super(id);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        String old = this.tag;
        this.tag = tag;
        firePropertyChange("tag", old, tag);
    }

    public int getEquipCount() {
        return equipCount;
    }

    public void setEquipCount(int count) {
        int old = equipCount;
        equipCount = count;
        firePropertyChange("equipCount", old, count);
    }

    public int getEquipIndex() {
        return equipIndex;
    }

    public void setEquipIndex(int index) {
        int old = equipIndex;
        equipIndex = index;
        firePropertyChange("equipIndex", old, index);
        adjustBounds();
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        boolean old = this.exist;
        this.exist = exist;
        firePropertyChange("exist", old, exist);
    }

    public List getAllFollowers() {
        return new ArrayList(followers);
    }

    public void adjustBounds() {
        Node host = getHost();
        if (host == null) {
            return;
        }
        Rectangle bounds = host.getBounds();
        int count = host instanceof BaseEquipment ? ((BaseEquipment) host).getEquipCount() : 0;
        if (count > 0 && bounds.height > bounds.width) {
            bounds.height = bounds.height / count;
            bounds.y += bounds.height * equipIndex;
        } else if (count > 0) {
            bounds.width = bounds.width / count;
            bounds.x += bounds.width * equipIndex;
        }
        bounds.grow(-2, -2);
        setLocation(bounds.x, bounds.y);
        setSize(bounds.width, bounds.height);
    }
}
