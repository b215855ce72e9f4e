package demo.editor.chassis;

import static org.junit.Assert.assertEquals;

import java.awt.Component;

import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.network.TNetwork;
import demo.Components;

public class ChassisEditorToolbarTest {

    @Test
    public void namedToolbarHoldsTheEquipmentAndGridButtons() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TNetwork network = (TNetwork) Components.find(new ChassisEditorDemo(), TNetwork.class);
                JToolBar toolbar = network.getToolbar();
                Class[] expected = new Class[] { EquipmentButton.RackButton.class, EquipmentButton.ShelfButton.class,
                        EquipmentButton.SlotButton.class, EquipmentButton.CardButton.class, EquipmentButton.PortButton.class,
                        GridButton.class };
                for (int i = 0; i < expected.length; i++) {
                    Component button = toolbar.getComponentAtIndex(i);
                    assertEquals(expected[i], button.getClass());
                }
            }
        });
    }
}
