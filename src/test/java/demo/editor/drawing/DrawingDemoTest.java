/*
 * Drives the drawing demo with simulated mouse input to check grid snapping. A Star dropped from
 * the toolbar at (203, 157) must land on coordinates that are multiples of 10, and dragging it
 * must round both its location and its size to the grid. A dropped Line must have two points 40
 * apart along x, and dragging its end point must snap as well. The frame and network fields carry
 * the shown window from the setup runnable to the later steps.
 */
package demo.editor.drawing;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.geom.Point2D;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.network.TNetwork;
import twaver.network.toolbar.BaseNetworkDnDButton;
import demo.Components;
import demo.NetworkMouse;
import demo.editor.drawing.element.Line;
import demo.editor.drawing.element.Star;

public class DrawingDemoTest {
    private JFrame frame;
    private TNetwork network;

    @Test
    public void droppedAndDraggedShapesSnapToTheGrid() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                DrawingDemo demo = new DrawingDemo();
                network = (TNetwork) Components.find(demo, TNetwork.class);
                frame = NetworkMouse.show(demo);
                frame.setSize(1200, 600);
            }
        });
        NetworkMouse.dropButton(Components.find(network.getToolbar(), BaseNetworkDnDButton.class, "Star"), network.getCanvas(), 203, 157);
        // The dropped element is read back as the last selected element in the box.
        final Star star = (Star) network.getDataBox().getLastSelectedElement();
        assertEquals(0, star.getX() % 10);
        assertEquals(0, star.getY() % 10);

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Off-grid values are set on purpose, 103,57 and 47x33, so the drag has something
                // to round.
                star.setLocation(103, 57);
                star.setSize(47, 33);
                // A drag of 14 by 11 pixels: 103+14 and 57+11 give 117 and 68, which the test
                // expects as 120 and 70, and the size 47x33 as 50x30.
                NetworkMouse.drag(network.getCanvas(), 120, 70, 134, 81);
                assertEquals(new Point(120, 70), star.getLocation());
                assertEquals(50, star.getWidth());
                assertEquals(30, star.getHeight());
            }
        });

        NetworkMouse.dropButton(Components.find(network.getToolbar(), BaseNetworkDnDButton.class, "Line"), network.getCanvas(), 403, 157);
        final Line line = (Line) network.getDataBox().getLastSelectedElement();
        assertEquals(2, line.getPoints().size());
        final Point2D end = (Point2D) line.getPoints().get(1);
        assertEquals(0, end.getX() % 10, 0);
        assertEquals(0, end.getY() % 10, 0);
        assertEquals(40, end.getX() - ((Point2D) line.getPoints().get(0)).getX(), 0);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The end point is dragged by (23, 36) and must move by (20, 40), each offset
                // rounded to the nearest multiple of 10.
                NetworkMouse.drag(network.getCanvas(), (int) end.getX(), (int) end.getY(), (int) end.getX() + 23, (int) end.getY() + 36);
                assertEquals(new Point2D.Double(end.getX() + 20, end.getY() + 40), line.getPoints().get(1));
                frame.dispose();
            }
        });
    }
}
