/*
 * Builds a chassis equipment editor in which one data box feeds a tree, a property sheet and a
 * network canvas, loads a rack template, and adds a grid layout of nested sub-grids. Filters on
 * the network decide which elements can be resized, moved, labelled and shown. A toolbar check box
 * overrides the resize and move rules. An element property listener keeps each follower's host
 * equal to its parent, and fills a shelf or slot with child slots (and cards for a shelf) when its
 * equipCount changes and it has no followers. A network interaction listener re-hosts a selected
 * grid into the grid cell under the mouse.
 */
package demo.editor.chassis;

import demo.DemoPane;
import demo.DemoUtil;
import demo.editor.EditablePopupMenuGenerator;
import demo.tree.TreePopupMenuGenerator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import twaver.Card;
import twaver.Element;
import twaver.Equipment;
import twaver.Follower;
import twaver.Generator;
import twaver.Grid;
import twaver.MovableFilter;
import twaver.Node;
import twaver.ResizableFilter;
import twaver.ResizableNode;
import twaver.Shelf;
import twaver.Slot;
import twaver.TDataBox;
import twaver.VisibleFilter;
import twaver.network.InteractionEvent;
import twaver.network.InteractionListener;
import twaver.network.TNetwork;
import twaver.table.TPropertySheet;
import twaver.table.TPropertySheetPane;
import twaver.tree.TTree;

public class ChassisEditorDemo extends DemoPane {

    /**
     * Shared model: each view below is built on it, and the listeners add new slots, cards and
     * grids to it.
     */
    private TDataBox box;
    private TNetwork network;
    private TTree tree;
    private TPropertySheet sheet;

    public ChassisEditorDemo() {
        box = new TDataBox("Equip Elements");
        network = new TNetwork(box);
        tree = new TTree(box);
        sheet = new TPropertySheet(box);

        // The tree sits above the property sheet on the left, and the network canvas fills the
        // right side.
        JSplitPane left = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(tree), new TPropertySheetPane(sheet));
        JSplitPane all = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, network);
        add(all, BorderLayout.CENTER);
        add(DemoUtil.createStatusLabel(network), BorderLayout.SOUTH);

        left.setDividerLocation(300);
        all.setDividerLocation(200);

        // The toolbar must exist before the separator and check box are appended to it further
        // down.
        network.setToolbarByName("ChassisEditorToolbar");
        network.setEnableDeleteWithKeyboard(true);
        network.setEnableCopyPasteWithKeyboard(true);

        // Both the resize filter and the move filter read this box on every call, so toggling it
        // changes the rules without reinstalling either filter; its action listener only repaints
        // the canvas.
        final JCheckBox draggableAll = new JCheckBox("All Element Draggable", false);
        draggableAll.setFocusPainted(false);
        draggableAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                network.getCanvas().repaint();
            }
        });
        network.getToolbar().addSeparator();
        network.getToolbar().add(draggableAll);

        // Checks run in order: the check box allows everything, then slots, cards and shelves
        // whose parent is a shelf are fixed, and a top-level shelf falls through to the last
        // check.
        network.setResizableFilter(new ResizableFilter() {
            public boolean isResizable(Element element) {
                if (draggableAll.isSelected()) {
                    return true;
                }
                if (element instanceof Slot) {
                    return false;
                }
                if (element instanceof Card) {
                    return false;
                }
                if (element instanceof Shelf) {
                    Shelf shelf = (Shelf) element;
                    if (shelf.getParent() instanceof Shelf) {
                        return false;
                    }
                }
                // Anything not rejected above is resizable only when it is a ResizableNode.
                return element instanceof ResizableNode;
            }
        });
        network.setPopupMenuGenerator(new EditablePopupMenuGenerator(network));

        //Define which elements are draggable.
        network.clearMovableFilters();
        // Same rules as the resize filter, except that the default is true, so elements that are
        // not ResizableNode can still be moved; the existing filters are cleared just before this
        // one is added.
        network.addMovableFilter(new MovableFilter() {
            public boolean isMovable(Element element) {
                if (draggableAll.isSelected()) {
                    return true;
                }
                if (element instanceof Slot) {
                    return false;
                }
                if (element instanceof Card) {
                    return false;
                }
                if (element instanceof Shelf) {
                    Shelf shelf = (Shelf) element;
                    if (shelf.getParent() instanceof Shelf) {
                        return false;
                    }
                }
                return true;
            }
        });

        // Equipment gets a null label, and every other element shows its name; the cast assumes
        // every non-equipment object passed in is an Element.
        network.setElementLabelGenerator(new Generator() {
            public Object generate(Object object) {//Define the label related to elements.
                if (object instanceof Equipment) {
                    return null;
                } else {
                    return ((Element) object).getName();
                }
            }
        });

        //Define which elements are visible.
        network.addVisibleFilter(new VisibleFilter() {
            // Equipment is shown only while isExist returns true; all other elements are always
            // visible.
            public boolean isVisible(Element element) {
                if (element instanceof Equipment) {
                    Equipment equipment = (Equipment) element;
                    return equipment.isExist();
                } else {
                    return true;
                }
            }
        });

        tree.setEnsureVisibleOnSelected(true);
        tree.setElementDraggable(true);
        tree.setPopupMenuGenerator(new TreePopupMenuGenerator(tree));
        sheet.setEditable(true);
        try {
            // On IOException the stack trace is printed and construction continues, so the grid
            // setup below still runs.
            box.parse("/demo/editor/chassis/Template_Rack.xml");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Top-level 2 by 2 grid at (130, 400), 440 wide and 240 high; the sub-grids below are
        // hosted on it.
        Grid mainGrid = new Grid();
        mainGrid.setLocation(130, 400);
        mainGrid.setSize(440, 240);
        mainGrid.setRowCount(2);
        mainGrid.setColumnCount(2);
        box.addElement(mainGrid);

        // Arguments are row, column, row count, column count, padding, then top, bottom, left,
        // right gaps and colour, so 0, 1 lands in row 0, column 1.
        addGrid(mainGrid, 0, 0, 2, 2, 10, 0, 40, 0, 90, new Color(100, 150, 0));
        // The second sub-grid placed in cell 0, 0 uses a top gap of 30 and a left gap of 110,
        // where the first used bottom 40 and right 90.
        addGrid(mainGrid, 0, 0, 2, 2, 10, 30, 0, 110, 0, new Color(100, 150, 0));
        addGrid(mainGrid, 0, 1, 1, 2, 10, 0, 50, 0, 0, null);
        addGrid(mainGrid, 0, 1, 2, 2, 10, 50, 0, 0, 0, new Color(0, 100, 100));
        addGrid(mainGrid, 1, 0, 2, 2, 10, 0, 0, 0, 80, null);
        addGrid(mainGrid, 1, 0, 1, 2, 10, 0, 0, 120, 0, new Color(150, 100, 0, 200));
        // Traced: a grey 2-row, 3-column grid in the host's row 1, column 1, with padding 10 and
        // all four gaps 0.
        addGrid(mainGrid, 1, 1, 2, 3, 10, 0, 0, 0, 0, Color.GRAY);

        // Keeps up to 200 undo steps for keyboard undo and redo.
        box.getUndoRedoManager().setLimit(200);
        network.setEnableUndoRedoWithKeyboard(true);

        box.addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // Only followers are handled; events from any other element return at once.
                if (!(evt.getSource() instanceof Follower)) {
                    return;
                }
                if ("parent".equals(evt.getPropertyName())) {
                    Follower follower = (Follower) evt.getSource();
                    // The host is reset only when it differs from the parent; the cast assumes the
                    // parent is a Node.
                    if (follower.getHost() != follower.getParent()) {
                        follower.setHost((Node) follower.getParent());
                    }
                } else if ("children".equals(evt.getPropertyName())) {
                    // The new value of a children event is taken as the added child. A removal
                    // gives null here, and a child that is not a follower is skipped.
                    Follower follower = evt.getNewValue() instanceof Follower ? (Follower) evt.getNewValue() : null;
                    if (follower != null) {
                        if (follower.getHost() != follower.getParent()) {
                            follower.setHost((Node) follower.getParent());
                        }
                    }
                } else if ("equipCount".equals(evt.getPropertyName())) {
                    // A shelf or slot is filled only when it has no followers yet, so a container
                    // that is already filled is not filled twice, and a count of 0 adds nothing.
                    Object object = evt.getSource();
                    if (object instanceof Shelf) {
                        Shelf shelf = (Shelf) object;
                        if (shelf.getAllFollowers() == null || shelf.getAllFollowers().size() == 0) {
                            // With equipCount 3 this makes Slot0 to Slot2 with equip indexes 0 to
                            // 2, each holding one card named Card0 to Card2 to match its slot.
                            for (int i = 0; i < shelf.getEquipCount(); i++) {
                                Slot slot = new Slot();
                                box.addElement(slot);
                                // The host is set before the parent, so a parent event raised by
                                // the next line finds host and parent already equal and leads to
                                // no further setHost call.
                                slot.setHost(shelf);
                                slot.setParent(shelf);
                                slot.setEquipIndex(i);
                                slot.setName("Slot" + i);

                                Card card = new Card();
                                box.addElement(card);
                                card.setHost(slot);
                                card.setParent(slot);
                                card.setName("Card" + i);
                            }
                        }
                    } else if (object instanceof Slot) {
                        // A slot gets inner slots only, named and indexed as for a shelf, with no
                        // cards.
                        Slot slot = (Slot) object;
                        if (slot.getAllFollowers() == null || slot.getAllFollowers().size() == 0) {
                            for (int i = 0; i < slot.getEquipCount(); i++) {
                                Slot innerSlot = new Slot();
                                box.addElement(innerSlot);
                                innerSlot.setHost(slot);
                                innerSlot.setParent(slot);
                                innerSlot.setEquipIndex(i);
                                innerSlot.setName("Slot" + i);
                            }
                        }
                    }
                }
            }
        });
        installGridListener();
    }

    /**
     * The start row and column pick the host cell the new grid sits in; the row and column counts
     * are the new grid's own cells; the overall padding is set before the four per-side gaps.
     */
    private void addGrid(Grid aMainGrid, int aStartRow, int aStartColumn, int aRowSpan, int aColumnSpan,
            int aInnerPadding, int aTopGap, int aBottomGap, int aLeftGap, int aRightGap, Color aColor) {
        Grid grid = new Grid();
        grid.setHost(aMainGrid);
        if (aColor != null) {
            // With a null colour the grid keeps its default render colour.
            grid.putRenderColor(aColor);
        }
        grid.setRowCount(aRowSpan);
        grid.setColumnCount(aColumnSpan);
        grid.setRowIndex(aStartRow);
        grid.setColumnIndex(aStartColumn);
        grid.setFollowerPadding(aInnerPadding);
        grid.setFollowerPaddingTop(aTopGap);
        grid.setFollowerPaddingBottom(aBottomGap);
        grid.setFollowerPaddingLeft(aLeftGap);
        grid.setFollowerPaddingRight(aRightGap);
        box.addElement(grid);
    }

    private void installGridListener() {
        network.addInteractionListener(new InteractionListener() {
            public void interactionPerformed(InteractionEvent e) {
                Element element = box.getLastSelectedElement();
                // Acts only on interaction events of type 3, and only while the last selected
                // element is a grid.
                if (element instanceof Grid && e.getType() == 3) {
                    Point location = network.getLogicalPoint(e.getMouseEvent().getPoint());
                    Grid grid = (Grid) element;
                    List elements = network.getElementsLogicalAt(location);
                    // The selected grid is dropped from the hit list so it is not found as its own
                    // host; the first remaining element is taken as the candidate host.
                    elements.remove(element);
                    if (elements.size() > 0) {
                        Element hostElement = (Element) elements.get(0);
                        if (hostElement instanceof Grid) {
                            Grid hostGrid = (Grid) hostElement;
                            Insets padding = hostGrid.getPadding();
                            Insets border = hostGrid.getBorder();
                            if (grid.getHost() != hostGrid) {
                                grid.setHost(hostGrid);
                            }
                            int columnCount = hostGrid.getColumnCount();
                            int rowCount = hostGrid.getRowCount();
                            // The outer loop walks columns and the inner loop walks rows, and
                            // getCellRect receives the column first and the row second.
                            for (int i = 0; i < columnCount; i++) {
                                for (int j = 0; j < rowCount; j++) {
                                    Rectangle rect = hostGrid.getCellRect(i, j);
                                    // Each cell is grown by the padding on every side so a point
                                    // in the gap between cells still lands in a cell; a cell at x
                                    // 50, width 100, with left and right padding 5 becomes x 45,
                                    // width 110.
                                    if (padding != null) {
                                        rect.width += padding.left + padding.right;
                                        rect.height += padding.top + padding.bottom;
                                        rect.x -= padding.left;
                                        rect.y -= padding.top;
                                    }
                                    // Border space is added only on outer edges: the first column
                                    // grows left, the last right, the first row up and the last
                                    // row down.
                                    if (border != null) {
                                        if (i == 0) {
                                            rect.width += border.left;
                                            rect.x -= border.left;
                                        }
                                        if (i == columnCount - 1) {
                                            rect.width += border.right;
                                        }
                                        if (j == 0) {
                                            rect.height += border.top;
                                            rect.y -= border.top;
                                        }
                                        if (j == rowCount - 1) {
                                            rect.height += border.bottom;
                                        }
                                    }
                                    // The first matching cell wins and the return ends the scan;
                                    // if no cell matches, the grid keeps its new host and its old
                                    // row and column.
                                    if (rect.contains(location)) {
                                        grid.setColumnIndex(i);
                                        grid.setRowIndex(j);
                                        return;
                                    }
                                }
                            }
                        } else {
                            // Dropping onto anything other than a grid, or onto empty space,
                            // detaches the grid from its host.
                            grid.setHost(null);
                        }
                    } else {
                        grid.setHost(null);
                    }
                }
            }
        });
    }
}
