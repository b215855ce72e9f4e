package demo.network.topo.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.NetworkMouse;
import twaver.AlarmSeverity;
import twaver.BTSAntenna;
import twaver.Element;
import twaver.Generator;
import twaver.network.ui.ElementUI;

public class HTMLDemoTest {

    private HTMLDemo demo;
    private List antennas;

    /** Each tick turns antenna B by 30 degrees, A's power follows it and the PC's balloon counts its warnings. */
    @Test
    public void timerTurnsAntennaBAndGrowsThePcAlarmBalloon() throws Exception {
        // Waits first, so the asserts below see B after at least one turn.
        startAndWaitForTheFirstTick();
        final BTSAntenna a = (BTSAntenna) antennas.get(0);
        final BTSAntenna b = (BTSAntenna) antennas.get(1);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // B starts at 270 and turns in steps of 30, so any reached direction is 270 plus a
                // multiple of 30.
                assertEquals(0, (b.getBeamDirection() - 270) % 30);
                assertTrue(b.getBeamDirection() != 270);
                // A's power is derived from B's direction. For example, 300 degrees gives 190 -
                // 150 = 40.
                assertEquals(190 - b.getBeamDirection() / 2, a.getPower());
                Element pc = (Element) demo.box.getAllElements().get(0);
                int warnings = pc.getAlarmState().getNewAlarmCount(AlarmSeverity.WARNING);
                assertTrue(warnings > 1);
                Generator balloon = (Generator) demo.network.getClientProperty(ElementUI.ALARM_LABEL_GENERATOR);
                // The balloon text must carry the same warning count that the PC's alarm state
                // reports.
                String label = (String) balloon.generate(new ElementUI(demo.network, pc));
                assertTrue(label, label.startsWith("<html>Arises <font color=red>" + warnings + "</font> counts"));
            }
        });
    }

    /**
     * After the first tick B points at 300 degrees (clockwise from east) and the message opens to the top
     * right of the station: a drag on the message moves the station, and a click along B's beam from the
     * station's new centre selects B.
     */
    @Test
    public void messageFollowsItsDirectionAndTheBeamItsStation() throws Exception {
        startAndWaitForTheFirstTick();
        final BTSAntenna b = (BTSAntenna) antennas.get(1);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                assertEquals(300, b.getBeamDirection());
                Element bts = b.getParent();
                Point before = bts.getLocation();
                // The station's centre, taken before the drag.
                Point c = new Point(before.x + bts.getWidth() / 2, before.y + bts.getHeight() / 2);
                // The press at 100 px right of and 5 px above the centre lands on the message. A
                // drag of (20, 20) must move the station by the same amount.
                NetworkMouse.drag(demo.network.getCanvas(), c.x + 100, c.y - 5, c.x + 120, c.y + 15);
                assertEquals(new Point(before.x + 20, before.y + 20), bts.getLocation());
                // A point about 100 px along 300 degrees from the moved centre: cos 300 * 100 =
                // +50 and sin 300 * 100 = -87 (y grows downward).
                NetworkMouse.click(demo.network.getCanvas(), c.x + 20 + 50, c.y + 20 - 87, 1);
                assertTrue(b.isSelected());
            }
        });
    }

    /** Builds the demo and waits (up to 3 seconds) until its timer has turned antenna B from 270 degrees. */
    private void startAndWaitForTheFirstTick() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                demo = new HTMLDemo();
                // Index 0 is taken as antenna A and index 1 as B, in the box's order.
                antennas = demo.box.getElementsByType(BTSAntenna.class);
            }
        });
        BTSAntenna b = (BTSAntenna) antennas.get(1);
        // Polls at most 30 times, 100 ms apart. After 3 seconds it gives up and lets the asserts
        // fail.
        for (int i = 0; i < 30 && b.getBeamDirection() == 270; i++) {
            Thread.sleep(100);
        }
    }
}
