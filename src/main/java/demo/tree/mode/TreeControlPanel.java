/*
 * A Swing panel that edits how a TTree shows and uses its check boxes. It has four radio groups or
 * check-box rows: selection mode, checkable filter, uncheckable style and on/off flags. Each
 * listener writes its choice straight into the tree. A list below a split shows only the selected
 * elements of the same data box. Building the panel also sets the tree's selection mode to 1 and
 * its checkable filter to the "Leaf" filter, so the tree must be passed in ready to use.
 */
package demo.tree.mode;

import demo.DemoNode;
import demo.DemoNodeFactory;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import twaver.CheckableFilter;
import twaver.Element;
import twaver.VisibleFilter;
import twaver.list.TList;
import twaver.tree.TTree;

public class TreeControlPanel extends JPanel {
	
	/**
	 * Backs the "Leaf" choice: only DemoNode instances get a check box.
	 */
	private CheckableFilter demoNodeFilter = new CheckableFilter(){
		public boolean isCheckable(Element node) {
			if(node instanceof DemoNode){
				return true;
			}else{
				return false;
			}
		}
	};
	
	/**
	 * Backs the "Category" choice: only DemoNodeFactory.Category instances are checkable.
	 */
	private CheckableFilter categoryFilter = new CheckableFilter(){
		public boolean isCheckable(Element node) {
			if(node instanceof DemoNodeFactory.Category){
				return true;
			}else{
				return false;
			}
		}
	};
	
	/**
	 * Climbs the parent chain recursively, so an element is checkable if it or any ancestor is
	 * named "Network". For example, a child of "Network" fails the name test, recurses to its
	 * parent and returns true. A chain whose root has another name ends in false.
	 */
	private CheckableFilter networkFilter = new CheckableFilter(){
		public boolean isCheckable(Element node) {
			if("Network".equals(node.getName())){
				return true;
			}else if(node.getParent()!= null){
				return isCheckable(node.getParent());
			}
			return false;
		}
	};
	
	/**
	 * Every element is checkable, whatever its type or place.
	 */
	private CheckableFilter allFilter = new CheckableFilter(){
		public boolean isCheckable(Element node) {
			return true;
		}
	};
	
	private TTree tree;
	
	public TreeControlPanel(TTree tree) {
		// The field is assigned first because every create method below reads the tree or writes
		// to it.
		this.tree = tree;

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(createSelectionModePanel());
		panel.add(createFilterPanel());
		panel.add(createStylePanel());
		panel.add(createEnablePanel());
		
		// Controls go in the upper half; the list of selected elements goes in the lower half.
		JSplitPane splitpane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,panel,createList());
		
		setLayout(new BorderLayout());
		add(splitpane);
	}

	private JPanel createEnablePanel(){
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		
		// Each check box starts from the tree's current value, so the panel matches any settings
		// made before it was built. Its listener pushes later changes back.
		final JCheckBox enableTristate = new JCheckBox("Tristate", tree.isEnableTristateCheckBox());
		final JCheckBox checkedWhenNotSpecified = new JCheckBox("Checked When Not Specified", tree.isCheckedWhenNotSpecified());
		final JCheckBox iconVisible = new JCheckBox("Icon", tree.isIconVisible());
		final JCheckBox selectedWhenChecked = new JCheckBox("Selected When Checked", tree.isPaintSelectedStateWhenChecked());
		
		panel.add(enableTristate);
		panel.add(checkedWhenNotSpecified);
		panel.add(iconVisible);
		panel.add(selectedWhenChecked);
		
		enableTristate.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				tree.setEnableTristateCheckBox(enableTristate.isSelected());
			}
			
		});
		
		checkedWhenNotSpecified.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				tree.setCheckedWhenNotSpecified(checkedWhenNotSpecified.isSelected());
			}
		});
		
		iconVisible.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				tree.setIconVisible(iconVisible.isSelected());
			}
		});
		
		selectedWhenChecked.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				tree.setPaintSelectedStateWhenChecked(selectedWhenChecked.isSelected());
			}
		});
		
		return panel;
	}
	
	private JScrollPane createList(){
		// The list shares the tree's data box. Its visible filter keeps only selected elements, so
		// it acts as a live readout of what the current mode and filter let the user select.
		TList list = new TList(tree.getDataBox());
		list.addVisibleFilter(new VisibleFilter(){
			public boolean isVisible(Element element) {
				return element.isSelected();
			}
		});
		// Selecting rows in the list is not copied into the data box, so the list only reflects
		// selection and never changes it.
		list.setAutoSyncSelectionFromViewToDataBox(false);
		return new JScrollPane(list);
	}
	
	private JPanel createSelectionModePanel(){
		// Five rows, one for each mode button added below.
		JPanel modePanel = new JPanel(new GridLayout(5,1));
		modePanel.setBorder(BorderFactory.createTitledBorder("Selection Mode"));
		
		ButtonGroup group = new ButtonGroup();
		
		modePanel.add(createModeButton("Default Selection", 0, group));
		modePanel.add(createModeButton("Check Selection", 1, group));
		modePanel.add(createModeButton("Check Children Selection", 2, group));
		modePanel.add(createModeButton("Check Descendant Selection", 3, group));
		modePanel.add(createModeButton("Check Descendant Ancestor Selection", 4, group));
		return modePanel;
	}
	
	/**
	 * The int is handed unchanged to setTTreeSelectionMode, and button order sets the
	 * label-to-value pairing.
	 */
	private JRadioButton createModeButton(String name, final int selectionMode, ButtonGroup group){
		final JRadioButton button = new JRadioButton(name);
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				tree.setTTreeSelectionMode(selectionMode);
				// Selection is cleared after each mode change, so elements picked under the old
				// mode do not stay listed.
				tree.getDataBox().getSelectionModel().clearSelection();
			}
		});
		group.add(button);
		
		// check selection mode is the initial one
		if(1 == selectionMode){
			tree.setTTreeSelectionMode(1);
			// setSelected does not fire the action listener, so the mode is set on the tree
			// explicitly on the line above.
			button.setSelected(true);
		}
		return button;
	}
	
	private JPanel createFilterPanel(){
		JPanel filterPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		filterPanel.setBorder(BorderFactory.createTitledBorder("Checkable Filter"));
		ButtonGroup group = new ButtonGroup();
		filterPanel.add(createFilterButton("Leaf", demoNodeFilter, group));
		filterPanel.add(createFilterButton("Category", categoryFilter, group));
		filterPanel.add(createFilterButton("Network", networkFilter, group));
		filterPanel.add(createFilterButton("All", allFilter, group));
		return filterPanel;
	}
	
	private JRadioButton createFilterButton(String name, final CheckableFilter filter, ButtonGroup group){
		final JRadioButton button = new JRadioButton(name);
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// Switching filters also clears the selection, for the same reason as a mode
				// change.
				tree.setCheckableFilter(filter);
				tree.getDataBox().getSelectionModel().clearSelection();
			}
		});
		group.add(button);
		
		// This is an identity check against the field, so only the "Leaf" button starts selected.
		// It also applies its filter directly, because setSelected fires no action.
		if(filter == demoNodeFilter){
			tree.setCheckableFilter(demoNodeFilter);
			button.setSelected(true);
		}
		return button;
	}

	private JPanel createStylePanel(){
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		panel.setBorder(BorderFactory.createTitledBorder("Uncheckable Style"));
		ButtonGroup group = new ButtonGroup();
		// The style ints 1 to 3 are passed unchanged to setUncheckableStyle.
		panel.add(createStyleButton("None", 1, group));
		panel.add(createStyleButton("Blank", 2, group));
		panel.add(createStyleButton("Disable", 3, group));
		return panel;
	}
	
	private JRadioButton createStyleButton(String name, final int style, ButtonGroup group){
		final JRadioButton button = new JRadioButton(name);
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				tree.setUncheckableStyle(style);
			}
		});
		
		// Unlike mode and filter, the style is never forced. A button starts selected only if it
		// matches the tree's current style, so if none match, the group starts empty.
		if(tree.getUncheckableStyle() == style){
			button.setSelected(true);
		}
		
		group.add(button);
		return button;
	}
}
