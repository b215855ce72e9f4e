/*
 * Rebuilds the demo's node tree in a fresh data box, computes the expected depth-first and
 * breadth-first listings from it, and compares them with the four sections the demo prints. The
 * roots and the Network element each serve as starting points for both walks. The line helper
 * indents each name by one " ---" per ancestor, which is the only difference between the expected
 * lines.
 */
package demo.databox.enumeration;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

import demo.ConsoleOutput;
import demo.DemoNodeFactory;
import twaver.Element;
import twaver.TDataBox;

public class EnumerationDemoTest {

    @Test
    public void walksFollowTheDemoTree() throws Exception {
        // Splitting on the header lines gives the text before the first header as piece 0, then
        // one piece per walk, so five pieces in all.
        String[] sections = ConsoleOutput.of(EnumerationDemo.class).split("=+ [A-Za-z ]+ =+\r?\n");
        TDataBox box = new TDataBox();
        DemoNodeFactory.createAll(box);
        // The roots are the elements with no parent, in the box's iteration order, and the demo's
        // output must follow that same order.
        List roots = new ArrayList();
        for (Iterator it = box.iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (element.getParent() == null) {
                roots.add(element);
            }
        }
        List network = new ArrayList();
        network.add(box.getElementByName("Network"));
        assertEquals(5, sections.length);
        assertEquals(depthFirst(roots), sections[1]);
        assertEquals(depthFirst(network), sections[2]);
        assertEquals(breadthFirst(roots), sections[3]);
        assertEquals(breadthFirst(network), sections[4]);
    }

    /** Each element, then its children's walks, one " ---" per ancestor. */
    private static String depthFirst(List elements) {
        StringBuffer text = new StringBuffer();
        for (Iterator it = elements.iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            // An element with no children adds an empty string here, which ends the recursion.
            text.append(line(element)).append(depthFirst(element.getChildren()));
        }
        return text.toString();
    }

    /** Level by level, each level in the order of the one above. */
    private static String breadthFirst(List elements) {
        StringBuffer text = new StringBuffer();
        // The queue is a copy, so the caller's list is never modified while children are appended.
        LinkedList queue = new LinkedList(elements);
        while (!queue.isEmpty()) {
            Element element = (Element) queue.removeFirst();
            text.append(line(element));
            queue.addAll(element.getChildren());
        }
        return text.toString();
    }

    private static String line(Element element) {
        StringBuffer text = new StringBuffer();
        for (Element parent = element.getParent(); parent != null; parent = parent.getParent()) {
            text.append(" ---");
        }
        // An element with two ancestors gives " --- --- " plus its name, ended by the platform
        // line separator, which must match how the demo ends each printed line.
        return text.append(" ").append(element.getName()).append(System.getProperty("line.separator")).toString();
    }
}
