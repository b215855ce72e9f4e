/*
 * Checks the magnifier demo. After the magnifier button is clicked, a mouse move to the center of
 * the visible canvas followed by a drag of (40, 20) must move every node by (20, 10). A second
 * test finds the right-most server and clicks 60 pixels past its right edge, where its bar panel
 * is attached, and the click must select the server.
 */
package demo.network.miscellaneous.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import demo.NetworkMouse;
import twaver.Node;

public class MagnifierDemoTest {

    /** With the magnifier button on, a drag inside the lens moves every node by the drag over the lens zoom (2). */
    @Test
    public void dragInsideTheLensMovesTheNodesByHalfTheDrag() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JFrame frame = NetworkMouse.show(new MagnifierDemo());
                MagnifierNetwork network = (MagnifierNetwork) Components.find(frame.getContentPane(), MagnifierNetwork.class);
                ((MagnifierButton) Components.find(network.getToolbar(), MagnifierButton.class)).doClick();
                List nodes = network.getDataBox().getElementsByType(Node.class);
                // Locations are saved before the drag so each node can be compared with its own
                // start.
                List before = new ArrayList();
                for (int i = 0; i < nodes.size(); i++) {
                    before.add(((Node) nodes.get(i)).getLocation());
                }
                JComponent canvas = network.getCanvas();
                Rectangle visible = canvas.getVisibleRect();
                int x = (int) visible.getCenterX();
                int y = (int) visible.getCenterY();
                // The move comes first, at the center of the visible area, and the drag to (x+40,
                // y+20) follows from there.
                NetworkMouse.send(canvas, MouseEvent.MOUSE_MOVED, x, y, 0);
                NetworkMouse.send(canvas, MouseEvent.MOUSE_DRAGGED, x + 40, y + 20, 0);
                for (int i = 0; i < nodes.size(); i++) {
                    Point from = (Point) before.get(i);
                    // 40/2 and 20/2: the drag divided by the lens zoom of 2.
                    assertEquals(new Point(from.x + 20, from.y + 10), ((Node) nodes.get(i)).getLocation());
                }
                frame.dispose();
            }
        });
    }

    /**
     * The server's bar panel sits on its right (attachment position 5): a click 60 pixels right of the
     * right-most server, beyond its link's end, lands on the panel and selects the server.
     */
    @Test
    public void serverPanelSitsRightOfTheServer() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MagnifierDemo demo = new MagnifierDemo();
                MagnifierNetwork network = (MagnifierNetwork) Components.find(demo, MagnifierNetwork.class);
                List nodes = network.getDataBox().getElementsByType(Node.class);
                // The search starts from node 1, so node 0 is never chosen, and the loop keeps the
                // node with the greatest x.
                Node server = (Node) nodes.get(1);
                for (int i = 2; i < nodes.size(); i++) {
                    server = ((Node) nodes.get(i)).getX() > server.getX() ? (Node) nodes.get(i) : server;
                }
                // The click is 60 pixels right of the server's right edge, at half its height.
                NetworkMouse.click(network.getCanvas(), server.getX() + server.getWidth() + 60, server.getY() + server.getHeight() / 2, 1);
                assertTrue(server.isSelected());
            }
        });
    }
}
