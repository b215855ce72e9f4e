/*
 * Drags the round pipe button from the pipe editor's network toolbar onto the canvas. The test
 * checks that a second RoundPipe without a host appears and that its bounds contain the drop point
 * (400, 150). The toolbar must also hold a square pipe button. topRoundPipe counts host-free round
 * pipes in box order, so index 1 is null before the drop and must be set after it.
 */
package demo.editor.pipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Element;
import twaver.network.TNetwork;
import demo.Components;
import demo.NetworkMouse;
import demo.editor.pipe.element.RoundPipe;

public class PipeEditorToolbarTest {

    private JFrame frame;
    private TNetwork network;
    private Component button;

    @Test
    public void draggingTheRoundPipeButtonOntoTheCanvasAddsANewPipeThere() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                PipeEditorDemo demo = new PipeEditorDemo();
                network = (TNetwork) Components.find(demo, TNetwork.class);
                button = Components.find(network.getToolbar(), PipeButton.RoundPipeButton.class);
                assertNotNull(Components.find(network.getToolbar(), PipeButton.SquarePipeButton.class));
                frame = NetworkMouse.show(demo);
                frame.setSize(900, 700);
            }
        });
        // With index 1, null means at most one host-free round pipe exists before the drop.
        assertEquals(null, topRoundPipe(1));
        NetworkMouse.dropButton(button, network.getCanvas(), 400, 150);

        RoundPipe pipe = topRoundPipe(1);
        assertNotNull(pipe);
        assertTrue(pipe.getBounds().contains(400, 150));
        frame.dispose();
    }

    /** The index-th round pipe without a host, in box order. */
    private RoundPipe topRoundPipe(int index) {
        // index is decremented only for a matching element, so the index-th match is returned: for
        // index 1, the first match turns it to 0 and the second match is returned.
        for (Iterator it = network.getDataBox().iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (element instanceof RoundPipe && ((RoundPipe) element).getHost() == null && index-- == 0) {
                return (RoundPipe) element;
            }
        }
        return null;
    }
}
