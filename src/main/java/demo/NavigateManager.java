/*
 * Keeps the right side of the split pane in step with the data box selection and records back and
 * forward history between demos with a Swing UndoManager. A selection listener calls
 * selectionChangedProcess, which creates demo panes lazily, shows a single selected demo or else
 * the README, and posts an edit when moving to a different demo. Back and forward undo or redo
 * those edits by changing the selection again, and isAdjusting keeps those changes from posting
 * new edits. Button states are refreshed after each change.
 */
package demo;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEditSupport;

import twaver.DataBoxSelectionAdapter;
import twaver.DataBoxSelectionEvent;
import twaver.Element;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.tree.TTree;

public class NavigateManager {
    /**
     * Holds the demo shown before a switch, captured at construction; for example going from A to
     * B posts an edit with element A, back saves B and selects A, and forward selects B again.
     */
    class UndoableEdit extends AbstractUndoableEdit {
        private Element element, saveElement;

        /**
         * Must run before selectionChangedProcess overwrites lastSelectedElement with the new
         * node, or the edit would hold the new demo instead of the old one.
         */
        public UndoableEdit() {
            this.element = lastSelectedElement;
        }

        public void redo() throws CannotRedoException {
            super.redo();
            // The flag stays set while the selection changes, so the listener's pass through
            // selectionChangedProcess posts no new edit.
            isAdjusting = true;
            box.getSelectionModel().setSelection(saveElement);
            isAdjusting = false;
        }

        public void undo() throws CannotUndoException {
            // super.undo throws CannotUndoException first if the edit cannot be undone, so no
            // selection change happens then.
            super.undo();
            isAdjusting = true;
            saveElement = lastSelectedElement;
            box.getSelectionModel().setSelection(element);
            isAdjusting = false;
        }
    }

    private TDataBox box;
    private JSplitPane rootSplit;
    private JScrollPane scrollReadMe;
    /**
     * True only while undo or redo is changing the selection.
     */
    private boolean isAdjusting = false;
    private Element lastSelectedElement = null;
    private UndoManager manager = new UndoManager();
    private UndoableEditSupport undoableEditSupport = new UndoableEditSupport();
    private JButton backButton = new JButton(TWaverUtil.getImageIcon("/resource/image/direction/w.png"));
    private JButton forwardButton = new JButton(TWaverUtil.getImageIcon("/resource/image/direction/e.png"));
    private JButton fullButton = new JButton(TWaverUtil.getImageIcon("/demo/resource/images/toggle.gif"));

    public NavigateManager(final TTree tree, JSplitPane rootSplit, JScrollPane scrollReadMe) {
        this.box = tree.getDataBox();
        this.rootSplit = rootSplit;
        this.scrollReadMe = scrollReadMe;

        backButton.setFocusPainted(false);
        forwardButton.setFocusPainted(false);
        fullButton.setFocusPainted(false);

        fullButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Component component = rootSplit.getRightComponent();
                if (component instanceof DemoPane) {
                    DemoPane demoPane = (DemoPane) component;
                    demoPane.getFullScreenSupport().showFullScreen();
                }
            }
        });
        backButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // UndoManager throws when nothing is left to undo; the button is disabled by
                // updateButton in that state.
                manager.undo();
            }
        });
        forwardButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                manager.redo();
            }
        });
        // A new edit posted after going back drops the edits that could have been redone, so
        // forward history is lost on fresh navigation.
        undoableEditSupport.addUndoableEditListener(manager);

        box.getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionAdapter() {
            public void selectionChanged(DataBoxSelectionEvent dataBoxSelectionEvent) {
                // Shows a wait cursor while a demo may be constructed, then restores the earlier
                // cursor.
                Cursor cursor = tree.getCursor();
                tree.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
                selectionChangedProcess();
                tree.setCursor(cursor);
            }
        });

        updateButton();
    }

    public JButton getBackButton() {
        return backButton;
    }

    public JButton getForwardButton() {
        return forwardButton;
    }

    public JButton getFullButton() {
        return fullButton;
    }

    private void updateButton() {
        backButton.setEnabled(manager.canUndo());
        forwardButton.setEnabled(manager.canRedo());
        // Full screen is offered only while a demo, not the README, is on the right.
        fullButton.setEnabled(rootSplit.getRightComponent() != scrollReadMe);
    }

    public void selectionChangedProcess() {
        // Saved and restored around the swap because replacing the right component can move the
        // divider.
        int location = rootSplit.getDividerLocation();
        // One selected DemoNode opens that demo; one selected element of another type leaves the
        // view unchanged; zero or several selected elements show the README.
        if (box.getSelectionModel().size() == 1) {
            if (box.getLastSelectedElement() instanceof DemoNode) {
                DemoNode node = (DemoNode) box.getLastSelectedElement();
                // demo panes are created lazily on first selection
                if (node.getDemoPane() == null) {
                    Class clazz = node.getDemoClass();
                    try {
                        // Needs a public no-argument constructor; on failure the trace is printed
                        // and the pane stays null, so the next selection of this node tries again.
                        node.setDemoPane((DemoPane) clazz.newInstance());
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                rootSplit.setRightComponent(node.getDemoPane());
                // No edit is posted for the very first demo, since there is no earlier one to go
                // back to, for the demo already shown, or while undo or redo is driving the change.
                if (!isAdjusting && lastSelectedElement != null && lastSelectedElement != node) {
                    undoableEditSupport.postEdit(new UndoableEdit());
                }
                // Updated even during undo and redo, so the next undo saves the demo actually on
                // screen.
                lastSelectedElement = node;
            }
        }
        else {
            rootSplit.setRightComponent(scrollReadMe);
        }
        rootSplit.setDividerLocation(location);

        updateButton();
    }
}
