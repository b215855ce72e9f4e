/*
 * Checks, on the event dispatch thread, that the demo's two wheel-zoom radio buttons match the
 * network's mouse-wheel-zoom flag both before and after a click. It then sends a real wheel event
 * to the canvas and checks that the view zooms in only while zoom is enabled.
 */
package demo.network.topo.gif;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseWheelEvent;

import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.Components;

public class GIFImageDemoTest {

    /** The wheel zoom radio buttons start as the network's setting and clicking one changes it. */
    @Test
    public void wheelZoomRadioButtonsAgreeWithTheNetwork() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                GIFImageDemo demo = new GIFImageDemo();
                JRadioButton enable = (JRadioButton) Components.find(demo, JRadioButton.class, "enable mouse wheel zoom");
                JRadioButton disable = (JRadioButton) Components.find(demo, JRadioButton.class, "disable mouse wheel zoom");
                assertEquals(demo.network.isEnableMouseWheelToZoom(), enable.isSelected());
                assertEquals(!demo.network.isEnableMouseWheelToZoom(), disable.isSelected());
                (enable.isSelected() ? disable : enable).doClick();
                // Clicking whichever button is not selected flips the setting, so these same two
                // checks now test the opposite state.
                assertEquals(demo.network.isEnableMouseWheelToZoom(), enable.isSelected());
                assertEquals(!demo.network.isEnableMouseWheelToZoom(), disable.isSelected());
                double zoom = demo.network.getZoom();
                // A wheel event with rotation -1 (one unit up, unit scroll) is sent at (10, 10)
                // straight to the canvas. Zoom must grow when the enable button is selected and
                // must not grow otherwise.
                demo.network.getCanvas().dispatchEvent(new MouseWheelEvent(demo.network.getCanvas(),
                        MouseWheelEvent.MOUSE_WHEEL, 0, 0, 10, 10, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
                assertEquals(enable.isSelected(), demo.network.getZoom() > zoom);
            }
        });
    }
}
