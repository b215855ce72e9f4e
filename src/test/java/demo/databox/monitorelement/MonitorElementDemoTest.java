/*
 * Clicks the monitor element demo's buttons and checks that its list, its combo box and its static
 * track text stay in step with the data box. Both tests run entirely on the event thread and never
 * show a frame.
 */
package demo.databox.monitorelement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Element;
import twaver.combobox.TComboBox;
import twaver.list.TList;
import demo.Components;

public class MonitorElementDemoTest {

    @Test
    public void addingAndRemovingElementsIsLogged() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MonitorElementDemo demo = new MonitorElementDemo();
                TList list = (TList) Components.find(demo, TList.class);
                // The track text is static and shared by every demo instance, so it is cleared
                // here to drop messages left by earlier instances before the exact comparison.
                MonitorElementDemo.track.setText("");
                ((JButton) Components.find(demo, JButton.class, "Add Element")).doClick();
                // The assertions imply ten starting elements: the added element is named ele10 and
                // the list grows to 11 entries.
                assertEquals("ele10 is added.\n", MonitorElementDemo.track.getText());
                assertEquals(11, list.getModel().getSize());

                // Before removal, index 3 holds ele3. After removal, ele4 moves up into index 3,
                // as the last assertion checks.
                list.setSelectedIndex(3);
                ((JButton) Components.find(demo, JButton.class, "Remove Element")).doClick();
                // Uses a containment check rather than equality, so other lines in the track text
                // do not matter.
                assertTrue(Arrays.asList(MonitorElementDemo.track.getText().split("\n")).contains("ele3 is removed."));
                assertEquals(10, list.getModel().getSize());
                assertEquals("ele4", ((Element) list.getModel().getElementAt(3)).getName());
            }
        });
    }

    @Test
    public void moveTopShowsTheMovedElementFirstInTheListAndTheDropDown() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MonitorElementDemo demo = new MonitorElementDemo();
                TList list = (TList) Components.find(demo, TList.class);
                // The element at index 4 is ele4, which Move Top must place first in both the list
                // and the drop-down.
                list.setSelectedIndex(4);
                ((JButton) Components.find(demo, JButton.class, "Move Top")).doClick();
                assertEquals("ele4", ((Element) list.getModel().getElementAt(0)).getName());
                assertEquals("ele4", ((Element) ((TComboBox) Components.find(demo, TComboBox.class)).getItemAt(0)).getName());
            }
        });
    }
}
