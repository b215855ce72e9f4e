/*
 * Swing helpers for the launcher and the demo screens. The drop-down selector and the menu bar
 * read the shared MainPane.box that DemoNodeFactory fills, and they pick a demo either by typing
 * into the search field or by setting the box selection. The status label stays in step with a
 * network's box through data and selection listeners. The other helpers make pale yellow text
 * components and a floating internal frame on a network canvas. The menu bar is built once when
 * called, so demos added later are missing from it, while the selector's popup is rebuilt on every
 * press.
 */
package demo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.TDataBox;
import twaver.network.TNetwork;

/**
 * Static helpers only; no instance state.
 */
public class DemoUtil {

    /**
     * The search field with a drop-down of the demo names: choosing one puts it in the field and
     * selects it, "Clear" empties the search.
     */
    public static Component createDropDownSelector(final MainPane mainPane, final JTextField field) {
        // The popup is built inside the listener, so each press lists the DemoNode elements that
        // are in the box at that moment.
        final JButton button = new JButton("v");
        button.setMargin(new Insets(0, 2, 0, 2));
        button.setFocusPainted(false);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JPopupMenu popup = new JPopupMenu();
                JMenuItem clear = new JMenuItem("Clear");
                clear.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        mainPane.clearSearch();
                    }
                });
                popup.add(clear);
                popup.addSeparator();
                for (Iterator it = MainPane.box.iterator(DemoNode.class); it.hasNext();) {
                    // The node must be final so that the anonymous listener below can read it.
                    final Element node = (Element) it.next();
                    JMenuItem item = new JMenuItem(node.getName());
                    item.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            field.setText(node.getName());
                            // refreshes the tree and selects as typing in the field does
                            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, KeyEvent.CHAR_UNDEFINED));
                        }
                    });
                    popup.add(item);
                }
                // The popup opens at y equal to the field's height, which puts it just below the
                // field.
                popup.show(field, 0, field.getHeight());
            }
        });
        // The field sits in the centre so that it takes the spare width, and the button stays at
        // its preferred size on the east side.
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(field, BorderLayout.CENTER);
        panel.add(button, BorderLayout.EAST);
        return panel;
    }

    /**
     * One menu per category of the demo tree; each item selects its demo.
     */
    public static Component createMenuBar(MainPane mainPane) {
        JMenuBar menuBar = new JMenuBar();
        for (Iterator it = MainPane.box.iterator(DemoNodeFactory.Category.class); it.hasNext();) {
            Element category = (Element) it.next();
            // Only root folders become top-level menus. Nested folders such as Chassis are reached
            // through the recursion in createMenu instead, so they do not appear twice.
            if (category.getParent() == null) {
                menuBar.add(createMenu(category));
            }
        }
        return menuBar;
    }

    /**
     * A DemoNode child becomes an item, and any other child becomes a submenu built the same way.
     * For example, the Network menu gets Chassis, Miscellaneous and Topo submenus, and Chassis
     * holds Custom Grid and Alarm Propagation.
     */
    private static JMenu createMenu(Element category) {
        JMenu menu = new JMenu(category.getName());
        for (Iterator it = category.getChildren().iterator(); it.hasNext();) {
            final Element child = (Element) it.next();
            if (child instanceof DemoNode) {
                JMenuItem item = new JMenuItem(child.getName());
                item.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Replaces the whole box selection with this demo. What gets shown is then
                        // up to the box's selection listeners.
                        MainPane.box.getSelectionModel().setSelection(child);
                    }
                });
                menu.add(item);
            }
            else {
                menu.add(createMenu(child));
            }
        }
        return menu;
    }

    /**
     * Read-only, with the same pale yellow background and blue text as createColorTextField.
     */
    public static JTextArea createColorTextArea() {
        JTextArea area = new JTextArea();
        area.setEditable(false);
        area.setBackground(new Color(255, 255, 225));
        area.setForeground(Color.BLUE);
        return area;
    }

    public static JTextField createColorTextField() {
        JTextField field = new JTextField();
        field.setBackground(new Color(255, 255, 225));
        field.setForeground(Color.BLUE);
        return field;
    }

    /**
     * A status line with the network's element count and selection, kept current.
     */
    public static Component createStatusLabel(TNetwork network) {
        // The counts cover the whole box and its current selection. The one update Runnable is
        // shared by every listener below, so all of them write the same text.
        final TDataBox box = network.getDataBox();
        final JLabel label = new JLabel();
        final Runnable update = new Runnable() {
            public void run() {
                label.setText(" Elements: " + box.size() + "   Selected: " + box.getSelectionModel().size());
            }
        };
        // Adding, removing and clearing elements all change box.size(), so each of them recounts.
        // The selection listener covers the selected count.
        box.addDataBoxListener(new DataBoxListener() {
            public void elementAdded(DataBoxEvent event) {
                update.run();
            }

            public void elementRemoved(DataBoxEvent event) {
                update.run();
            }

            public void elementsCleared(DataBoxEvent event) {
                update.run();
            }
        });
        box.getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
            public void selectionChanged(DataBoxSelectionEvent e) {
                update.run();
            }
        });
        // Run once now so that the label shows counts before the first event arrives.
        update.run();
        return label;
    }

    /**
     * A titled frame holding the content, floating over the network.
     */
    public static void createInternalFrame(String title, TNetwork network, JComponent content) {
        // Per JInternalFrame's constructor the frame is resizable and iconifiable but not closable
        // or maximizable, so it stays on the canvas.
        JInternalFrame frame = new JInternalFrame(title, true, false, false, true);
        frame.getContentPane().add(content);
        // pack sizes the frame to the content's preferred size. The frame is then placed 10 pixels
        // in from the canvas's top-left corner.
        frame.pack();
        frame.setLocation(10, 10);
        frame.setVisible(true);
        network.getCanvas().add(frame);
    }
}
