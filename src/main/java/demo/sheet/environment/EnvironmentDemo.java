/*
 * Lists the JVM system properties in a read-only property sheet. Each property is copied onto a
 * single node as a user property. A matching attribute with the same key is created for each one.
 * The attributes are registered for the Node class, so the sheet shows one row per property for
 * that node. The column headers are renamed after registration.
 */
package demo.sheet.environment;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import twaver.ElementAttribute;
import twaver.Node;
import twaver.table.TPropertySheet;
import twaver.table.TPropertySheetPane;

public class EnvironmentDemo extends DemoPane {

    private TPropertySheet sheet = new TPropertySheet();
    
    private Node node = new Node();
    
    public EnvironmentDemo() {
        TPropertySheetPane sheetPane = new TPropertySheetPane(sheet);
        sheetPane.setShowValueInDescription(true);
        sheetPane.getDescriptionPane().setVisible(true);
        // Clicks the category button once at startup, as a user would.
        sheetPane.getCategoryButton().doClick();
        sheet.setElement(node);
        add(sheetPane, BorderLayout.CENTER);
        // Keys come from the live system properties, so the rows reflect whatever properties exist
        // when the demo is built.
        Iterator it = System.getProperties().keySet().iterator();
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        while (it.hasNext()) {
            String key = it.next().toString();
            node.putUserProperty(key, System.getProperty(key));
            attributes.add(createAttribute(key));
        }
        sheet.registerElementClassAttributes(Node.class, attributes);
        sheet.getColumnModel().getColumn(0).setHeaderValue("JAVA ENVIRONMENT PROPERTY KEY");
        sheet.getColumnModel().getColumn(1).setHeaderValue("DEFAULT VALUE");
    }

    /**
     * Each attribute reads the user property with the same key and is marked non-editable, so
     * values can be viewed but not changed.
     */
    private ElementAttribute createAttribute(String key) {
        ElementAttribute attribute = new ElementAttribute();
        attribute.setUserPropertyKey(key);
        attribute.setDisplayName(key);
        attribute.setEditable(false);
        return attribute;
    }
}
