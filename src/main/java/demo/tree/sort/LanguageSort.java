/*
 * Shows the language rows in a right-to-left TTree with a gradient background. Each row has a
 * colored HTML label and one or two arrow icons. The row of controls on top picks a sort key and
 * direction. A radio button or the ASCEND box calls actionPerformed, which stores the button label
 * as sortKey and repaints the tree. The comparator then reads sortKey and the ASCEND state on
 * every comparison. A static reflected renderer field lets only selected rows paint a filled
 * background.
 */
package demo.tree.sort;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.FlowLayout;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.Comparator;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import twaver.Element;
import twaver.Generator;
import twaver.TDataBox;
import twaver.tree.DataBoxNode;
import twaver.tree.ElementNode;
import twaver.tree.TTree;

public class LanguageSort extends JPanel implements ActionListener{
	
	private TDataBox box = new TDataBox("Language Sort Demo");

    private ButtonGroup group = new ButtonGroup();

    private JPanel controlPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

    private JCheckBox ascend = new JCheckBox("ASCEND");

    /**
     * While null, the comparator returns 0 for every pair, so the tree keeps its existing order.
     */
    private String sortKey = null;

    private TTree tree = null;

    public LanguageSort() {
        super(new BorderLayout());
        tree = new TTree(box){
        	public void prepareRenderer(JLabel renderer, Element element){
        		// White text on a fully transparent background lets the gradient show through
        		// every row.
        		renderer.setForeground(Color.WHITE);
        		renderer.setBackground(new Color(0,0,0,0));
        		
        		if(renderer instanceof DefaultTreeCellRenderer){
        			DefaultTreeCellRenderer cellRender = (DefaultTreeCellRenderer)renderer;
        			cellRender.setBackgroundNonSelectionColor(null);
        		}
        		
        		// If the reflective lookup failed, the field is null and rows are drawn without a
        		// filled background. Any error while setting it is ignored so painting continues.
        		if(fillBackgroundField != null){
        			try{
        				fillBackgroundField.setBoolean(renderer,element.isSelected());
        			}catch(Exception e){}
        		}
        	}
        	
        	public void paintComponent(Graphics g){
        		// The tree is made non-opaque so super.paintComponent does not paint over the
        		// gradient just drawn. That is also why the gradient is filled before the super
        		// call.
        		setOpaque(false);
        		Graphics2D g2 = (Graphics2D)g;
        		// Integer division sets the stops. For a height of 700, the gradient runs from
        		// y=175 to y=600 and repeats cyclically beyond them.
        		g2.setPaint(
    					new GradientPaint(0,getHeight() / 4,Color.black,
    							0,getHeight() / 7 * 6,new Color(99,130,191),true));
        		g2.fillRect(0,0,getWidth(),getHeight());
        		
        		super.paintComponent(g);
        	}
        };
        add(new JScrollPane(tree), BorderLayout.CENTER);
        add(controlPanel, BorderLayout.NORTH);

        DataFactory.createData(box);

        tree.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        
        tree.setElementLabelGenerator(new Generator(){
        	public Object generate(Object object){
        		Element element = (Element)object;
        		// Missing client properties are joined in as the text "null".
        		return "<html><font color=blue>" + element.getClientProperty(DataFactory.Language)
                + "</font> " + "<font color=red>P2005:"
                + element.getClientProperty(DataFactory.PositionDec2005) + "</font> "
                + "<font color=green>P2004:"
                + element.getClientProperty(DataFactory.PositionDec2004) + "</font> "
                + "<font color=black>R2005:"
                + element.getClientProperty(DataFactory.RatingsDec2005) + "</font> "
                + "<font color=blue>D2004:"
                + element.getClientProperty(DataFactory.DeltaDec2004) + "</font> "
                + "<font color=red>Status:"
                + element.getClientProperty(DataFactory.Status) + "</font> </html>";
        	}
        });
        tree.setElementIconGenerator(new Generator(){
        	public Object generate(Object object){
        		Element element = (Element) object;
				final String delta = (String) element
						.getClientProperty(DataFactory.Delta);
				final Icon deltaIcon = DataFactory.getIcon(delta);
				
				// UPUP and DOWNDOWN double the width and paint a second copy right after the
				// first. For example, a 10-pixel arrow becomes 20 wide, with the second copy at
				// x+10.
				return new Icon() {
					public int getIconHeight() {
						return deltaIcon.getIconHeight();
					}
					public int getIconWidth() {
						if(DataFactory.twoIcon(delta)){
							return deltaIcon.getIconWidth() * 2;
						}else{
							return deltaIcon.getIconWidth();
						}
					}
					public void paintIcon(Component component, Graphics g, int x,
							int y) {
						deltaIcon.paintIcon(component, g, x, y);
						if(DataFactory.twoIcon(delta)){
							x = x + deltaIcon.getIconWidth();
							deltaIcon.paintIcon(component, g, x, y);
						}
					}
				};
        	}
        });
        
        tree.setRootVisible(false);

        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // ASCEND shares the listener. Its event is not from a JRadioButton, so only the repaint
        // runs and sortKey is unchanged.
        ascend.addActionListener(this);
        controlPanel.add(ascend);

        // The label text doubles as the client-property key, so actionPerformed can use getText
        // directly as the sort key.
        addRadioButton(DataFactory.Delta).setForeground(Color.BLACK);
        addRadioButton(DataFactory.Language).setForeground(Color.BLUE);
        addRadioButton(DataFactory.PositionDec2005).setForeground(Color.RED);
        addRadioButton(DataFactory.PositionDec2004).setForeground(Color.GREEN);
        addRadioButton(DataFactory.RatingsDec2005).setForeground(Color.BLACK);
        addRadioButton(DataFactory.DeltaDec2004).setForeground(Color.BLUE);
        addRadioButton(DataFactory.Status).setForeground(Color.red);

        tree.setSortComparator(new Comparator(){
        	public int compare(Object o1, Object o2){
        		if(sortKey == null){
        			return 0;
        		}
        		Element e1 = (Element)o1;
        		Element e2 = (Element)o2;
        		Object v1 = e1.getClientProperty(sortKey);
        		Object v2 = e2.getClientProperty(sortKey);
        		// Pairs that are not both Comparable compare equal. Otherwise, descending order
        		// negates compareTo. For example, Java's 22.129 against C's 19.632 is positive,
        		// and negated it puts Java first when ASCEND is off.
        		if (v1 instanceof Comparable && v2 instanceof Comparable) {
        			Comparable c1 = (Comparable) v1;
        			Comparable c2 = (Comparable) v2;
        			if (ascend.isSelected()) {
        				return c1.compareTo(c2);
        			} else {
        				return (c1.compareTo(c2)) * -1;
        			}
        		} else {
        			return 0;
        		}
        	}
        });
        
        // Fires for element rows, and the event source is the ElementNode whose language is shown.
        tree.addElementNodeDoubleClickedActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        		ElementNode elementNode = (ElementNode)e.getSource();
        		String language = (String)elementNode.getElement().getClientProperty(DataFactory.Language);
        		JOptionPane.showMessageDialog(tree,
                        "<html><font color=blue>" + language+ "</font> is double clicked</html>");
        	}
        	
        });
        
        // A separate raw mouse listener catches double-clicks on the data box root node, which the
        // element listener above does not report.
        tree.addMouseListener(new MouseAdapter(){
        	public void mouseClicked(MouseEvent evt) {
        		if (evt.getClickCount() == 2) {
        			TreePath path = tree.getPathForLocation(evt.getX(), evt.getY());
        			if (path != null) {
        				Object comp = path.getLastPathComponent();
        				if (comp instanceof DataBoxNode) {
        					JOptionPane.showMessageDialog(tree,
        							"root node is double clicked");
        				}
        			}
        		}
        	}
        	
        });
    }

    /**
     * Returns the button so the caller can color it to match the label's color.
     */
    private JRadioButton addRadioButton(String key) {
        JRadioButton button = new JRadioButton(key);
        button.addActionListener(this);
        group.add(button);
        controlPanel.add(button);
        return button;
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JRadioButton) {
            JRadioButton button = (JRadioButton) e.getSource();
            sortKey = button.getText();
        }
        // Repainting the view makes the tree run the comparator again with the new key or
        // direction.
        tree.updateTViewUI();
    }

	/**
	 * Static, so the lookup runs once per class load and is shared by every instance.
	 */
	private static Field fillBackgroundField = null;
	
	// private renderer flag, made accessible so selected rows get their background filled
	static {
		try {
			fillBackgroundField = DefaultTreeCellRenderer.class.getDeclaredField("fillBackground");

			// The field is private, so access must be opened. Any failure leaves
			// fillBackgroundField null, and rendering then skips the fill.
			fillBackgroundField.setAccessible(true);
		}catch(Exception e) {
		}
	}
}
