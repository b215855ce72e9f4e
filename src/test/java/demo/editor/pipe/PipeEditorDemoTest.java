/*
 * Checks the square pipe that the pipe editor demo builds. The first SquarePipe in the box without
 * a host must have 29 child cells laid out in columns inside its bounds, and they must move with
 * it. Cells 0 and 2 share a column with cell 2 lower down, while cell 3 begins the next column and
 * is shorter than cell 0.
 */
package demo.editor.pipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Element;
import twaver.network.TNetwork;
import demo.Components;
import demo.editor.pipe.element.SquarePipe;

public class PipeEditorDemoTest {

    @Test
    public void squarePipeCellsFillItsColumnsAndFollowIt() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TNetwork network = (TNetwork) Components.find(new PipeEditorDemo(), TNetwork.class);
                SquarePipe pipe = null;
                // Pipes with a host are skipped; the loop has no hasNext check, so the box must
                // hold at least one SquarePipe without a host.
                for (Iterator it = network.getDataBox().iterator(); pipe == null; ) {
                    Element element = (Element) it.next();
                    if (element instanceof SquarePipe && ((SquarePipe) element).getHost() == null) {
                        pipe = (SquarePipe) element;
                    }
                }
                List cells = pipe.getChildren();
                assertEquals(29, cells.size());
                Rectangle first = ((SquarePipe) cells.get(0)).getBounds();
                Rectangle third = ((SquarePipe) cells.get(2)).getBounds();
                Rectangle fourth = ((SquarePipe) cells.get(3)).getBounds();
                assertEquals(first.x, third.x);
                // Cell 2 must begin below the bottom edge of cell 0, not overlap it.
                assertTrue(third.y > first.y + first.height);
                assertTrue(fourth.x > first.x + first.width);
                assertTrue(first.height > fourth.height);
                for (int i = 0; i < cells.size(); i++) {
                    assertTrue(pipe.getBounds().contains(((SquarePipe) cells.get(i)).getBounds()));
                }

                // Moving the outer pipe by (40, 20) must shift cell 0 by exactly that amount and
                // leave its size unchanged.
                pipe.setLocation(pipe.getX() + 40, pipe.getY() + 20);
                assertEquals(new Rectangle(first.x + 40, first.y + 20, first.width, first.height), ((SquarePipe) cells.get(0)).getBounds());
            }
        });
    }
}
