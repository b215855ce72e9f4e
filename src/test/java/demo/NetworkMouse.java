package demo;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * Sends left button gestures to a component (a network canvas) in its own pixels.
 */
public class NetworkMouse {

    public static void send(Component target, int id, int x, int y, int clickCount) {
        target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(),
                id == MouseEvent.MOUSE_RELEASED || id == MouseEvent.MOUSE_CLICKED ? 0 : InputEvent.BUTTON1_DOWN_MASK,
                x, y, clickCount, false, id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1));
    }

    public static void click(Component target, int x, int y, int clickCount) {
        for (int i = 1; i <= clickCount; i++) {
            send(target, MouseEvent.MOUSE_PRESSED, x, y, i);
            send(target, MouseEvent.MOUSE_RELEASED, x, y, i);
            send(target, MouseEvent.MOUSE_CLICKED, x, y, i);
        }
    }

    public static void drag(Component target, int x1, int y1, int x2, int y2) {
        send(target, MouseEvent.MOUSE_PRESSED, x1, y1, 1);
        send(target, MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2, 0);
        send(target, MouseEvent.MOUSE_DRAGGED, x2, y2, 0);
        send(target, MouseEvent.MOUSE_RELEASED, x2, y2, 1);
    }
}
