// Stand-in for the outside component library, written from this project's calls.
package twaver.network;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JToolBar;

import twaver.Element;
import twaver.Link;
import twaver.Node;
import twaver.network.inputhandler.DefaultInputHandler;
import twaver.network.inputhandler.InputAdapter;
import twaver.network.inputhandler.InputHandler;
import twaver.network.toolbar.BaseNetworkButton;
import twaver.network.toolbar.BaseNetworkToggleButton;

/**
 * Toolbars by name. "default" holds the select mode and zoom in/out/reset; "editor" adds a
 * link-drawing mode. Any other name is a resource /toolbar/NAME.txt listing button classes, one
 * per line, each built with its (TNetwork) constructor.
 */
public class NetworkToolBarFactory {

    public static JToolBar getToolBar(String name, final TNetwork network) {
        JToolBar toolbar = new JToolBar();
        if ("default".equals(name) || "editor".equals(name)) {
            addMode(toolbar, network, "Select", new DefaultInputHandler(network)).setSelected(true);
            if ("editor".equals(name)) {
                addMode(toolbar, network, "Link", new InputAdapter() {
                    private Node from;

                    public void mousePressed(MouseEvent e) {
                        from = nodeAt(network, e);
                    }

                    public void mouseReleased(MouseEvent e) {
                        Node to = nodeAt(network, e);
                        if (from != null && to != null && from != to) {
                            network.getDataBox().addElement(new Link(from, to));
                        }
                        from = null;
                    }
                });
            }
            toolbar.addSeparator();
            addZoom(toolbar, network, "Zoom In", 1.25);
            addZoom(toolbar, network, "Zoom Out", 0.8);
            addZoom(toolbar, network, "Zoom Reset", 0);
            return toolbar;
        }
        InputStream in = NetworkToolBarFactory.class.getResourceAsStream("/toolbar/" + name + ".txt");
        if (in == null) {
            throw new IllegalArgumentException("No toolbar named " + name);
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.trim().length() > 0) {
                    toolbar.add((Component) Class.forName(line.trim()).getConstructor(new Class[] { TNetwork.class })
                            .newInstance(new Object[] { network }));
                }
            }
            reader.close();
        } catch (Exception ex) {
            throw new IllegalStateException("Toolbar " + name, ex);
        }
        return toolbar;
    }

    /** A toggle of the network's mode group that makes the handler the network's only one. */
    private static BaseNetworkToggleButton addMode(JToolBar toolbar, final TNetwork network, String text, final InputHandler handler) {
        final BaseNetworkToggleButton button = new BaseNetworkToggleButton(network);
        button.setText(text);
        button.setDefaultButtonGroup();
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (button.isSelected()) {
                    network.setInteractionMode(new InteractionMode(new InputHandler[] { handler }));
                }
            }
        });
        toolbar.add(button);
        return button;
    }

    /** Multiplies the zoom by the factor; factor 0 resets it to 1. */
    private static void addZoom(JToolBar toolbar, final TNetwork network, String text, final double factor) {
        BaseNetworkButton button = new BaseNetworkButton(network);
        button.setText(text);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                network.setZoom(factor == 0 ? 1 : network.getZoom() * factor);
            }
        });
        toolbar.add(button);
    }

    private static Node nodeAt(TNetwork network, MouseEvent e) {
        Element element = network.getElementPhysicalAt(e.getX(), e.getY());
        return element instanceof Node ? (Node) element : null;
    }
}
