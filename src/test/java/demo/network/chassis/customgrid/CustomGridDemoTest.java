/*
 * Checks hit testing and painting in the custom grid demo. A click at the center of cell "2-5"
 * selects that cell, a click in the gap between it and "2-6" selects nothing, and a click 3 pixels
 * inside the grid's top-left corner selects the grid itself. A second test paints the canvas into
 * an image and checks that the top edge of cell "2-5" is red along its width, leaving out 2 pixels
 * at each end.
 */
package demo.network.chassis.customgrid;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import demo.NetworkMouse;
import twaver.Element;

public class CustomGridDemoTest {

    @Test
    public void onlyTheGridFrameSelectsTheGridInsideClicksReachTheCells() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                CustomGridDemo demo = new CustomGridDemo();
                JFrame frame = NetworkMouse.show(demo);
                Element cell = demo.box.getElementByName("2-5");
                Rectangle bounds = ((Cell) cell).getBounds();
                NetworkMouse.click(demo.network.getCanvas(), (int) bounds.getCenterX(), (int) bounds.getCenterY(), 1);
                assertSame(cell, demo.box.getLastSelectedElement());

                // Between two cells the click is inside the grid's inner area, which CustomGridUI leaves to the cells.
                Rectangle next = ((Cell) demo.box.getElementByName("2-6")).getBounds();
                // The x lies halfway between the right edge of 2-5 and the left edge of 2-6, at
                // the same height as the first click.
                NetworkMouse.click(demo.network.getCanvas(), (bounds.x + bounds.width + next.x) / 2, (int) bounds.getCenterY(), 1);
                assertNull(demo.box.getLastSelectedElement());

                // The cell's host is the grid that holds it; the click 3 pixels inside its corner
                // is meant to land on its frame.
                Element grid = ((Cell) cell).getHost();
                NetworkMouse.click(demo.network.getCanvas(), grid.getX() + 3, grid.getY() + 3, 1);
                assertSame(grid, demo.box.getLastSelectedElement());
                frame.dispose();
            }
        });
    }

    /** The grid paints its guides dashed; the red border of a cell painted after it is still solid. */
    @Test
    public void cellBordersStaySolidAfterTheDashedGrid() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                CustomGridDemo demo = new CustomGridDemo();
                JFrame frame = NetworkMouse.show(demo);
                BufferedImage image = new BufferedImage(demo.network.getCanvas().getWidth(), demo.network.getCanvas().getHeight(),
                        BufferedImage.TYPE_INT_RGB);
                // The canvas is painted into an offscreen RGB image of the same size, so pixels
                // can be read back directly.
                demo.network.getCanvas().paint(image.createGraphics());
                Rectangle bounds = ((Cell) demo.box.getElementByName("2-5")).getBounds();
                // Each pixel between the trimmed ends must be strongly red, with red above 150 and
                // green and blue below 100; a gap from a dashed stroke would fail this.
                for (int x = bounds.x + 2; x < bounds.x + bounds.width - 2; x++) {
                    Color c = new Color(image.getRGB(x, bounds.y));
                    assertTrue(x + ": " + c, c.getRed() > 150 && c.getGreen() < 100 && c.getBlue() < 100);
                }
                frame.dispose();
            }
        });
    }
}
