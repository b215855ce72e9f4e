/*
 * Toolbar for a TTree that switches child order between the data box order and name order, moves
 * the selection, and expands or collapses the tree. The three sort buttons are toggle buttons in
 * one ButtonGroup, so pressing one releases the others. The four move buttons are kept in
 * moveButtons and are enabled only while no sort comparator is set and something is selected;
 * resetMoveButtons recomputes this on each selection change, after each sort button and at the end
 * of the constructor. A ChildrenSortableFilter restricts sorting to parents whose first child is a
 * DemoNode.
 */
package demo.tree;

import demo.DemoNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Comparator;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import twaver.ChildrenSortableFilter;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.TWaverConst;
import twaver.TWaverUtil;
import twaver.tree.TTree;

public class TreeToolBar extends JToolBar {
    private TTree tree;
    /**
     * Groups the three sort toggle buttons so that only one stays pressed.
     */
    private ButtonGroup group = new ButtonGroup();
    /**
     * Slots 0 to 3 hold the top, up, down and bottom buttons; the constructor fills them before
     * its own call to resetMoveButtons.
     */
    private JButton[] moveButtons = new JButton[4];

    /**
     * Moving by hand is turned off while a sort comparator is set or while nothing is selected;
     * all four buttons always share one state. The array must already be filled, since each slot
     * is dereferenced.
     */
    public void resetMoveButtons() {
        boolean enabled = true;
        if (tree.getSortComparator() != null || tree.getDataBox().getSelectionModel().size() == 0) {
            enabled = false;
        }
        moveButtons[0].setEnabled(enabled);
        moveButtons[1].setEnabled(enabled);
        moveButtons[2].setEnabled(enabled);
        moveButtons[3].setEnabled(enabled);
    }

    public TreeToolBar(TTree tree) {
        this.tree = tree;

        // Keeps the move buttons in step with the selection from this point on.
        this.tree.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
            public void selectionChanged(DataBoxSelectionEvent e) {
                resetMoveButtons();
            }
        });

        setFloatable(false);

        // Sorting applies only to a non-null, non-empty parent whose first child is a DemoNode;
        // only that first child is checked, and all other parents keep their order.
        tree.setChildrenSortableFilter(new ChildrenSortableFilter() {
            public boolean isChildrenSortable(Element parentElement) {
                if (parentElement == null)
                    return false;
                if (parentElement.isEmpty())
                    return false;
                return (parentElement.getChildren().get(0) instanceof DemoNode);
            }
        });

        // Clearing the comparator restores the data box order, which lets the move buttons be
        // enabled again.
        addGroupButton("default.gif", "Reset Order", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tree.setSortComparator(null);
                tree.expandAll();
                resetMoveButtons();
            }
        });
        // Comparing the second name with the first sorts Z to A; the next one sorts A to Z.
        addGroupButton("sort1.png", "Sort Descending", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tree.setSortComparator(new Comparator() {
                    public int compare(Object o1, Object o2) {
                        Element e1 = (Element) o1;
                        Element e2 = (Element) o2;
                        return e2.getName().compareTo(e1.getName());
                    }
                });
                // Each sort button expands everything so the reordered children are visible, then
                // refreshes the move buttons because the comparator has changed.
                tree.expandAll();
                resetMoveButtons();
            }
        });
        addGroupButton("sort2.png", "Sort Ascending", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tree.setSortComparator(new Comparator() {
                    public int compare(Object o1, Object o2) {
                        Element e1 = (Element) o1;
                        Element e2 = (Element) o2;
                        return e1.getName().compareTo(e2.getName());
                    }
                });
                tree.expandAll();
                resetMoveButtons();
            }
        });

        addSeparator();

        // addButton returns the new button so it can be stored for resetMoveButtons.
        moveButtons[0] = addButton("top.png", "Move Selection To Top", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tree.getDataBox().moveSelectionToTop();
            }
        });
        moveButtons[1] = addButton("up.gif", "Move Selection To Up", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tree.getDataBox().moveSelectionToUp();
            }
        });
        moveButtons[2] = addButton("down.gif", "Move Selection To Down", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tree.getDataBox().moveSelectionToDown();
            }
        });
        moveButtons[3] = addButton("bottom.png", "Move Selection To Bottom",
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        tree.getDataBox().moveSelectionToBottom();
                    }
                });

        addSeparator();

        addButton("expand.png", "Expand All", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tree.expandAll();
            }
        });
        addButton("collapse.png", "Collapse All", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Collapsing everything and then expanding the root leaves the root's direct
                // children showing.
                tree.collapseAll();
                tree.expandRoot();
            }
        });

        // Sets the initial enabled state of the move buttons from the current comparator and
        // selection.
        resetMoveButtons();
    }

    /**
     * Toggle button that joins the sort group; its icon is loaded from /demo/tree/icon/ followed
     * by the given file name, with zero margin.
     */
    private JToggleButton addGroupButton(String icon, String tooltipText, ActionListener l) {
        JToggleButton button = new JToggleButton();
        group.add(button);
        button.addActionListener(l);
        button.setToolTipText(tooltipText);
        button.setMargin(TWaverConst.NONE_INSETS);
        button.setIcon(TWaverUtil.getIcon("/demo/tree/icon/" + icon));
        add(button);
        return button;
    }

    /**
     * Same as addGroupButton, but a plain push button that belongs to no group.
     */
    private JButton addButton(String icon, String tooltipText, ActionListener l) {
        JButton button = new JButton();
        button.addActionListener(l);
        button.setToolTipText(tooltipText);
        button.setMargin(TWaverConst.NONE_INSETS);
        button.setIcon(TWaverUtil.getIcon("/demo/tree/icon/" + icon));
        add(button);
        return button;
    }

}
