package demo.tree;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import twaver.Element;
import twaver.tree.ElementNode;
import twaver.tree.TTree;

/**
 * Reads what a TTree shows, for the tests.
 */
public class TreeRows {

    /**
     * The node showing the element, or the root node for null.
     */
    public static DefaultMutableTreeNode node(TTree tree, Element element) {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        // For a null element the search is skipped and the root is returned. The search is breadth
        // first, so the shallowest matching node wins.
        for (Enumeration en = root.breadthFirstEnumeration(); element != null && en.hasMoreElements();) {
            Object node = en.nextElement();
            if (node instanceof ElementNode && ((ElementNode) node).getElement() == element) {
                return (DefaultMutableTreeNode) node;
            }
        }
        // Null when no node shows the element. Callers such as children() then throw.
        return element == null ? root : null;
    }

    /**
     * The elements shown under the element (or under the root for null), in the tree's order.
     */
    public static List children(TTree tree, Element element) {
        List list = new ArrayList();
        TreeNode node = node(tree, element);
        // Every child is expected to be an ElementNode, or the cast fails.
        for (int i = 0; i < node.getChildCount(); i++) {
            list.add(((ElementNode) node.getChildAt(i)).getElement());
        }
        return list;
    }

    /**
     * The names of the elements shown under the element, in the same order as children().
     */
    public static List names(TTree tree, Element element) {
        List names = new ArrayList();
        List children = children(tree, element);
        for (int i = 0; i < children.size(); i++) {
            names.add(((Element) children.get(i)).getName());
        }
        return names;
    }
}
