// Stand-in for the outside component library, written from this project's calls.
package twaver.network;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.Timer;

import twaver.Element;
import twaver.network.ui.Attachment;
import twaver.network.ui.ElementUI;

/**
 * The network's elements painted small, scaled to fit the canvas, repainted every update interval
 * while shown.
 */
public class OverviewPane extends JComponent {

    private TNetwork network;
    private PaintAttachmentFilter paintAttachmentFilter;
    private Timer timer = new Timer(500, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            repaint();
        }
    });

    public OverviewPane(TNetwork network) {
        this.network = network;
    }

    public void setUpdateInterval(int ms) {
        timer.setDelay(ms);
    }

    public void setPaintAttachmentFilter(PaintAttachmentFilter filter) {
        this.paintAttachmentFilter = filter;
    }

    public void addNotify() {
        super.addNotify();
        timer.start();
    }

    public void removeNotify() {
        timer.stop();
        super.removeNotify();
    }

    /** Paints the visible elements (and the attachments the filter lets through), scaled to fit. */
    protected void paintComponent(Graphics g) {
        Dimension size = network.getCanvas().getPreferredSize();
        double scale = network.getZoom() * Math.min((double) getWidth() / size.width, (double) getHeight() / size.height);
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.scale(scale, scale);
        for (Iterator it = network.getVisibleElements().iterator(); it.hasNext();) {
            ElementUI ui = network.uiOf((Element) it.next());
            ui.paint(g2d);
            for (Iterator a = ui.getAttachments().iterator(); a.hasNext();) {
                Attachment attachment = (Attachment) a.next();
                if (paintAttachmentFilter == null || paintAttachmentFilter.isPaintable(attachment)) {
                    attachment.paint(g2d);
                }
            }
        }
        g2d.dispose();
    }
}
