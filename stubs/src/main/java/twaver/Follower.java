// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** A node that follows its host: it hears the host's property changes and moves with it. */
public class Follower extends ResizableNode {

    private Node host;
    private PropertyChangeListener hostListener = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt) {
            hostPropertyChange(evt);
        }
    };

    public Follower() {
    }

    public Follower(Object id) {
        super(id);
    }

    public Node getHost() {
        return host;
    }

    /** Null detaches; a host that (indirectly) follows this node is refused. */
    public void setHost(Node host) {
        for (Node n = host; n instanceof Follower; n = ((Follower) n).getHost()) {
            if (n == this) {
                return;
            }
        }
        Node old = this.host;
        if (old == host) {
            return;
        }
        if (old != null) {
            old.removePropertyChangeListener(hostListener);
            old.followers.remove(this);
        }
        this.host = host;
        if (host != null) {
            host.addPropertyChangeListener(hostListener);
            host.followers.add(this);
        }
        firePropertyChange("host", old, host);
        adjustBounds();
    }

    /** Fits this follower to its host; a plain follower keeps its place. */
    public void adjustBounds() {
    }

    protected void hostPropertyChange(PropertyChangeEvent evt) {
        if ("location".equals(evt.getPropertyName()) && evt.getOldValue() instanceof Point
                && evt.getNewValue() instanceof Point) {
            Point from = (Point) evt.getOldValue();
            Point to = (Point) evt.getNewValue();
            setLocation(getX() + to.x - from.x, getY() + to.y - from.y);
        }
    }
}
