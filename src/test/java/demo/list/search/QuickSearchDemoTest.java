/*
 * Builds the launcher's demo box and opens the quick search demo. The test checks that its list
 * starts with 31 entries, that typing "tree s" narrows it to two entries with "Tree Sort" second,
 * and that a double click on that row selects the same element in the shared MainPane box. Every
 * step runs in one invokeAndWait on the event thread.
 */
package demo.list.search;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Collections;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Element;
import twaver.TDataBox;
import twaver.list.TList;
import demo.Components;
import demo.DemoNodeFactory;
import demo.MainPane;

public class QuickSearchDemoTest {

    @Test
    public void typingFiltersTheListAndDoubleClickSelectsTheDemoInTheLauncher() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The static MainPane.box is filled before the demo is created, and the selection
                // check at the end reads the same box.
                MainPane.box = new TDataBox();
                DemoNodeFactory.createAll(MainPane.box);
                QuickSearchDemo demo = new QuickSearchDemo();
                JTextField search = (JTextField) Components.find(demo, JTextField.class);
                TList list = (TList) Components.find(demo, TList.class);
                assertEquals(31, list.getModel().getSize());

                search.setText("tree s");
                // Setting the text fires no key events, so a release of 's' is passed by hand to
                // each key listener.
                KeyListener[] listeners = search.getKeyListeners();
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].keyReleased(new KeyEvent(search, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_S, 's'));
                }
                assertEquals(2, list.getModel().getSize());
                Element second = (Element) list.getModel().getElementAt(1);
                assertEquals("Tree Sort", second.getName());

                list.setSize(300, 300);
                Rectangle cell = list.getCellBounds(1, 1);
                // A MOUSE_CLICKED event with a click count of 2, 5 pixels inside row 1; the list
                // is sized first so that the row has bounds.
                list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 5, cell.y + 5, 2, false));
                assertEquals(Collections.singletonList(MainPane.box.getElementByName("Tree Sort")),
                        MainPane.box.getSelectionModel().getAllSelectedElement());
            }
        });
    }
}
