/*
 * Builds a file-explorer tree table over a TDataBox, and a FileLoader creates its rows on demand
 * as tree nodes expand. Each row is a Node that carries a FileInfo business object. The tree label
 * and tooltip are read from that object, and the columns come from an XML descriptor registered
 * for Node. A checkbox under the table drives a visible filter that can hide everything but
 * directories. The label beside the checkbox is rewritten by the loader with the box's element
 * count.
 */
package demo.table.explorer;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import twaver.Element;
import twaver.Generator;
import twaver.Node;
import twaver.TDataBox;
import twaver.VisibleFilter;
import twaver.table.TTreeTable;

public class ExplorerDemo extends DemoPane {

    private TDataBox box = new TDataBox();
    /**
     * The table and the loader share this box, so each element the loader adds shows up as a row.
     */
    private TTreeTable table = new ExplorerTable(box);
    private JLabel label = new JLabel("");

    public ExplorerDemo() {
        // The loader adds the file-system roots to the box and writes the label inside its
        // constructor, so the box and label must already exist.
        FileLoader loader = new FileLoader(box, label);
        table.getTree().setLazyLoader(loader);
        table.setTableBodyPopupMenuFactory(new PopupMenuFactory(box));
        table.getTree().setRootVisible(false);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        table.setElementClass(Node.class);
        table.registerElementClassXML(Node.class, "/demo/table/explorer/FileElement.xml");
        table.setRowHeight(18);
        table.setShowGrid(false);
        table.setEditable(false);
        table.setTreeColumnDisplayName("File");
        table.getTree().setElementLabelGenerator(new Generator() {
        public Object generate(Object object) {
                Element element = (Element) object;
                // Every element the loader creates carries a FileInfo, which is what makes this
                // cast hold.
                FileInfo info = (FileInfo) element.getBusinessObject();
                return info.getFileName();
            }
        });
        table.getTree().setElementToolTipTextGenerator(new Generator() {
            @Override
            public Object generate(Object object) {
                Element element = (Element) object;
                FileInfo info = (FileInfo) element.getBusinessObject();
                return info.getFile().getAbsolutePath();
            }

        });
        label.setOpaque(true);
        label.setBackground(Color.BLACK);
        label.setForeground(Color.GREEN);
        
        final JCheckBox displayFileNode = new JCheckBox("Display File Node", true);
        displayFileNode.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The filter below reads the checkbox on every call, so refreshing the tree view
				// is enough to apply a toggle.
				table.getTree().updateTViewUI();	
			}
        });
        
        // When unchecked, only directories are shown in the tree
        table.getTree().addVisibleFilter(new VisibleFilter(){
			@Override
			public boolean isVisible(Element element) {
		        FileInfo info = (FileInfo) element.getBusinessObject();
				if(displayFileNode.isSelected()){
					return true;
				}
				return info.getFile().isDirectory();
			}
        });
        
        JPanel pane = new JPanel(new BorderLayout());
        pane.add(displayFileNode, BorderLayout.WEST);
        pane.add(label, BorderLayout.CENTER);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(pane, BorderLayout.SOUTH);
    }
}
