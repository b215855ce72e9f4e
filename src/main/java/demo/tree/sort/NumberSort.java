/*
 * Builds a panel with a three-level tree of NumberNode elements held in a TDataBox: three red top
 * nodes, each with five yellow children, each of which has MAX blue leaves. Each node is drawn as
 * a bar whose length shows its value. The check boxes switch a value comparator on or off and pick
 * its direction, and the buttons expand or collapse the tree or change the values of the selected
 * nodes. Because the tree re-sorts when a property changes, editing a value while sorting is on
 * moves that node among its siblings.
 */
package demo.tree.sort;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Comparator;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import twaver.Generator;
import twaver.TDataBox;
import twaver.TWaverConst;
import twaver.TWaverUtil;
import twaver.tree.TTree;

public class NumberSort extends JPanel {

	/**
	 * Sets both the number of leaves under each yellow node and the value at which a bar fills the
	 * whole icon width.
	 */
	public static final int MAX = 20;

	private TDataBox box = new TDataBox("Number Sort Demo");
	private TTree tree = new TTree(box);
	private JCheckBox enableSort = new JCheckBox("Enable Sort");
	private JCheckBox ascend = new JCheckBox("Ascend");

	private JPanel controlPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

	private JButton expand = new JButton("Expand");
	private JButton collapse = new JButton("Collapse");

	private JButton increase = new JButton("Increase");
	private JButton decrease = new JButton("Decrease");

	/**
	 * Reads the Ascend box on every call, so flipping it changes the order without swapping the
	 * comparator; e.g. values 3 and 7 give 3-7 = -4 when ascending, putting 3 first.
	 */
	private Comparator comparator = new Comparator() {
		public int compare(Object o1, Object o2) {
			NumberNode n1 = (NumberNode) o1;
			NumberNode n2 = (NumberNode) o2;
			if (ascend.isSelected()) {
				return n1.getValue() - n2.getValue();
			} else {
				return n2.getValue() - n1.getValue();
			}
		}
	};

	public NumberSort() {
		super(new BorderLayout());
		controlPanel.add(enableSort);
		controlPanel.add(ascend);
		controlPanel.add(expand);
		controlPanel.add(collapse);
		controlPanel.add(increase);
		controlPanel.add(decrease);

		add(new JScrollPane(tree), BorderLayout.CENTER);
		add(controlPanel, BorderLayout.SOUTH);

		for (int i = 0; i < 3; i++) {
			NumberNode node1 = new NumberNode();
			node1.setColor(Color.RED);
			box.addElement(node1);
			for (int j = 0; j < 5; j++) {
				NumberNode node2 = new NumberNode();
				node2.setParent(node1);
				node2.setColor(Color.YELLOW);
				box.addElement(node2);
				for (int k = 0; k < MAX; k++) {
					NumberNode node3 = new NumberNode();
					node3.setParent(node2);
					node3.setColor(Color.BLUE);
					box.addElement(node3);
				}
			}
		}

		enableSort.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Toggles by the tree's current comparator rather than by the check box's own
				// state.
				if (tree.getSortComparator() == null) {
					tree.setSortComparator(comparator);
				} else {
					tree.setSortComparator(null);
				}
			}
		});

		ascend.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The comparator instance stays the same, so the tree must be told to update
				// before the new direction shows.
				tree.updateTViewUI(); //refresh sort
			}
		});

		expand.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tree.expandAll();
			}
		});


		collapse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tree.collapseAll();
				// Collapsing everything also folds the root, so it is reopened to keep the red top
				// nodes in view.
				tree.expandRoot();
			}
		});

		increase.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Applies to every selected node at any level, and nothing here limits the
				// resulting value.
				Iterator it = box.getSelectionModel().selection();
				while (it.hasNext()) {
					NumberNode node = (NumberNode) it.next();
					node.setValue(node.getValue() + 1);
				}
			}
		});


		decrease.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Iterator it = box.getSelectionModel().selection();
				while (it.hasNext()) {
					NumberNode node = (NumberNode) it.next();
					node.setValue(node.getValue() - 1);
				}
			}
		});

		tree.setCollapsedIcon(TWaverUtil.getIcon("/demo/sheet/nested/collapse.png"));
		tree.setExpandedIcon(TWaverUtil.getIcon("/demo/sheet/nested/expand.png"));
		// Lets value changes from Increase and Decrease reorder siblings at once when a comparator
		// is set.
		tree.setUpdateSortOnPropertyChanged(true);

		tree.setElementIconGenerator(new Generator() {
			public Object generate(Object object) {
				final NumberNode node = (NumberNode) object;
				return new Icon() {

					public int getIconHeight() {
						return 16;
					}

					public int getIconWidth() {
						return 200;
					}

					public void paintIcon(Component c, Graphics g, int x, int y) {
						if (node.isSelected()) {
							g.setColor(UIManager.getColor("Tree.selectionBackground"));
							g.fill3DRect(x, y, getIconWidth(), getIconHeight(), true);

							g.setColor(UIManager.getColor("Tree.selectionBorderColor"));
							g.drawRect(x, y, getIconWidth(), getIconHeight());
						}
						g.setColor(node.getColor());
						// Bar width scales the value against MAX with integer math; e.g. value 5
						// gives 5*200/20 - 2 = 48 pixels.
						g.fill3DRect(x + 1, y + 2, node.getValue() * getIconWidth() / MAX - 2, getIconHeight() - 4, true);
						((Graphics2D) g).setStroke(TWaverConst.BASIC_STROKE);
						g.setColor(Color.BLACK);
						// The outline always spans the full width, so it marks where a value of
						// MAX would end.
						g.drawRect(x + 1, y + 2, getIconWidth() - 2, getIconHeight() - 4);
					}
				};
			}
		});

	}
}
