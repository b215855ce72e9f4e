/*
 * Checks alarm counts in the alarm propagation demo's box. Each ID in the chain from the port up
 * to "node dummy" has one new major alarm and no new critical ones. Every ID except the port also
 * has 10 new minor alarms. A's highest new severity is therefore major, and B has no new minor
 * alarms.
 */
package demo.network.chassis.propagation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;
import twaver.AlarmSeverity;
import twaver.AlarmState;
import twaver.TDataBox;
import twaver.network.TNetwork;

public class AlarmPropagationSummingTest {

    private TDataBox box;

    @Test
    public void parentsSumTheNewAlarmsOfTheirPorts() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                box = ((TNetwork) Components.find(new AlarmPropagationDemo(), TNetwork.class)).getDataBox();
            }
        });
        String[] ancestors = {"PortDummy0", "Rack A", "A", "node dummy"};
        for (int i = 0; i < ancestors.length; i++) {
            AlarmState state = box.getElementByID(ancestors[i]).getAlarmState();
            assertEquals(ancestors[i], 1, state.getNewAlarmCount(AlarmSeverity.MAJOR));
            assertEquals(ancestors[i], 0, state.getNewAlarmCount(AlarmSeverity.CRITICAL));
            // The port, at index 0, must have no minor alarms, while every level above it must
            // report 10.
            assertEquals(ancestors[i], i == 0 ? 0 : 10, state.getNewAlarmCount(AlarmSeverity.MINOR));
        }
        assertSame(AlarmSeverity.MAJOR, box.getElementByID("A").getAlarmState().getHighestNewAlarmSeverity());
        assertEquals(0, box.getElementByID("B").getAlarmState().getNewAlarmCount(AlarmSeverity.MINOR));
    }
}
