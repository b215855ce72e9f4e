/*
 * Builds the right-click menu for a TTree on each request, choosing items from the tree's current
 * root and the view's data box selection. Every item holds an anonymous listener that captures the
 * tree, the data box or a selected element, so its action runs against that state when clicked.
 * Items that act on one element appear only when exactly one element is selected. Move items need
 * a non-empty view selection, and Delete needs a non-empty selection in the tree's data box. The
 * two enumeration items walk the data box on a background thread and select each element in turn
 * on the Swing event thread.
 */
package demo.tree;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import twaver.Element;
import twaver.PopupMenuGenerator;
import twaver.TDataBox;
import twaver.TView;
import twaver.swing.TPopupMenu;
import twaver.tree.ElementNode;
import twaver.tree.TTree;

public class TreePopupMenuGenerator implements PopupMenuGenerator
{
	/**
	 * Tree whose root, expansion and root visibility the menu items change; it is set once at
	 * construction and shared by every menu this generator builds.
	 */
	private TTree tree;
	
	public TreePopupMenuGenerator(TTree tree)
	{
		this.tree = tree;
	}

	public JPopupMenu generate(TView view, MouseEvent e)
	{
		// A new menu is built on every call, so the items match the selection and root at the
		// moment of the click.
		JPopupMenu popMenu = new TPopupMenu("TWaver",Color.ORANGE, Color.WHITE, Color.BLUE, 20);
		
		JMenuItem item = null;
		

		// Final so the anonymous listeners below can capture it; the move and enumeration actions
		// all run against this box.
		final TDataBox box = view.getDataBox();
		
		// The reset item is offered only while the root node is an ElementNode, and passing null
		// to setRootElement is what performs the reset.
		if (tree.getRootNode() instanceof ElementNode)
		{
			item = new JMenuItem("Reset Root Node");
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					tree.setRootElement(null);
				}
			});
			popMenu.add(item);
		}
		
		if (box.getSelectionModel().size() == 1)
		{
			// Captured now, so the single-element actions apply to the element selected when the
			// menu opened, even if the selection changes before the click.
			final Element element = box.getLastSelectedElement();
			item = new JMenuItem("Set As Root Node");
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					tree.setRootElement(element);
				}
			});
			popMenu.add(item);
			
			popMenu.addSeparator();
			
			item = new JMenuItem("Expand");
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					tree.expandAll(element);
				}
			});
			popMenu.add(item);
			
			item = new JMenuItem("Collapse");
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					tree.collapseAll(element);
				}
			});
			popMenu.add(item);
			
		}

		item = new JMenuItem("Expand All");
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event)
			{
				tree.expandAll();
			}
		});
		popMenu.add(item);
		
		item = new JMenuItem("Collapse All");
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				tree.collapseAll();
			}
		});
		popMenu.add(item);
		
		popMenu.addSeparator();
		
		// The move items act on the whole selection at once, so any non-empty selection is enough
		// to show them.
		if (box.getSelectionModel().size() > 0)
		{
			final JMenuItem moveTop = new JMenuItem("Move Top");
			final JMenuItem moveUp = new JMenuItem("Move Up");
			final JMenuItem moveDown = new JMenuItem("Move Down");
			final JMenuItem moveBottom = new JMenuItem("Move Bottom");
			popMenu.add(moveTop);
			popMenu.add(moveUp);
			popMenu.add(moveDown);
			popMenu.add(moveBottom);
			popMenu.addSeparator();
			
			moveTop.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					box.moveSelectionToTop();
				}
			});
			moveUp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					box.moveSelectionToUp();
				}
			});
			moveDown.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					box.moveSelectionToDown();
				}
			});
			moveBottom.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					box.moveSelectionToBottom();
				}
			});
		}
		
		
		item = new JMenuItem("Breadth First Enumeration");
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event)
			{
				// The walk runs on its own thread so the 100 ms pause between steps does not
				// freeze the interface.
				Thread t = new Thread(new Runnable() {
					public void run()
					{
						Enumeration e = box.breadthFirstEnumeration();
						while (e.hasMoreElements())
						{
							try {
								// invokeAndWait advances the enumeration and changes the selection
								// on the event thread and blocks until that is done, so one
								// element is selected per step; a box of 5 elements takes about
								// half a second.
								SwingUtilities.invokeAndWait(new Runnable() {
									public void run()
									{
										Element element = (Element) e.nextElement();
										box.getSelectionModel().setSelection(element);
									}
								});
							}
							catch (Exception ex)
							{}
							try {
								Thread.sleep(100L);
							}
							catch (Exception ex)
							{}
						}
					}
				});
				t.start();
			}
		});
		popMenu.add(item);
		
		item = new JMenuItem("Depth First Enumeration");
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event)
			{
				Thread t = new Thread(new Runnable() {
					public void run()
					{
						// Same stepping as the breadth-first item; only the order in which
						// elements are visited differs.
						Enumeration e = box.depthFirstEnumeration();
						while (e.hasMoreElements())
						{
							try {
								SwingUtilities.invokeAndWait(new Runnable() {
									public void run()
									{
										Element element = (Element) e.nextElement();
										box.getSelectionModel().setSelection(element);
									}
								});
							}
							catch (Exception ex)
							{}
							try {
								Thread.sleep(100L);
							}
							catch (Exception ex)
							{}
						}
					}
				});
				t.start();
			}
		});
		popMenu.add(item);

		popMenu.addSeparator();
		
		// The label follows the current state, while the single listener just flips it, so one
		// action serves both labels.
		if (tree.isRootVisible())
		{
			item = new JMenuItem("Hide Root Node");
		}
		else
		{
			item = new JMenuItem("Show Root Node");
		}
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				tree.setRootVisible(!tree.isRootVisible());
			}
		});
		popMenu.add(item);
				
		// Delete uses the tree's own data box and removes every element selected there.
		if (tree.getDataBox().getSelectionModel().size() > 0)
		{
			item = new JMenuItem("Delete");
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					tree.getDataBox().removeSelectedElements();
				}
			});
			popMenu.add(item);
		}
		
		return popMenu;
	}

}
