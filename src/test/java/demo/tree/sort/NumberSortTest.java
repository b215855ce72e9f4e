/*
 * Checks that, with sorting enabled, changing a NumberNode's value moves it among its siblings in
 * the tree. The test gives the yellow node's children the values 0, 1, 2 and so on, expects the
 * value 0 child to be shown last, then sets it to NumberSort.MAX and expects it first.
 */
package demo.tree.sort;

import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.junit.Test;

import twaver.Element;
import twaver.tree.ElementNode;
import twaver.tree.TTree;
import demo.Components;

public class NumberSortTest {

    /**
     * Walks the tree model down from node; at the node whose element is parent it collects the
     * children's elements in shown order, and elsewhere it recurses into each child. If parent is
     * never reached the result is empty, and each child must be an ElementNode or the cast fails.
     */
    private static List shownChildren(TreeModel model, Object node, Element parent) {
        List shown = new ArrayList();
        for (int i = 0; i < model.getChildCount(node); i++) {
            ElementNode child = (ElementNode) model.getChild(node, i);
            if (node instanceof ElementNode && ((ElementNode) node).getElement() == parent) {
                shown.add(child.getElement());
            } else {
                shown.addAll(shownChildren(model, child, parent));
            }
        }
        return shown;
    }

    @Test
    public void changingANodeValueResortsItsSiblings() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                NumberSort sort = new NumberSort();
                TTree tree = (TTree) Components.find(sort, TTree.class);
                ((JCheckBox) Components.find(sort, JCheckBox.class, "Enable Sort")).doClick();
                NumberNode yellow = null;
                // The loop ends only on a yellow node; if none exists it.next() throws
                // NoSuchElementException, and any element that is not a NumberNode fails the cast.
                for (Iterator it = tree.getDataBox().iterator(); yellow == null; ) {
                    NumberNode node = (NumberNode) it.next();
                    yellow = Color.YELLOW.equals(node.getColor()) ? node : null;
                }
                List children = yellow.getChildren();
                for (int i = 0; i < children.size(); i++) {
                    ((NumberNode) children.get(i)).setValue(i);
                }
                // With three children valued 0, 1 and 2, descending order shows 2, 1, 0, so the
                // value 0 child is last.
                NumberNode node = (NumberNode) children.get(0);
                List shown = shownChildren(tree.getModel(), tree.getModel().getRoot(), yellow);
                assertSame(node, shown.get(shown.size() - 1));

                // The test expects MAX to place this child ahead of every sibling once the tree
                // resorts.
                node.setValue(NumberSort.MAX);
                assertSame(node, shownChildren(tree.getModel(), tree.getModel().getRoot(), yellow).get(0));
            }
        });
    }
}
