package demo.network.chassis.customgrid;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Rectangle;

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
                NetworkMouse.click(demo.network.getCanvas(), (bounds.x + bounds.width + next.x) / 2, (int) bounds.getCenterY(), 1);
                assertNull(demo.box.getLastSelectedElement());

                Element grid = ((Cell) cell).getHost();
                NetworkMouse.click(demo.network.getCanvas(), grid.getX() + 3, grid.getY() + 3, 1);
                assertSame(grid, demo.box.getLastSelectedElement());
                frame.dispose();
            }
        });
    }
}
