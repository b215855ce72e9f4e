/*
 * Shows the same controls against two views in separate tabs: a plain TTree and the tree inside a
 * TTreeTable. Each tab has its own TDataBox, filled by DemoNodeFactory.createAll. Each is paired
 * in a horizontal split with a TreeControlPanel bound to that tab's tree, so settings changed in
 * one tab do not affect the other.
 */
package demo.tree.mode;

import demo.DemoNode;
import demo.DemoNodeFactory;
import demo.DemoPane;

import java.util.Iterator;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import twaver.Element;
import twaver.TDataBox;
import twaver.table.TTreeTable;
import twaver.tree.TTree;

public class TreeSelectionModeDemo extends DemoPane {
	
	public TreeSelectionModeDemo(){
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.add("Tree", createTreeSplitPane());
		tabbedPane.add("Tree Table", createTreeTableSplitPane());
		add(tabbedPane);
	}
	
	private JSplitPane createTreeSplitPane(){
		TDataBox dataBox = new TDataBox("Tree Selection Mode Demo");
		TTree tree = new TTree(dataBox);
		DemoNodeFactory.createAll(dataBox);
		// The control panel receives the tree so its radio buttons and check boxes act on this
		// view directly.
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,new JScrollPane(tree),new TreeControlPanel(tree));
		splitPane.setDividerLocation(200);
		return splitPane;
	}
	
	private JSplitPane createTreeTableSplitPane(){
		TDataBox dataBox = new TDataBox("All Demos");
		
		DemoNodeFactory.createAll(dataBox);
		TTreeTable treeTable = new TTreeTable(dataBox);
		treeTable.setRowHeight(18);
		treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		treeTable.setElementClass(DemoNode.class);
		treeTable.setTreeColumnDisplayName("Demos");
		// The control panel drives the TTree embedded in the tree table, so the same check-box
		// settings apply to the table's tree column.
		TTree tree = treeTable.getTree();
		tree.setRootVisible(false);
		
		// Every element in the box gets an icon by type: DemoNode instances get the file image,
		// and everything else gets the folder image.
		Iterator it = dataBox.iterator();
		while(it.hasNext()){
			Element element = (Element)it.next();
			if(element instanceof DemoNode){
				element.setIcon("/demo/resource/images/file.png");
			}else{
				element.setIcon("/demo/resource/images/folder.png");
			}
		}
		
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,new JScrollPane(treeTable),new TreeControlPanel(tree));
		splitPane.setDividerLocation(400);
		
		return splitPane;
	}
}
