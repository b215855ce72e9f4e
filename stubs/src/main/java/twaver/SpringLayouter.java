// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.swing.Timer;

import twaver.network.TNetwork;

/**
 * A plain spring layout of the network's visible nodes, one step per timer tick: every two
 * nodes repel (nodeRepulsionFactor * forceSize^2 / distance), the ends of a link attract
 * (distance^2 / forceSize) and also repel by linkRepulsionFactor. A node moves at most
 * stepSize per step, never to a negative coordinate, and only if the movable filter allows.
 */
public class SpringLayouter {

    private TNetwork network;
    private MovableFilter movableFilter;
    private int stepSize = 10;
    private int forceSize = 80;
    private double nodeRepulsionFactor = 1;
    private double linkRepulsionFactor = 1;
    private Timer timer = new Timer(50, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            step();
        }
    });

    public SpringLayouter(TNetwork network) {
        this.network = network;
    }

    public void setMovableFilter(MovableFilter filter) {
        this.movableFilter = filter;
    }

    /** Places every movable node at a random location with both coordinates in [a, b). */
    public void random(int a, int b) {
        Random random = new Random();
        for (Iterator it = getNodes().iterator(); it.hasNext();) {
            Element node = (Element) it.next();
            if (isMovable(node)) {
                node.setLocation(a + random.nextInt(b - a), a + random.nextInt(b - a));
            }
        }
    }

    public void start() {
        timer.start();
    }

    public void stop() {
        timer.stop();
    }

    private boolean isMovable(Element element) {
        return movableFilter == null || movableFilter.isMovable(element);
    }

    private List getNodes() {
        List nodes = new ArrayList();
        for (Iterator it = network.getDataBox().iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (element instanceof Node && network.isVisible(element)) {
                nodes.add(element);
            }
        }
        return nodes;
    }

    private void step() {
        List nodes = getNodes();
        int n = nodes.size();
        double[] fx = new double[n];
        double[] fy = new double[n];
        double k = forceSize;
        for (int i = 0; i < n; i++) {
            for (int j = i + 1; j < n; j++) {
                push(nodes, fx, fy, i, j, nodeRepulsionFactor * k * k, 0);
            }
        }
        for (Iterator it = network.getDataBox().iterator(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof Link) {
                int i = nodes.indexOf(((Link) o).getFrom());
                int j = nodes.indexOf(((Link) o).getTo());
                if (i >= 0 && j >= 0 && i != j) {
                    push(nodes, fx, fy, i, j, linkRepulsionFactor * k * k, -1 / k);
                }
            }
        }
        for (int i = 0; i < n; i++) {
            Element node = (Element) nodes.get(i);
            double length = Math.sqrt(fx[i] * fx[i] + fy[i] * fy[i]);
            if (length > 0 && isMovable(node)) {
                double scale = Math.min(1, stepSize / length);
                node.setLocation(Math.max(0, node.getX() + (int) Math.round(fx[i] * scale)),
                        Math.max(0, node.getY() + (int) Math.round(fy[i] * scale)));
            }
        }
    }

    /** Adds to nodes i and j the force repulsion / d + attraction * d^2 pushing them apart. */
    private static void push(List nodes, double[] fx, double[] fy, int i, int j, double repulsion, double attraction) {
        Element a = (Element) nodes.get(i);
        Element b = (Element) nodes.get(j);
        double dx = a.getX() + a.getWidth() / 2.0 - b.getX() - b.getWidth() / 2.0;
        double dy = a.getY() + a.getHeight() / 2.0 - b.getY() - b.getHeight() / 2.0;
        if (dx == 0 && dy == 0) {
            dx = 1;
        }
        double d = Math.max(1, Math.sqrt(dx * dx + dy * dy));
        double f = (repulsion / d + attraction * d * d) / d;
        fx[i] += f * dx;
        fy[i] += f * dy;
        fx[j] -= f * dx;
        fy[j] -= f * dy;
    }

    public int getStepSize() {
        return stepSize;
    }
    public void setStepSize(int size) {
        this.stepSize = size;
    }
    public int getForceSize() {
        return forceSize;
    }
    public void setForceSize(int size) {
        this.forceSize = size;
    }
    public int getUpdateDuration() {
        return timer.getDelay();
    }
    public void setUpdateDuration(int ms) {
        timer.setDelay(ms);
    }
    public double getNodeRepulsionFactor() {
        return nodeRepulsionFactor;
    }
    public void setNodeRepulsionFactor(double factor) {
        this.nodeRepulsionFactor = factor;
    }
    public double getLinkRepulsionFactor() {
        return linkRepulsionFactor;
    }
    public void setLinkRepulsionFactor(double factor) {
        this.linkRepulsionFactor = factor;
    }
}
