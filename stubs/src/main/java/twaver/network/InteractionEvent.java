// Stand-in for the outside component library, written from this project's calls.
package twaver.network;

import java.awt.event.MouseEvent;

public class InteractionEvent extends java.util.EventObject {

    private int type;
    private MouseEvent mouseEvent;
    private Object userObject;

    public InteractionEvent(Object source, int type, MouseEvent mouseEvent, Object userObject) {
        super(source);
        this.type = type;
        this.mouseEvent = mouseEvent;
        this.userObject = userObject;
    }

    public int getType() {
        return type;
    }
    public MouseEvent getMouseEvent() {
        return mouseEvent;
    }
    public Object getUserObject() {
        return userObject;
    }
}
