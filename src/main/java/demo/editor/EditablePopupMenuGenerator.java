/*
 * Builds a new right-click menu for a network view each time it is asked, with items chosen by how
 * many elements are selected. With no selection, it offers saving the current subnetwork. With any
 * selection, it offers layer, align, spacing, pile and size menus, plus reset size and copy. With
 * exactly one selected, it adds label editing, deep cloning and bounds adjustment for slot, card
 * or shelf elements. Clear, paste and background color are always present. Every action and helper
 * menu is bound to the network passed to the constructor.
 */
package demo.editor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.filechooser.FileFilter;

import twaver.Card;
import twaver.Element;
import twaver.Link;
import twaver.PopupMenuGenerator;
import twaver.ResizableNode;
import twaver.Shelf;
import twaver.Slot;
import twaver.TView;
import twaver.TWaverUtil;
import twaver.network.TNetwork;
import twaver.network.action.AlignBottomAction;
import twaver.network.action.AlignCenterAction;
import twaver.network.action.AlignLeftAction;
import twaver.network.action.AlignMiddleAction;
import twaver.network.action.AlignRightAction;
import twaver.network.action.AlignTopAction;
import twaver.network.action.BottomPileAction;
import twaver.network.action.ClearDataBoxAction;
import twaver.network.action.CopyAction;
import twaver.network.action.EvenHSpaceAction;
import twaver.network.action.EvenVSpaceAction;
import twaver.network.action.LeftPileAction;
import twaver.network.action.MoveFirstAction;
import twaver.network.action.MoveLastAction;
import twaver.network.action.PasteAction;
import twaver.network.action.RightPileAction;
import twaver.network.action.SameHeightAction;
import twaver.network.action.SameWidthAction;
import twaver.network.action.TopPileAction;
import twaver.network.background.ColorBackground;

public class EditablePopupMenuGenerator implements PopupMenuGenerator {

	/**
	 * The view that every action, dialog and helper menu in this generator works on.
	 */
	private TNetwork network = null;

	public EditablePopupMenuGenerator(TNetwork network) {
		this.network = network;
	}

	/**
	 * A fresh menu is built on each call, so its items match the selection at the moment of the
	 * click.
	 */
	public JPopupMenu generate(TView tview, MouseEvent mouseEvent) {
		JPopupMenu popMenu = new JPopupMenu();
		popMenu.add(new ClearDataBoxAction(network));
		JMenuItem menuItem;
		// With no selection, saving is offered in place of the layout menus and copy.
		if (network.getDataBox().getSelectionModel().size() == 0) {
			JMenuItem saveItem = new JMenuItem("Save SubNetwork");
			saveItem.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					JFileChooser chooser = new JFileChooser();
					chooser.setFileFilter(new FileFilter() {

						// Directories are accepted so the user can browse folders; the extension
						// check ignores case.
						public boolean accept(File f) {
							return f.isDirectory()
									|| f.getName().toLowerCase().endsWith(
											".xml");
						}

						public String getDescription() {
							return "XML File";
						}

					});
					int returnVal = chooser.showSaveDialog(network);
					// Cancelling or a dialog error ends the action without saving.
					if (returnVal != JFileChooser.APPROVE_OPTION) {
						return;
					}
					String fileName = chooser.getSelectedFile()
							.getAbsolutePath();
					try {
						network.saveCurrentSubNetwork(fileName, false, true);
					} catch (IOException e1) {
						e1.printStackTrace();
						// A save failure is printed and also shown to the user in a message
						// dialog.
						JOptionPane.showMessageDialog(network, e1.getMessage());
					}
				}

			});
			popMenu.add(saveItem);

		} else {
			JMenu menu;
			menu = getLayerMenu();
			popMenu.add(menu);
			menu = getAlignMenu();
			popMenu.add(menu);
			menu = getEvenSpaceMenu();
			popMenu.add(menu);
			menu = getPileMenu();
			popMenu.add(menu);
			menu = getSameSizeMenu();
			popMenu.add(menu);

			menuItem = new JMenuItem("Reset Default Size");
			menuItem.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					for (Iterator it = network.getSelectionModel()
							.getAllSelectedElement().iterator(); it.hasNext();) {
						Element element = (Element) it.next();
						// Only resizable nodes that have an image are changed; for example, a node
						// with a 32x32 icon is reset to 32x32.
						if (element instanceof ResizableNode
								&& element.getImage() != null) {
							int width = element.getImage().getIconWidth();
							int height = element.getImage().getIconHeight();
							((ResizableNode) element).setSize(width, height);
						}
					}
				}

			});
			popMenu.add(menuItem);

			popMenu.addSeparator();
			popMenu.add(new CopyAction(network));
		}
		// Paste is offered whatever the selection.
		popMenu.add(new PasteAction(network));

		// The single-element items appear only when exactly one element is selected.
		if (network.getDataBox().getSelectionModel().size() == 1) {
			// Kept for the type checks and the bounds actions below; Edit Label and Deep Clone
			// read the last selected element again when they are clicked.
			final Element element = network.getDataBox()
					.getLastSelectedElement();

			menuItem = new JMenuItem("Edit Label");
			popMenu.add(menuItem);

			menuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Element element = network.getDataBox()
							.getLastSelectedElement();
					network.startEditingAtElement(element);
				}
			});

			menuItem = new JMenuItem("Deep Clone");
			popMenu.add(menuItem);
			menuItem.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					Element element = network.getDataBox()
							.getLastSelectedElement();
					element = TWaverUtil.cloneElement(element, false);
					// The clone is added together with its descendants; for a link, its from and
					// to elements are also added.
					network.getDataBox().addElementWithDescendant(element);
					if (element instanceof Link) {
						Link link = (Link) element;
						network.getDataBox().addElement(link.getFrom());
						network.getDataBox().addElement(link.getTo());
					}
				}

			});

			// These checks are separate ifs, so an element that matches more than one type gets
			// each matching item.
			if (element instanceof Slot) {
				menuItem = new JMenuItem("Adjust Slot Bounds");
				popMenu.add(menuItem);
				menuItem.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						((Slot) element).adjustBounds();
					}

				});
			}

			if (element instanceof Card) {
				menuItem = new JMenuItem("Adjust Card Bounds");
				popMenu.add(menuItem);
				menuItem.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						((Card) element).adjustBounds();
					}

				});
			}

			if (element instanceof Shelf) {
				menuItem = new JMenuItem("Adjust Shelf Bounds");
				popMenu.add(menuItem);
				menuItem.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						((Shelf) element).adjustBounds();
					}

				});
			}

		}
		popMenu.addSeparator();
		menuItem = new JMenuItem("Background Color");
		popMenu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The dialog returns null on cancel, which leaves the background unchanged.
				Color color = JColorChooser.showDialog(network, "Pick Color",
						Color.white);
				if (color != null) {
					network.setCurrentBackground(new ColorBackground(color));
				}
			}

		});
		return popMenu;

	}

	/**
	 * Each helper builds a new submenu whose actions work on the same network; the separator
	 * splits horizontal from vertical alignment.
	 */
	private JMenu getAlignMenu() {
		JMenu menu = new JMenu("Align");
		menu.add(new AlignLeftAction(network));
		menu.add(new AlignCenterAction(network));
		menu.add(new AlignRightAction(network));
		menu.addSeparator();
		menu.add(new AlignTopAction(network));
		menu.add(new AlignMiddleAction(network));
		menu.add(new AlignBottomAction(network));
		return menu;
	}

	private JMenu getEvenSpaceMenu() {
		JMenu menu = new JMenu("Even Space");
		menu.add(new EvenHSpaceAction(network));
		menu.add(new EvenVSpaceAction(network));
		return menu;
	}

	private JMenu getPileMenu() {
		JMenu menu = new JMenu("Pile up");
		menu.add(new LeftPileAction(network));
		menu.add(new RightPileAction(network));
		menu.add(new TopPileAction(network));
		menu.add(new BottomPileAction(network));
		return menu;
	}

	private JMenu getSameSizeMenu() {
		JMenu menu = new JMenu("Same Size");
		menu.add(new SameWidthAction(network));
		menu.add(new SameHeightAction(network));
		return menu;
	}

	private JMenu getLayerMenu() {
		JMenu menu = new JMenu("Layer");
		menu.add(new MoveFirstAction(network));
		menu.add(new MoveLastAction(network));
		return menu;
	}

}
