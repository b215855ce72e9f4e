package demo;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

/**
 * Shows a demo in a frame and sends left button gestures to a component (a network canvas) in its own pixels.
 */
public class NetworkMouse {

    /**
     * Initialises MouseEvent before a frame shows: initialising it on the event thread while the X toolkit
     * thread delivers the frame's first mouse crossing event deadlocks.
     */
    public static void prepare() {
        // Creating one event is enough to initialise the class. Both the event and the frame are
        // discarded unshown.
        new MouseEvent(new JFrame(), MouseEvent.MOUSE_MOVED, 0, 0, 0, 0, 0, false);
    }

    public static JFrame show(Component demo) {
        prepare();
        JFrame frame = new JFrame();
        frame.getContentPane().add(demo);
        // 800 by 600 gives the canvas room for the coordinates the tests use.
        frame.setSize(800, 600);
        frame.setVisible(true);
        return frame;
    }

    public static void send(Component target, int id, int x, int y, int clickCount) {
        // Press and drag carry the button-down mask, while release and click carry none. A drag
        // reports NOBUTTON and the others report BUTTON1.
        target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(),
                id == MouseEvent.MOUSE_RELEASED || id == MouseEvent.MOUSE_CLICKED ? 0 : InputEvent.BUTTON1_DOWN_MASK,
                x, y, clickCount, false, id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1));
    }

    public static void click(Component target, int x, int y, int clickCount) {
        // The click count rises with each triple, so a count of 2 sends a single click followed by
        // a double click, as a real mouse does.
        for (int i = 1; i <= clickCount; i++) {
            send(target, MouseEvent.MOUSE_PRESSED, x, y, i);
            send(target, MouseEvent.MOUSE_RELEASED, x, y, i);
            send(target, MouseEvent.MOUSE_CLICKED, x, y, i);
        }
    }

    public static void drag(Component target, int x1, int y1, int x2, int y2) {
        send(target, MouseEvent.MOUSE_PRESSED, x1, y1, 1);
        // Passes through the midpoint with integer division: (0,0) to (100,41) goes via (50,20).
        send(target, MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2, 0);
        send(target, MouseEvent.MOUSE_DRAGGED, x2, y2, 0);
        send(target, MouseEvent.MOUSE_RELEASED, x2, y2, 1);
    }

    /**
     * Drags a drag-and-drop button with the real mouse and drops it at (x, y) of the target.
     */
    public static void dropButton(Component button, Component target, int x, int y) throws Exception {
        Robot robot = new Robot();
        robot.setAutoDelay(20);
        // Waits for the queue to go idle before reading screen locations.
        robot.waitForIdle();
        Point from = button.getLocationOnScreen();
        Point to = target.getLocationOnScreen();
        robot.mouseMove(from.x + button.getWidth() / 2, from.y + button.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int i = 1; i <= 20; i++) {
            // Multiplying before dividing makes step 20 land exactly on the target. From x 100 to
            // 300, step 1 is at 110.
            robot.mouseMove(from.x + (to.x + x - from.x) * i / 20, from.y + (to.y + y - from.y) * i / 20);
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        Thread.sleep(300);
    }
}
