/*
 * Builds the pipe editor demo without showing it and selects its first two pipes that have no
 * host. It then clicks Align Left in the menu built by EditablePopupMenuGenerator, and expects
 * both pipes to end at the smaller of their two starting x values.
 */
package demo.editor;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Element;
import twaver.network.TNetwork;
import demo.Components;
import demo.editor.pipe.PipeEditorDemo;
import demo.editor.pipe.element.AbstractPipe;

public class EditablePopupMenuGeneratorTest {

    @Test
    public void alignLeftMovesTheSelectedPipesToTheLeftmostX() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TNetwork network = (TNetwork) Components.find(new PipeEditorDemo(), TNetwork.class);
                Element round = topPipe(network, 0);
                Element square = topPipe(network, 1);
                // The target x is taken before alignment, since the click moves the pipes.
                int left = Math.min(round.getX(), square.getX());
                network.getSelectionModel().setSelection(Arrays.asList(new Element[] { round, square }));

                JPopupMenu menu = new EditablePopupMenuGenerator(network).generate(network, null);
                JMenu align = (JMenu) Components.find(menu, JMenu.class, "Align");
                ((JMenuItem) Components.find(align.getPopupMenu(), JMenuItem.class, "Align Left")).doClick();

                assertEquals(left, round.getX());
                assertEquals(left, square.getX());
            }
        });
    }

    /** The index-th pipe without a host, in box order. */
    static Element topPipe(TNetwork network, int index) {
        for (Iterator it = network.getDataBox().iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            // The && stops before the decrement for non-matching elements, so only hostless pipes
            // are counted. With index 1, the first such pipe takes index from 1 to 0, and the
            // second is returned. Returns null if fewer than index + 1 such pipes exist.
            if (element instanceof AbstractPipe && ((AbstractPipe) element).getHost() == null && index-- == 0) {
                return element;
            }
        }
        return null;
    }
}
