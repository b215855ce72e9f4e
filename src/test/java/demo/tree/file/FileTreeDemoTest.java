/*
 * Checks that the file tree demo loads a folder's children on the first expand and does not load
 * them again on a second expand. A temporary folder holding docs (with a.txt inside) and b.txt is
 * added as a FileElement named temp. Loading finishes later than the expand, so the test polls
 * isLoaded for up to 5 seconds, collapses and re-expands, then waits 300 ms. It then checks that
 * there are still exactly two children and that the trace logged b.txt.
 */
package demo.tree.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import twaver.Element;
import demo.tree.TreeRows;

public class FileTreeDemoTest {

    /**
     * JUnit creates a new directory for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FileTreeDemo demo;
    private FileElement element;

    /**
     * Expands or collapses the element's tree path on the event thread. The element must already
     * be shown in the tree; otherwise TreeRows.node returns null and getPath throws.
     */
    private void expand(final boolean expand) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TreePath path = new TreePath(TreeRows.node(demo.tree, element).getPath());
                if (expand) {
                    demo.tree.expandPath(path);
                } else {
                    demo.tree.collapsePath(path);
                }
            }
        });
    }

    @Test
    public void expandingAFolderLoadsItsChildrenOnce() throws Exception {
        new File(folder.newFolder("docs"), "a.txt").createNewFile();
        folder.newFile("b.txt");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                demo = new FileTreeDemo();
                element = new FileElement(folder.getRoot());
                element.setName("temp");
                demo.box.addElement(element);
            }
        });
        expand(true);
        // Up to 100 polls of 50 ms each, about 5 seconds in all.
        for (int i = 0; i < 100 && !element.isLoaded(); i++) {
            Thread.sleep(50);
        }
        expand(false);
        expand(true);
        // Gives any second load time to add duplicate children before the checks run.
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Set names = new HashSet(TreeRows.names(demo.tree, element));
                // Two children, not four, shows the re-expand added nothing.
                assertEquals(2, element.getChildren().size());
                assertEquals(2, names.size());
                assertTrue(names.contains("docs"));
                assertTrue(Arrays.asList(demo.trace.getText().split("\n")).contains("loading >> b.txt"));
            }
        });
    }
}
