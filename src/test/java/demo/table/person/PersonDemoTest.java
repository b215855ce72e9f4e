/*
 * Builds the person demo, whose table first shows 17 persons, and moves its age slider to 50. The
 * expected row count is the number of persons in the data box aged 50 or more. Every remaining row
 * must meet that bound, so a person aged exactly 50 stays.
 */
package demo.table.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import twaver.table.TElementTable;

public class PersonDemoTest {

    /** Moving the age slider to 50 leaves just the persons aged 50 or more. */
    @Test
    public void ageSliderHidesYoungerPersons() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                PersonDemo demo = new PersonDemo();
                TElementTable table = (TElementTable) Components.find(demo, TElementTable.class);
                assertEquals(17, table.getRowCount());
                ((JSlider) Components.find(demo, JSlider.class)).setValue(50);
                int older = 0;
                // Each box element is cast to Person, so the box must hold only persons.
                for (Iterator it = table.getDataBox().iterator(); it.hasNext();) {
                    older += ((Person) it.next()).getAge() >= 50 ? 1 : 0;
                }
                assertEquals(older, table.getRowCount());
                for (int row = 0; row < table.getRowCount(); row++) {
                    assertTrue(((Person) table.getElementByRowIndex(row)).getAge() >= 50);
                }
            }
        });
    }
}
