/*
 * Builds a read-only property sheet with one row for each demo element in the shared
 * `MainPane.box`, grouped under nested categories taken from each element's ancestors. The
 * constructor walks the box and turns each `DemoNode` into an `ElementAttribute` keyed by its
 * name. It also stores the demo class name under that key on a single `Node`, which the sheet then
 * displays. Elements that are not demos are registered as categories instead. Toolbar check boxes
 * switch the sheet's display flags, and a sheet listener maps the row an event refers to back to
 * its element and selects it in the box.
 */
package demo.sheet.nested;

import demo.DemoNode;
import demo.DemoPane;
import demo.MainPane;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.Node;
import twaver.TPropertyDescriptor;
import twaver.TWaverConst;
import twaver.TWaverUtil;
import twaver.table.Category;
import twaver.table.PropertySheetEvent;
import twaver.table.PropertySheetListener;
import twaver.table.TPropertySheet;
import twaver.table.TPropertySheetPane;

public class NestedCategoryDemo extends DemoPane {

    /**
     * The one `Node` the sheet shows; each demo's name is a client property key on it, and the
     * attributes built below read those keys.
     */
    private Node                   node           = new Node(     );
    private Color                  alternateColor = new Color(238, 238, 238);
    /**
     * Kept as a field because `prepareRenderer` reads its state each time a cell is painted, while
     * the other check boxes only push values into the sheet.
     */
    private JCheckBox              alternate      = new JCheckBox("Alternate", false);

    private TPropertySheet sheet = new TPropertySheet() {

        // Stripes rows only when "Alternate" is checked and the row is not selected. Row 0 gets
        // the grey `alternateColor`, row 1 gets white, row 2 grey again, and so on. Selected rows
        // keep the selection background from `super`. With the box unchecked, the component is
        // returned exactly as `super` prepared it.
        public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
            Component component = super.prepareRenderer(renderer, row, col);
            if (alternate.isSelected() && !isRowSelected(row)) {
                if (row % 2 == 0) {
                    component.setBackground(alternateColor);
                } else {
                    component.setBackground(Color.WHITE);
                }
                ((JComponent)component).setOpaque(true);
            }
            return component;
        }

    };

    public NestedCategoryDemo() {
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Visits every element in the box in reverse iteration order.
        for (Iterator i = MainPane.box.iteratorReverse(); i.hasNext();) {
            Element element = (Element) i.next();
            String  name    = element.getName();
            if (element instanceof DemoNode) {
                // The demo class's fully qualified name; it becomes the row's value through the
                // client property put on `node` below.
                Object value = ((DemoNode) element).getDemoClass().getName();
                ElementAttribute attribute = new ElementAttribute();
                // The key equals the element name, matching the `putClientProperty(name, value)`
                // call further down, which is how this row finds its value on `node`.
                attribute.setClientPropertyKey(name);
                attribute.setDisplayName      (name);
                attribute.setDescription("Demo with name '" + name + "'from " + value + ".");
                attribute.setIcon            (element.getIcon());

                // Builds the category path root-first by inserting each ancestor at index 0. A
                // demo under "Sheet" under "Root" yields ["Root", "Sheet"]. A demo with no parent
                // yields an empty list.
                List<String> categoryNames = new ArrayList<String>();
                Element parent = element.getParent();
                while (parent != null) {
                    categoryNames.add(0, parent.getName());
                    parent = parent.getParent();
                }
                attribute.setCategoryNames(categoryNames);
                // Keeps the element on the attribute so the sheet listener can recover it from a
                // row and select it.
                attribute.addParam("element", element);

                attributes.add(attribute);
                node.putClientProperty(name, value);
            } else {
                // Elements that are not demos are registered as categories under their own name,
                // together with an upper-cased form and a description.
                Category.registerCategory(name, name.toUpperCase(), "Category with name '" + name + ".", true);
            }
        }

        // The attributes are registered for the `Node` class before `setElement(node)`, and the
        // sheet is made non-editable since its rows only drive selection.
        sheet.registerElementClassAttributes(Node.class, attributes);
        sheet.setEditable(false);
        sheet.setIndentOpaque(false);
        sheet.setCategoryFontBold(false);
        sheet.setShowHorizontalLines(false);
        sheet.setShowVerticalLines(false);
        sheet.setPropertyExtraIndent(true);
        sheet.setExpandedIcon(TWaverUtil.getIcon("/demo/sheet/nested/expand.png"));
        sheet.setCollapsedIcon(TWaverUtil.getIcon("/demo/sheet/nested/collapse.png"));
        sheet.setElement(node);

        // Each box starts from the sheet's current flag. These were all set to false just above,
        // so every box starts unchecked and in step with the sheet.
        final JCheckBox opaque  = new JCheckBox("Opaque",  sheet.isIndentOpaque()      );
        final JCheckBox bold    = new JCheckBox("Bold",    sheet.isCategoryFontBold()  );
        final JCheckBox rowLine = new JCheckBox("RowLine", sheet.getShowHorizontalLines());
        final JCheckBox columnLine = new JCheckBox("ColumnLine", sheet.getShowVerticalLines());

        opaque.setMargin(TWaverConst.NONE_INSETS);
        bold.setMargin(TWaverConst.NONE_INSETS);
        rowLine.setMargin(TWaverConst.NONE_INSETS);
        columnLine.setMargin(TWaverConst.NONE_INSETS);
        alternate.setMargin(TWaverConst.NONE_INSETS);

        opaque.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                sheet.setIndentOpaque(opaque.isSelected());
            }
        });

        bold.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                sheet.setCategoryFontBold(bold.isSelected());
            }
        });

        rowLine.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                sheet.setShowHorizontalLines(rowLine.isSelected());
            }
        });

        columnLine.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                sheet.setShowVerticalLines(columnLine.isSelected());
            }
        });

        // "Alternate" has no sheet setter because the renderer reads the box directly. Clearing
        // the renderer cache and repainting makes every row render again with or without stripes.
        alternate.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                sheet.getCellRendererManager().clearCache();
                sheet.repaint();
            }
        });

        TPropertySheetPane sheetPane = new TPropertySheetPane(sheet);
        // The pane's default toolbar is emptied and refilled with the category, sort and
        // description buttons, the check boxes and the search field.
        JToolBar toolbar = sheetPane.getToolbar();
        toolbar.removeAll();
        toolbar.add(sheetPane.getCategoryButton());
        toolbar.add(sheetPane.getSortButton       ());
        toolbar.add(sheetPane.getDescriptionButton());
        toolbar.addSeparator                       ();
        toolbar.add(alternate                      );
        toolbar.add(opaque                         );
        toolbar.add(bold                           );
        toolbar.add(rowLine                        );
        toolbar.add(columnLine                     );
        toolbar.addSeparator                       ();
        toolbar.add(sheetPane.getSearchField()     );

        add(sheetPane);

        sheet.addPropertySheetListener(new PropertySheetListener() {
            public void propertySheetChanged(PropertySheetEvent event) {
                // selects the demo element of the row the event refers to
                if (event.getType() == 6) {
                    // A row without a property descriptor gives null and selects nothing.
                    TPropertyDescriptor property = sheet.getPropertyDescriptorByRowIndex(event.getRowIndex());
                    if (property != null) {
                        // The element stored under "element" when the attribute was built.
                        Element element = (Element) property.getElementAttribute().getParam("element");
                        MainPane.box.getSelectionModel().setSelection(element);
                    }
                }
            }
        });

    }

}
