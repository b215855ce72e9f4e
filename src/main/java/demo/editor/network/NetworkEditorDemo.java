/*
 * Builds an editing pane in which a network canvas, an element tree, a property sheet and a tree
 * table all work over one data box loaded from Network.xml. The constructor lays out nested split
 * panes and installs the "editor" toolbar with an Edit Mode checkbox. It also sets filters on the
 * network that read that checkbox each time they are asked, so toggling it changes label editing,
 * moving and resizing without reinstalling anything. initTablePane builds the bottom tab pane, and
 * its dock button moves that pane between the main split and a floating dialog through dockTable.
 */
package demo.editor.network;

import demo.DemoPane;
import demo.DemoUtil;
import demo.editor.EditablePopupMenuGenerator;
import demo.tree.TreePopupMenuGenerator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import twaver.EditableFilter;
import twaver.Element;
import twaver.ElementLabelEditor;
import twaver.Equipment;
import twaver.MovableFilter;
import twaver.ResizableFilter;
import twaver.ResizableNode;
import twaver.ShapeLink;
import twaver.ShapeNode;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.network.LayerManagerPane;
import twaver.network.NetworkToolBarFactory;
import twaver.network.TNetwork;
import twaver.table.TPropertySheet;
import twaver.table.TPropertySheetPane;
import twaver.table.TTableNavigator;
import twaver.table.TTreeTable;
import twaver.tree.TTree;

public class NetworkEditorDemo extends DemoPane {
  /**
   * The one data box behind every view in this pane; each view is constructed over it, so they all
   * present the same elements.
   */
  private TDataBox box = new TDataBox("Network Editor");
  private TNetwork network = new TNetwork(box);
  private TTree tree = new TTree(box);

  private JSplitPane mainSplit = new JSplitPane();
  private JSplitPane topSplit = new JSplitPane();
  private JPanel leftPane = new JPanel(new BorderLayout());
  private JPanel rightPane = new JPanel(new BorderLayout());
  private JSplitPane leftSplit = new JSplitPane();

  /**
   * Field initializers run in textual order, so network must stay declared above this line or the
   * palette and the layer manager would receive null.
   */
  private PalettePane palettePane = new PalettePane(network);

  private TPropertySheet sheet = new TPropertySheet(box);
  private TTreeTable table = new TTreeTable(box);
  private LayerManagerPane layerManagerPane = new LayerManagerPane(network);
  private JPanel bottomPane = new JPanel(new BorderLayout());
  private JButton dockButton = new JButton(TWaverUtil.getImageIcon("/demo/resource/images/dock.png"));
  /**
   * Created on the first click of the dock button and reused after that.
   */
  private JDialog dockDialog = null;

  private JCheckBox editMode = new JCheckBox("Edit Mode", true);



  public NetworkEditorDemo() {
    // Runs first because it fills bottomPane and builds the status bar and dock button before
    // bottomPane is placed in mainSplit.
    initTablePane();
    TPropertySheetPane sheetPane = new TPropertySheetPane(sheet);

    JToolBar toolbar = NetworkToolBarFactory.getToolBar("editor",network);
    add(toolbar,BorderLayout.NORTH);
    toolbar.addSeparator();
    toolbar.add(editMode);
    // The label, move and resize filters read the checkbox on every call, so this listener only
    // repaints and makes link bundle alternation follow the checkbox.
    editMode.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        network.getCanvas().repaint();
        network.setLinkBundleAlternate(editMode.isSelected());
      }
    });

    // The network keeps no toolbar of its own; the factory toolbar sits at this pane's NORTH and
    // is registered as the full-screen attachment for that slot.
    network.setToolbar(null);
    network.setFullScreenAttachment(toolbar,this,BorderLayout.NORTH);

    mainSplit.setOneTouchExpandable(true);
    mainSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
    leftSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
    leftSplit.setContinuousLayout(true);
    topSplit.setContinuousLayout(true);

    // mainSplit stacks topSplit above bottomPane; topSplit puts the tree over the property sheet
    // on the left and the palette over the network on the right.
    add(mainSplit, BorderLayout.CENTER);
    mainSplit.add(topSplit, JSplitPane.TOP);
    mainSplit.add(bottomPane, JSplitPane.BOTTOM);
    topSplit.add(leftPane, JSplitPane.LEFT);
    leftPane.add(leftSplit, BorderLayout.CENTER);
    topSplit.add(rightPane, JSplitPane.RIGHT);
    rightPane.add(network, BorderLayout.CENTER);
    rightPane.add(palettePane, BorderLayout.NORTH);
    leftSplit.add(new JScrollPane(tree), JSplitPane.TOP);
    leftSplit.add(sheetPane, JSplitPane.BOTTOM);


    leftSplit.setDividerLocation(200);
    topSplit.setDividerLocation(200);
    mainSplit.setDividerLocation(450);


    network.setEnableUndoRedoWithKeyboard(true);
    network.setEnsureVisibleOnSelected(true);
    network.setEnableDeleteWithKeyboard(true);
    network.setEnableCopyPasteWithKeyboard(true);
    network.setElementLabelEditableFilter(new EditableFilter(){
      public boolean isEditable(Element element) {
        return editMode.isSelected();
      }
    });
    // Outside edit mode only Equipment elements are locked in place, and every other element stays
    // movable.
    network.setMovableFilter(new MovableFilter() {
      public boolean isMovable(Element element) {
        if (editMode.isSelected()) {
          return true;
        } else {
          if (element instanceof Equipment) {
            return false;
          } else {
            return true;
          }
        }
      }
    });
    // Resizing is allowed only in edit mode and only for ResizableNode, ShapeLink and ShapeNode
    // elements.
    network.setResizableFilter(new ResizableFilter() {
      public boolean isResizable(Element element) {
        if (!editMode.isSelected()) {
          return false;
        } else {
          return element instanceof ResizableNode || element instanceof ShapeLink
                  || element instanceof ShapeNode;
        }
      }
    });
    network.setPopupMenuGenerator(new EditablePopupMenuGenerator(network));
    // Styles the text field the network hands out for editing element labels.
    JTextField inputField = network.getElementLabelInputField();
    inputField.setOpaque(true);
    inputField.setBackground(new Color(100, 100, 180));
    inputField.setForeground(Color.YELLOW);
    inputField.setFont(new Font("default", Font.ITALIC, 18));
    inputField.setSelectedTextColor(Color.RED);
    inputField.setCaretColor(Color.WHITE);

    tree.setEnsureVisibleOnSelected(true);
    tree.setElementDraggable(true);
    tree.setPopupMenuGenerator(new TreePopupMenuGenerator(tree));
    tree.setDataBoxLabelEditable(false);
    // Tree labels stay editable whatever the edit mode, and a committed label is stored as the
    // element's name.
    tree.setElementLabelEditableFilter(new EditableFilter() {
      public boolean isEditable(Element element) {
        return true;
      }
    });
    tree.setElementLabelEditor(new ElementLabelEditor() {
      public void setLabel(Element element, String newLabel) {
        element.setName(newLabel);
      }
    });
    sheet.setEditable(true);

    // An IOException while parsing is only printed, which leaves the editor empty; parsing runs
    // after all filters and editors are installed.
    try {
      box.parse("/demo/editor/network/Network.xml");
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Caps the undo history at 200 steps.
    box.getUndoRedoManager().setLimit(200);
  }

  private void initTablePane() {

    final JComboBox elementClassSelection = palettePane.createComboBox();
    // Element.class is preselected so that the combo matches the element class given to the table
    // just below.
    elementClassSelection.setSelectedItem(Element.class);

    table.setElementClass(Element.class);

    table.setEditable(false);
    table.setIteratorByHiberarchy(true);
    elementClassSelection.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Any entry in the combo that is not a Class sets the table's element class to null.
        Object item = elementClassSelection.getSelectedItem();
        if (item instanceof Class) {
          table.setElementClass((Class) item);
        } else {
          table.setElementClass(null);
        }
      }
    });

    // Takes its initial state from the table, which setEditable(false) above has just set, so the
    // checkbox starts unchecked.
    final JCheckBox editable = new JCheckBox("Cell Editable", table.isEditable());
    editable.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        table.setEditable(editable.isSelected());
      }
    });
    JPanel topPane = new JPanel(new BorderLayout());
    topPane.add(elementClassSelection, BorderLayout.WEST);
    topPane.add(editable, BorderLayout.EAST);

    JPanel statusPane = new JPanel(new BorderLayout());
    statusPane.add(DemoUtil.createStatusLabel(network), BorderLayout.WEST);
    statusPane.add(dockButton, BorderLayout.EAST);

    JPanel tablePane = new JPanel(new BorderLayout());
    tablePane.add(topPane, BorderLayout.NORTH);
    tablePane.add(new JScrollPane(table), BorderLayout.CENTER);

    TTableNavigator navigator = new TTableNavigator(table.getTableModel(),new int[]{20, 30, 50, 0},true);
    tablePane.add(navigator,BorderLayout.SOUTH);

    JTabbedPane tabPane = new JTabbedPane();
    tabPane.add("Tree Table",tablePane);
    tabPane.add("Layer Manager",layerManagerPane);

    bottomPane.add(tabPane,BorderLayout.CENTER);
    bottomPane.add(statusPane, BorderLayout.SOUTH);

    dockButton.setBorder(BorderFactory.createEtchedBorder());
    // The dialog is built only once, and a window-closing event is turned into a call to dockTable
    // instead of the default close handling, so closing the dialog puts the pane back. Each click
    // then toggles where the pane lives.
    dockButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (dockDialog == null) {
          Frame parent = (Frame)TWaverUtil.getWindowForComponent(NetworkEditorDemo.this);
          dockDialog = new JDialog(parent) {
            protected void processWindowEvent(WindowEvent e) {
              if (e.getID() == WindowEvent.WINDOW_CLOSING) {
                dockTable();
              } else {
                super.processWindowEvent(e);
              }
            }
          };
          dockDialog.setModal(false);
          dockDialog.setVisible(false);
          dockDialog.setResizable(true);
          dockDialog.setBounds(50, 50, 550, 300);
          dockDialog.getContentPane().setLayout(new BorderLayout());
        }
        dockTable();
      }
    });
  }

  /**
   * Toggles bottomPane between mainSplit and dockDialog; dockDialog already exists here, because
   * the only callers are the dock button after creating it and the dialog's own close handling.
   * Undocking saves the divider and shows the dialog, while docking hides the dialog and restores
   * the saved divider, e.g. 450 at startup comes back as 450.
   */
  private void dockTable() {
    if (mainSplit.getBottomComponent() == null) {
      dockDialog.getContentPane().remove(bottomPane);
      mainSplit.add(bottomPane, JSplitPane.BOTTOM);
      // The "position" property is written by the undocking branch, and the bottom component can
      // only be null after that branch has run, since bottomPane starts docked.
      Integer position = (Integer)mainSplit.getClientProperty("position");
      mainSplit.setDividerLocation(position.intValue());
      dockDialog.setVisible(false);
    } else {
      // Saved under "position" and read back as an Integer when the pane is docked again.
      mainSplit.putClientProperty("position", TWaverUtil.valueOf(mainSplit.getDividerLocation()));
      mainSplit.remove(bottomPane);
      dockDialog.getContentPane().add(bottomPane);
      dockDialog.setVisible(true);
    }
  }
}
