/*
 * Keeps the selection of a tree and a network view in step. Each view shows its own data box, and
 * createNode puts a node with the same ID into both boxes. A selection listener on each box
 * rebuilds the other box's selection by looking up elements by ID. A shared flag stops each
 * rebuild from starting the reverse rebuild.
 */
package demo.databox.synchronizeselection;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.Node;
import twaver.TDataBox;
import twaver.network.TNetwork;
import twaver.tree.TTree;

public class SynchronizeSelectionDemo {

	private TDataBox box1 = new TDataBox();
	private TDataBox box2 = new TDataBox();
	private TTree tree = new TTree(box1);
	private TNetwork network = new TNetwork(box2);
	private JFrame frame = new JFrame();
	/**
	 * True only while one listener is copying a selection, so the other listener ignores the
	 * events that this copying fires.
	 */
	private boolean isSynchronizing = false;

	public SynchronizeSelectionDemo() {
		createNode("A", 100);
		createNode("B", 200);
		createNode("C", 300);
		createNode("D", 400);
		createNode("E", 500);
		// Called after the nodes are added so the tree shows them all.
		tree.expandAll();
		frame.setTitle("Synchronized Selection Demo");
		frame.getContentPane().setLayout(new BorderLayout());
		frame.getContentPane().add(new JScrollPane(tree), BorderLayout.WEST);
		frame.getContentPane().add(network);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setSize(800, 400);
		frame.setVisible(true);
		box1.getSelectionModel().addDataBoxSelectionListener(
				new DataBoxSelectionListener() {

					public void selectionChanged(DataBoxSelectionEvent e) {
						// Without this guard, appending to box2 would fire box2's listener, which
						// would clear and rebuild box1 while this loop is still reading it.
						if (isSynchronizing) {
							return;
						}
						isSynchronizing = true;
						// The target is cleared first and then rebuilt, so an element deselected
						// here is also deselected there.
						box2.getSelectionModel().clearSelection();
						for (Iterator it = box1.getSelectionModel()
								.getAllSelectedElement().iterator(); it
								.hasNext();) {
							Element element = (Element) it.next();
							// The lookup depends on createNode giving the twin node the same ID in
							// box2.
							box2.getSelectionModel().appendSelection(
									box2.getElementByID(element.getID()));
						}
						isSynchronizing = false;
					}

				});
		box2.getSelectionModel().addDataBoxSelectionListener(
				new DataBoxSelectionListener() {

					public void selectionChanged(DataBoxSelectionEvent e) {
						if (isSynchronizing) {
							return;
						}
						isSynchronizing = true;
						box1.getSelectionModel().clearSelection();
						for (Iterator it = box2.getSelectionModel()
								.getAllSelectedElement().iterator(); it
								.hasNext();) {
							Element element = (Element) it.next();
							box1.getSelectionModel().appendSelection(
									box1.getElementByID(element.getID()));
						}
						isSynchronizing = false;
					}

				});
	}

	/**
	 * Makes two separate Node objects with the same ID, one for each box. x is used only for the
	 * network node's location, always at y 100; the tree node gets no location.
	 */
	public void createNode(String id, int x) {
		Node node1 = new Node(id);
		node1.setName(id);
		box1.addElement(node1);
		Node node2 = new Node(id);
		node2.setName(id);
		node2.setLocation(x, 100);
		box2.addElement(node2);
	}

	public static void main(String[] args) {
		new SynchronizeSelectionDemo();
	}

}
