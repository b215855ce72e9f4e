// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import twaver.Element;
import twaver.TDataBox;
import twaver.tree.ElementNode;
import twaver.tree.TTree;

/**
 * An element table whose rows are the rows of a (not shown) TTree over the box: the first column
 * draws the tree (indent, expand handle, tree label and icon); clicking the handle expands or
 * collapses, loading through the tree's lazy loader.
 */
public class TTreeTable extends twaver.table.TElementTable {

    private static final int INDENT = 16;
    private TTree tree;
    private TTableColumn treeColumn;
    private TTablePopupMenuFactory popupFactory;
    private Map paths = new HashMap();

    public TTreeTable(TDataBox box) {
        super(box);
        tree = new TTree(box);
        treeColumn = new TTableColumn("tree", "Tree").setEditable(false);
        treeColumn.setCellRenderer(new TreeRenderer());
        setSortable(false);
        tree.addTreeExpansionListener(new TreeExpansionListener() {
            public void treeExpanded(TreeExpansionEvent event) {
                getTableModel().publishData();
            }
            public void treeCollapsed(TreeExpansionEvent event) {
                getTableModel().publishData();
            }
        });
        tree.getModel().addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) {
                repaint();
            }
            public void treeNodesInserted(TreeModelEvent e) {
                publishAfterTree();
            }
            public void treeNodesRemoved(TreeModelEvent e) {
                publishAfterTree();
            }
            public void treeStructureChanged(TreeModelEvent e) {
                publishAfterTree();
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                int col = columnAtPoint(e.getPoint());
                if (row >= 0 && getColumnByIndex(col) == treeColumn && !e.isPopupTrigger()) {
                    int x = e.getX() - getCellRect(row, col, false).x - depth(row) * INDENT;
                    if (x >= 0 && x < INDENT) {
                        toggle(getElementByRowIndex(row));
                    } else if (x >= INDENT) {
                        // the rest of the cell is the tree's own row: its check box takes the press
                        Rectangle bounds = tree.getPathBounds((TreePath) paths.get(getElementByRowIndex(row)));
                        tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, e.getWhen(), e.getModifiersEx(),
                                bounds.x + x - INDENT, bounds.y + 1, 1, false, e.getButton()));
                    }
                }
                showPopup(e);
            }
            public void mouseReleased(MouseEvent e) {
                showPopup(e);
            }
        });
        attributesChanged();
    }

    /** The tree updates its rows after this table's model listener: publish once it has. */
    private void publishAfterTree() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                getTableModel().publishData();
            }
        });
    }

    private void showPopup(MouseEvent e) {
        int row = rowAtPoint(e.getPoint());
        if (!e.isPopupTrigger() || popupFactory == null) {
            return;
        }
        if (row >= 0 && !isRowSelected(row)) {
            setRowSelectionInterval(row, row);
        }
        JPopupMenu menu = popupFactory.getPopupMenu(this, e);
        if (menu != null) {
            menu.show(this, e.getX(), e.getY());
        }
    }

    /** Expands (loading if needed) or collapses the element's node. */
    private void toggle(Element element) {
        TreePath path = (TreePath) paths.get(element);
        if (tree.isExpanded(path)) {
            tree.collapsePath(path);
        } else {
            tree.expandPath(path);
            // loading may have rebuilt the tree's nodes: expand the new node too
            path = (TreePath) paths.get(element);
            if (path != null && !tree.isExpanded(path)) {
                tree.expandPath(path);
            }
        }
    }

    private int depth(int row) {
        TreePath path = (TreePath) paths.get(getElementByRowIndex(row));
        return path.getPathCount() - (tree.isRootVisible() ? 1 : 2);
    }

    void attributesChanged() {
        super.attributesChanged();
        if (treeColumn != null) {
            List columns = new ArrayList(getTableModel().getColumns());
            columns.add(0, treeColumn);
            getTableModel().setColumns(columns);
            getTableModel().publishData();
        }
    }

    /** The tree's shown element rows. */
    List getRowObjects() {
        if (tree == null) {
            return Collections.EMPTY_LIST;
        }
        List list = new ArrayList();
        paths.clear();
        for (int i = 0; i < tree.getRowCount(); i++) {
            TreePath path = tree.getPathForRow(i);
            if (path.getLastPathComponent() instanceof ElementNode) {
                Element element = ((ElementNode) path.getLastPathComponent()).getElement();
                paths.put(element, path);
                list.add(element);
            }
        }
        return list;
    }

    /** A row of another class stays while an element of the class is below it, so the path to it shows. */
    boolean isOfElementClass(Object row) {
        if (super.isOfElementClass(row)) {
            return true;
        }
        List children = ((Element) row).getChildren();
        for (int i = 0; i < children.size(); i++) {
            if (isOfElementClass(children.get(i))) {
                return true;
            }
        }
        return false;
    }

    void sortRows(List rows, List sortColumns) {
    }

    Object getCellValue(Object row, TTableColumn column) {
        return column == treeColumn ? row : super.getCellValue(row, column);
    }

    public TTree getTree() {
        return tree;
    }
    public void setTreeColumnDisplayName(String name) {
        treeColumn.setHeaderValue(name);
        getTableHeader().repaint();
    }
    public void setTableBodyPopupMenuFactory(TTablePopupMenuFactory factory) {
        popupFactory = factory;
    }

    /** Indent and expand handle, then the tree's own renderer for the node. */
    private class TreeRenderer extends JPanel implements TableCellRenderer {
        private JLabel handle = new JLabel();

        TreeRenderer() {
            super(new BorderLayout());
            handle.setHorizontalAlignment(JLabel.CENTER);
            add(handle, BorderLayout.WEST);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int col) {
            TreePath path = (TreePath) paths.get(value);
            TreeNode node = (TreeNode) path.getLastPathComponent();
            boolean expanded = tree.isExpanded(path);
            Icon icon = node.isLeaf() ? null : UIManager.getIcon(expanded ? "Tree.expandedIcon" : "Tree.collapsedIcon");
            handle.setIcon(icon);
            handle.setBorder(new EmptyBorder(0, depth(row) * INDENT, 0, 0));
            handle.setPreferredSize(new Dimension(depth(row) * INDENT + INDENT, 1));
            if (getComponentCount() > 1) {
                remove(1);
            }
            Component c = tree.getCellRenderer().getTreeCellRendererComponent(tree, node, selected, expanded, node.isLeaf(), tree.getRowForPath(path), false);
            add(c, BorderLayout.CENTER);
            setToolTipText(c instanceof JLabel ? ((JLabel) c).getToolTipText() : null);
            setBackground(selected ? table.getSelectionBackground() : table.getBackground());
            return this;
        }
    }
}
