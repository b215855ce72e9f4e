/*
 * Shows an editable property sheet for a `Node` whose rows are defined in an XML resource, and
 * checks chosen values against rules held as attribute params. The constructor registers three
 * enum types, fills the node's client properties and adds a button that calls `validateValue`.
 * `validateValue` walks the properties of category "group1" in order and applies the length,
 * nullable and numeric-range params each one carries. It reports only the first failure, selecting
 * that row, and shows a success message only when every property passes.
 */
package demo.sheet.validate;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.table.TableColumn;

import twaver.ElementAttribute;
import twaver.EnumType;
import twaver.EnumTypeManager;
import twaver.Node;
import twaver.TPropertyDescriptor;
import twaver.table.TPropertySheet;
import twaver.table.TPropertySheetPane;

public class ValidateValueDemo extends DemoPane {

    private Node           node  = new Node();
    private TPropertySheet sheet = new TPropertySheet();

    public ValidateValueDemo() {
        // Enum codes can be integers or strings. The "State" entries also carry an icon path.
        EnumTypeManager.getInstance().registerEnumTypes("Language", new EnumType[] {
        new EnumType(0, "C"      ),
        new EnumType(1, "C++"    ),
        new EnumType(2, "C#"     ),
        new EnumType(3, "Java"   ),
        new EnumType(4, "Python" ),
        new EnumType(5, "Pascal" ),
        new EnumType(6, "Fortran"),
        new EnumType(7, "PHP"    )
        });
        EnumTypeManager.getInstance().registerEnumTypes("City", new EnumType[]{
            new EnumType("N", "New York"),
            new EnumType("T", "Tokyo"   ),
            new EnumType("L", "London"  )
        });
        EnumTypeManager.getInstance().registerEnumTypes("State", new EnumType[]{
            new EnumType(115, "STOPPED", "/demo/sheet/validate/stopped.gif"),
            new EnumType(114, "RUNNING", "/demo/sheet/validate/running.gif")
        });

        node.putClientProperty("MyProp1"   , "ABC"            );
        node.putClientProperty("MyProp2"   , "123456789@#$%^&");
        node.putClientProperty("Married"   , Boolean.TRUE     );
        node.putClientProperty("Scale"     , new Float(0.1)   );
        node.putClientProperty("Color"     , new Color(10, 90, 51));
        // The stored values use the enum codes registered above, such as 115 for "STOPPED" and "N"
        // for "New York".
        node.putClientProperty("State"     , 115              );
        node.putClientProperty("City"      , "N"              );
        node.putClientProperty("Language"  , 53                           );
        node.putClientProperty("Character" , new Character('T')           );
        node.putClientProperty("Proportion", new Double(0.8)              );

        sheet.setEditable(true);
        // Row layout and the validation params read in `validateValue` come from this XML resource
        // for the `Node` class.
        sheet.registerElementClassXML(twaver.Node.class, "/demo/sheet/validate/validate.xml");
        sheet.setElement(node);

        TableColumn column = sheet.getColumnModel().getColumn(0);
        sheet.getTableHeader().setResizingColumn(column);
        column.setWidth(200);

        final JButton button = new JButton("Validate Value");
        add(new TPropertySheetPane(sheet, false), BorderLayout.CENTER);
        add(button, BorderLayout.SOUTH);
        button.setBackground(Color.YELLOW);
        button.setForeground(Color.BLACK);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                validateValue();
            }
        });
    }

    public void validateValue() {
        // Commits any value still in an open editor first; otherwise the check would read the
        // node's previous value.
        if (sheet.getCellEditor() != null) {
            sheet.getCellEditor().stopCellEditing();
        }
        // Only properties in category "group1" are checked. For each one, the checks run in this
        // order, and the first failure returns at once.
        List properties = sheet.getPropertyDescriptorsByCategoryName("group1");
        for (int i = 0; i < properties.size(); i++)
        {
            TPropertyDescriptor property   = (TPropertyDescriptor)properties.get(i);
            ElementAttribute    attribute  = property.getElementAttribute();
            Object              value      = sheet.getElementPropertyValue(property);
            // Compares against the value's string form, with null failing. For example, "ABC"
            // against a `minLength` of 5 fails because 3 < 5.
            if (attribute.getParam("minLength") != null) {
                int minLength = Integer.parseInt(attribute.getParam("minLength").toString());
                if (value == null || value.toString().length() < minLength) {
                    showMessage(attribute);
                    return;
                }
            }
            // A null value passes this check; length limits apply only to non-null values.
            if (attribute.getParam("maxLength") != null) {
                int maxLength = Integer.parseInt(attribute.getParam("maxLength").toString());
                if (value != null && value.toString().length() > maxLength) {
                    showMessage(attribute);
                    return;
                }
            }
            // Applies only when the param is exactly the string "false". Any other param leaves
            // null allowed.
            if ("false".equals(attribute.getParam("nullable")) && value == null) {
                showMessage(attribute);
                return;
            }
            // Parses the value's string form as a double, so a non-numeric value throws
            // `NumberFormatException` from here. For example, 0.1 against a `minValue` of 0.5
            // fails.
            if (attribute.getParam("minValue") != null) {
                double minValue = Double.parseDouble(attribute.getParam("minValue").toString());
                if (value != null && Double.parseDouble(value.toString()) < minValue) {
                    showMessage(attribute);
                    return;
                }
            }
            if (attribute.getParam("maxValue") != null) {
                double maxValue = Double.parseDouble(attribute.getParam("maxValue").toString());
                if (value != null && Double.parseDouble(value.toString()) > maxValue) {
                    showMessage(attribute);
                    return;
                }
            }
        }
        // Reached only when every "group1" property passed all of its checks.
        JOptionPane.showMessageDialog(this, "Congratulate! All values is valid.");
    }

    /**
     * Shows the attribute's "message" param, then selects that attribute's row so the failing
     * property is visible.
     */
    private void showMessage(ElementAttribute attribute) {
        JOptionPane.showMessageDialog(this, attribute.getParam("message"));
        sheet.selectRow(attribute);
    }

}
