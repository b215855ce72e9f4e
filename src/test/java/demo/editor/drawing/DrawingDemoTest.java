package demo.editor.drawing;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.network.TNetwork;
import demo.Components;
import demo.editor.drawing.element.Star;

public class DrawingDemoTest {

    private static void mouse(JComponent canvas, int id, int x, int y) {
        canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
                id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1));
    }

    @Test
    public void draggedShapeSnapsToTheGrid() throws Exception {
        final JFrame frame = new JFrame();
        final Star star = new Star();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                DrawingDemo demo = new DrawingDemo();
                frame.getContentPane().add(demo);
                frame.setSize(800, 600);
                frame.setVisible(true);
                star.setLocation(103, 57);
                star.setSize(47, 33);
                ((TNetwork) Components.find(demo, TNetwork.class)).getDataBox().addElement(star);
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JComponent canvas = ((TNetwork) Components.find(frame.getContentPane(), TNetwork.class)).getCanvas();
                mouse(canvas, MouseEvent.MOUSE_PRESSED, 120, 70);
                mouse(canvas, MouseEvent.MOUSE_DRAGGED, 127, 75);
                mouse(canvas, MouseEvent.MOUSE_DRAGGED, 134, 81);
                mouse(canvas, MouseEvent.MOUSE_RELEASED, 134, 81);
                assertEquals(new Point(120, 70), star.getLocation());
                assertEquals(50, star.getWidth());
                assertEquals(30, star.getHeight());
                frame.dispose();
            }
        });
    }
}
