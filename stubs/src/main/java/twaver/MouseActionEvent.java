// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

public class MouseActionEvent extends java.awt.event.ActionEvent {

    private MouseEvent mouseEvent;

    public MouseActionEvent(Object source, MouseEvent mouseEvent) {
        super(source, ActionEvent.ACTION_PERFORMED, null);
        this.mouseEvent = mouseEvent;
    }

    public int getClickCount() {
        return mouseEvent == null ? 0 : mouseEvent.getClickCount();
    }
    public MouseEvent getMouseEvent() {
        return mouseEvent;
    }
}
