package demo.network.topo.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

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
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                demo = new HTMLDemo();
                antennas = demo.box.getElementsByType(BTSAntenna.class);
            }
        });
        final BTSAntenna a = (BTSAntenna) antennas.get(0);
        final BTSAntenna b = (BTSAntenna) antennas.get(1);
        for (int i = 0; i < 30 && b.getBeamDirection() == 270; i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                assertEquals(0, (b.getBeamDirection() - 270) % 30);
                assertTrue(b.getBeamDirection() != 270);
                assertEquals(190 - b.getBeamDirection() / 2, a.getPower());
                Element pc = (Element) demo.box.getAllElements().get(0);
                int warnings = pc.getAlarmState().getNewAlarmCount(AlarmSeverity.WARNING);
                assertTrue(warnings > 1);
                Generator balloon = (Generator) demo.network.getClientProperty(ElementUI.ALARM_LABEL_GENERATOR);
                String label = (String) balloon.generate(new ElementUI(demo.network, pc));
                assertTrue(label, label.startsWith("<html>Arises <font color=red>" + warnings + "</font> counts"));
            }
        });
    }
}
