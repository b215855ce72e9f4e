// Stand-in for the outside component library, written from this project's calls.
package twaver.tree;

import twaver.TDataBox;

public class DataBoxNode extends javax.swing.tree.DefaultMutableTreeNode {

    DataBoxNode(TDataBox box) {
        super(box);
    }
}
