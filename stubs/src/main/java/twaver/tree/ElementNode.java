// Stand-in for the outside component library, written from this project's calls.
package twaver.tree;

import twaver.Element;

public class ElementNode extends javax.swing.tree.DefaultMutableTreeNode {

    private TTree tree;

    ElementNode(Element element, TTree tree) {
        super(element);
        this.tree = tree;
    }

    public Element getElement() {
        return (Element) getUserObject();
    }

    /**
     * An element the tree's lazy loader has not loaded yet is a leaf only if the loader says so.
     */
    public boolean isLeaf() {
        LazyLoader loader = tree.lazyLoader;
        if (loader != null && !loader.isLoaded(getElement())) {
            return loader.isLeaf(getElement());
        }
        return getChildCount() == 0;
    }
}
