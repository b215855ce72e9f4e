/*
 * Shows a legend of element types twice, side by side, from one TDataBox. The left table takes its
 * columns from an XML descriptor, and the right one from two attributes built in code. Each row is
 * a Legend that stores a class's short name and icon URL as client properties under "legend.name"
 * and "legend.icon". The code-built attributes read those same keys. The constructor fills the box
 * with one Legend per listed class, then pages the left table.
 */
package demo.table.legend;

import demo.DemoPane;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import twaver.BTS;
import twaver.BTSAntenna;
import twaver.BaseElement;
import twaver.Card;
import twaver.Chassis;
import twaver.Dummy;
import twaver.ElementAttribute;
import twaver.EllipseGroup;
import twaver.FlexionLink;
import twaver.Group;
import twaver.Link;
import twaver.LinkSubNetwork;
import twaver.Node;
import twaver.OrthogonalLink;
import twaver.ParallelogramGroup;
import twaver.PolySubNetwork;
import twaver.Port;
import twaver.Rack;
import twaver.ShapeLink;
import twaver.ShapeNode;
import twaver.ShapeSubNetwork;
import twaver.Shelf;
import twaver.Slot;
import twaver.SubNetwork;
import twaver.TDataBox;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.TerminalPoint;
import twaver.Text;
import twaver.table.TElementTable;

public class LegendDemo extends DemoPane {

    /**
     * Both tables share this box, so each Legend added appears in both.
     */
    TDataBox box = new TDataBox();

    public LegendDemo() {
    	TElementTable xmlTable = new TElementTable(box);
        xmlTable.setEditable(false);
        xmlTable.setElementClass(Legend.class);
        xmlTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        xmlTable.setRowHeight(24);
        xmlTable.registerElementClassXML(Legend.class, "/demo/table/legend/Legend.xml");

        TElementTable apiTable = new TElementTable(box);
        apiTable.setEditable(false);
        apiTable.setElementClass(Legend.class);
        apiTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        apiTable.setRowHeight(24);
        // Each attribute is keyed by a client property that the Legend constructor sets, and it
        // cannot be edited.
        List attributes = new ArrayList();
        attributes.add(createElementAttribute("legend.name", "Legend Name"));
        attributes.add(createElementAttribute("legend.icon", "Legend Icon"));
        apiTable.registerElementClassAttributes(Legend.class, attributes);

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(xmlTable), new JScrollPane(apiTable));
        // Places the divider 250 pixels from the left edge.
        split.setDividerLocation(250);
        add(split);

        addElement(BaseElement.class);
        addElement(Node.class);
        addElement(Card.class);
        addElement(Slot.class);
        addElement(Chassis.class);
        addElement(Dummy.class);
        addElement(Group.class);
        addElement(EllipseGroup.class);
        addElement(ParallelogramGroup.class);
        addElement(Link.class);
        addElement(LinkSubNetwork.class);
        addElement(ShapeLink.class);
        addElement(FlexionLink.class);
        addElement(OrthogonalLink.class);
        addElement(Port.class);
        addElement(Rack.class);
        addElement(Shelf.class);
        addElement(SubNetwork.class);
        addElement(ShapeNode.class);
        addElement(ShapeSubNetwork.class);
        addElement(PolySubNetwork.class);
        addElement(TerminalPoint.class);
        addElement(BTS.class);
        addElement(BTSAntenna.class);
        addElement(Text.class);
        
        // The box holds 25 legends, paged ten to a page on the left table only; RowIDRenderer
        // offsets rows by page size times (index minus 1), so under that scheme page 2 numbers its
        // rows from 10.
        xmlTable.getTableModel().setPageRowSize(10);
        xmlTable.getTableModel().setCurrentPageIndex(2);
    }

    /**
     * A row shows the class name without its package and the icon URL registered for that class.
     */
    private void addElement(Class clazz) {
        String name = TWaverUtil.getClassNameWithoutPackage(clazz);
        String icon = TUIManager.getIconUrl(clazz);
        box.addElement(new Legend(name, icon));
    }

    private ElementAttribute createElementAttribute(String key, String displayName) {
        ElementAttribute attribute = new ElementAttribute();
        attribute.setClientPropertyKey(key);
        attribute.setDisplayName(displayName);
        attribute.setEditable(false);
        return attribute;
    }

    public static class Legend extends Node {

        public Legend(String legendName, String legendIcon) {
            putClientProperty("legend.name", legendName);
            putClientProperty("legend.icon", legendIcon);
        }
    }
}
