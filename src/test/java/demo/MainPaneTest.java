/*
 * JUnit tests that build the demo browser's MainPane on the event thread and drive its demo tree,
 * history buttons, quick search field, menus, full screen and export actions, checking what the
 * split pane's right side shows. Each test calls build first, which fills pane, split and the
 * top-level JButton list. The helpers select, click and type act through invokeAndWait, so each
 * assertion runs after its action has finished. The tests that open dialogs fire the click with
 * invokeLater and then poll for the dialog with Components.showingDialog. MainPane.box is a static
 * field that every test reads.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.Test;

import twaver.Element;
import twaver.tree.TTree;
import demo.network.topo.html.HTMLDemo;
import demo.sheet.environment.EnvironmentDemo;
import demo.table.legend.LegendDemo;
import demo.tree.TreeRows;
import demo.tree.sort.TreeSortDemo;

public class MainPaneTest {
    private MainPane pane;
    private JSplitPane split;
    /**
     * Holds only the pane's direct JButton children, in component order; the tests use index 0 as
     * export, 1 as back, 2 as forward and 3 as full screen.
     */
    private List buttons = new ArrayList();

    private void build() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                pane = new MainPane();
                // The search is depth first, so this is the first split pane found inside the
                // pane.
                split = (JSplitPane) Components.find(pane, JSplitPane.class);
                Component[] children = pane.getComponents();
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof JButton) {
                        buttons.add(children[i]);
                    }
                }
            }
        });
    }

    private DemoNode demo(String name) {
        // Demos are looked up by display name in the static box; an unknown name returns null.
        return (DemoNode) MainPane.box.getElementByName(name);
    }

    private void select(final Element element) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Selection goes through the box's selection model rather than through the tree
                // widget.
                MainPane.box.getSelectionModel().setSelection(element);
            }
        });
    }

    private void click(final int button) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((JButton) buttons.get(button)).doClick();
            }
        });
    }

    @Test
    public void treeHoldsEveryDemoUnderItsCategory() throws Exception {
        build();
        int count = 0;
        // Counts every DemoNode in the box. Each must sit under a Category, name a DemoPane
        // subclass and not yet have a built pane.
        for (Iterator it = MainPane.box.iterator(DemoNode.class); it.hasNext(); count++) {
            DemoNode node = (DemoNode) it.next();
            assertTrue(node.getParent() instanceof DemoNodeFactory.Category);
            assertTrue(DemoPane.class.isAssignableFrom(node.getDemoClass()));
            assertEquals(null, node.getDemoPane());
        }
        // 31 demos in total, and the Network category holds 3 children.
        assertEquals(31, count);
        assertEquals(3, MainPane.box.getElementByName("Network").getChildren().size());
        // With no demo selected, the right side is a scroll pane rather than a demo.
        assertTrue(split.getRightComponent() instanceof JScrollPane);
    }

    @Test
    public void selectedDemoIsShownOnceBuiltAndBackForwardWalkTheHistory() throws Exception {
        build();
        JButton back = (JButton) buttons.get(1);
        JButton forward = (JButton) buttons.get(2);
        assertFalse(back.isEnabled());

        // The first selection builds the demo's pane and keeps it on the node, so later checks can
        // compare that same instance.
        select(demo("Legend"));
        DemoPane legend = demo("Legend").getDemoPane();
        assertTrue(legend instanceof LegendDemo);
        assertSame(legend, split.getRightComponent());
        // Selecting a category leaves the last demo showing.
        select(demo("Legend").getParent());
        assertSame(legend, split.getRightComponent());

        // A second demo enables back, while forward stays disabled at the end of the history.
        select(demo("Environment"));
        assertTrue(split.getRightComponent() instanceof EnvironmentDemo);
        assertTrue(back.isEnabled());
        assertFalse(forward.isEnabled());

        // Back returns to the very same Legend instance and, now at the start of the history,
        // disables itself.
        click(1);
        assertSame(legend, split.getRightComponent());
        assertFalse(back.isEnabled());
        assertTrue(forward.isEnabled());
        click(2);
        assertTrue(split.getRightComponent() instanceof EnvironmentDemo);

        // Selecting the category and then the current demo again adds no history entry, so a
        // single back step reaches Legend and disables back.
        select(demo("Environment").getParent());
        select(demo("Environment"));
        click(1);
        assertSame(legend, split.getRightComponent());
        assertFalse(back.isEnabled());
    }

    private void type(final String text, final char key) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JTextField field = (JTextField) Components.find(pane, JTextField.class);
                field.setText(text);
                // A KEY_RELEASED event carrying the given char is passed straight to the field's
                // key listeners, so the search runs without the field needing focus; the text is
                // set first.
                KeyEvent event = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, key);
                KeyListener[] listeners = field.getKeyListeners();
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].keyReleased(event);
                }
            }
        });
    }

    @Test
    public void quickSearchKeepsAndSelectsTheMatchingDemos() throws Exception {
        build();
        // Matching ignores case: "TREE" selects three demos, File Tree among them, and the right
        // side stays a scroll pane.
        type("TREE", 'E');
        List selected = MainPane.box.getSelectionModel().getAllSelectedElement();
        assertEquals(3, selected.size());
        assertTrue(selected.contains(demo("File Tree")));
        assertTrue(split.getRightComponent() instanceof JScrollPane);

        // Only the two demos matching "tree s" stay selected, and non-matching demos such as
        // Legend are hidden from the tree.
        type("tree s", 's');
        assertEquals(2, MainPane.box.getSelectionModel().size());
        TTree tree = (TTree) Components.find(pane, TTree.class);
        assertFalse(tree.isVisible(demo("Legend")));
        assertTrue(tree.isVisible(demo("Tree Sort")));

        // Char 0x1B is Escape, which empties the field and makes hidden demos such as Legend
        // visible again.
        type("tree s", (char) 0x1B);
        assertEquals("", ((JTextField) Components.find(pane, JTextField.class)).getText());
        assertTrue(tree.isVisible(demo("Legend")));

        // The pane is shown in a frame so the "v" button's popup menu can appear on screen.
        JFrame frame = NetworkMouse.show(pane);
        type("zzz", 'z');
        // With nothing matching "zzz", the HTML demo has no row in the tree.
        assertNull(TreeRows.node(tree, demo("HTML")));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((JButton) Components.find(pane, JButton.class, "v")).doClick();
                // The first entry of the menu selection path is the popup opened by the "v"
                // button; clicking its HTML item must reach that demo even though the filter hides
                // it.
                Component popup = (Component) MenuSelectionManager.defaultManager().getSelectedPath()[0];
                ((JMenuItem) Components.find((JPopupMenu) popup, JMenuItem.class, "HTML")).doClick();
            }
        });
        // The HTML row is back in the tree and selected, and its demo is shown.
        assertSame(TreeRows.node(tree, demo("HTML")), tree.getSelectionPath().getLastPathComponent());
        assertTrue(split.getRightComponent() instanceof HTMLDemo);
        frame.dispose();
    }

    @Test
    public void menuItemOpensItsDemo() throws Exception {
        build();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Looks through every menu for the one titled Tree.
                JMenuBar menuBar = (JMenuBar) Components.find(pane, JMenuBar.class);
                for (int i = 0; i < menuBar.getMenuCount(); i++) {
                    JMenu menu = menuBar.getMenu(i);
                    if (menu.getText().equals("Tree")) {
                        // The Tree menu's item at index 2 is expected to open Tree Sort.
                        menu.getItem(2).doClick();
                    }
                }
            }
        });
        assertTrue(split.getRightComponent() instanceof TreeSortDemo);
    }

    @Test
    public void fullScreenShowsTheDemoAloneAndClosingPutsItBack() throws Exception {
        build();
        JFrame frame = NetworkMouse.show(pane);
        select(demo("Legend"));
        final DemoPane legend = demo("Legend").getDemoPane();
        // Clicked with invokeLater, so this thread can go on to wait for the dialog while the
        // event thread runs the button's action.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ((JButton) buttons.get(3)).doClick();
            }
        });
        JDialog dialog = Components.showingDialog();
        assertNotNull(dialog);
        // While full screen is on, the Legend pane itself is moved into the dialog's content pane.
        assertSame(dialog.getContentPane(), legend.getParent());
        // Disposing the dialog and draining the event queue must put the same pane back on the
        // right.
        Components.close(dialog);
        assertSame(legend, split.getRightComponent());
        frame.dispose();
    }

    @Test
    public void exportWritesTheRightHandSideAsAPngToTheChosenFile() throws Exception {
        build();
        JFrame frame = NetworkMouse.show(pane);
        // The export is written to a temp file, which is deleted when the JVM exits.
        final File file = File.createTempFile("export", ".png");
        file.deleteOnExit();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ((JButton) buttons.get(0)).doClick();
            }
        });
        // The export button opens a file chooser inside a dialog, and this waits for that dialog
        // before fetching the chooser.
        final JFileChooser chooser = (JFileChooser) Components.find(Components.showingDialog(), JFileChooser.class);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                chooser.setSelectedFile(file);
                // approveSelection accepts the file as if the user had pressed the approve button.
                chooser.approveSelection();
            }
        });
        // This empty task waits until the export code, resumed on the event thread after the
        // chooser closes, has run.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        BufferedImage image = ImageIO.read(file);
        Component right = split.getRightComponent();
        // The width above 1 shows the component was laid out, and the PNG must match its size: a
        // 600 by 550 right side gives a 600 by 550 image.
        assertTrue(right.getWidth() > 1);
        assertEquals(right.getWidth(), image.getWidth());
        assertEquals(right.getHeight(), image.getHeight());
        frame.dispose();
    }
}
