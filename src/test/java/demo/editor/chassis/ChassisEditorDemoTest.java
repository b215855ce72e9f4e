/*
 * Builds the chassis editor demo on the Swing event thread and checks its data box. Every grid
 * with a host must lie inside the host cell given by its column and row. A new shelf given an
 * equipment count must hold that many named slots, each hosting one card. The shared box field is
 * set only by build, so each test calls build before touching it.
 */
package demo.editor.chassis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import twaver.Card;
import twaver.Grid;
import twaver.Node;
import twaver.Shelf;
import twaver.Slot;
import twaver.TDataBox;
import twaver.network.TNetwork;

public class ChassisEditorDemoTest {

    private TDataBox box;

    /**
     * The demo is created inside invokeAndWait so its components are made on the event thread; box
     * is set only once this call returns.
     */
    private void build() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                box = ((TNetwork) Components.find(new ChassisEditorDemo(), TNetwork.class)).getDataBox();
            }
        });
    }

    @Test
    public void equipCountFillsAnEmptyShelfAndGridsSitInTheirCells() throws Exception {
        build();
        for (Iterator it = box.getElementsByType(Grid.class).iterator(); it.hasNext();) {
            Grid grid = (Grid) it.next();
            // Top-level grids have no host and are skipped; only hosted grids are checked against
            // the cell at their own column and row.
            if (grid.getHost() != null) {
                Grid host = (Grid) grid.getHost();
                assertTrue(host.getCellRect(grid.getColumnIndex(), grid.getRowIndex()).contains(grid.getBounds()));
            }
        }

        Shelf shelf = new Shelf();
        shelf.setSize(300, 60);
        box.addElement(shelf);
        // The shelf is added to the box before its count is set; the test expects the later call
        // with 5 to leave the three slots from the first call as they are.
        shelf.setEquipCount(3);
        shelf.setEquipCount(5);
        // The shelf is moved only after its slots exist, so the bounds checks below also show that
        // slots and cards moved with it.
        shelf.setLocation(40, 70);
        List slots = shelf.getChildren();
        assertEquals(3, slots.size());
        for (int i = 0; i < 3; i++) {
            Slot slot = (Slot) slots.get(i);
            Card card = (Card) slot.getChildren().get(0);
            // Slot names count from zero, so the third slot is Slot2.
            assertEquals("Slot" + i, slot.getName());
            assertSame(slot, card.getHost());
            // Slots share the shelf side by side and carry their card along when the shelf moves.
            assertTrue(shelf.getBounds().contains(slot.getBounds()));
            assertTrue(slot.getBounds().contains(card.getBounds()));
            // The first slot has no left neighbour; every later slot must start more than one card
            // width to the right of the slot before it.
            assertTrue(i == 0 || slot.getX() > ((Slot) slots.get(i - 1)).getX() + card.getWidth());
        }
    }

    /** A plain node put under a shelf, as a drop in the tree does, is no follower and is passed by. */
    @Test
    public void aChildThatIsNoFollowerIsPassedBy() throws Exception {
        build();
        Shelf shelf = (Shelf) box.getElementsByType(Shelf.class).get(0);
        Node node = new Node();
        box.addElement(node);
        node.setParent(shelf);
        assertSame(shelf, node.getParent());
    }
}
