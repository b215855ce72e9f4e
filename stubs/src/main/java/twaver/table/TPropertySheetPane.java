// Stand-in for the outside component library, written from this project's calls.
package twaver.table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.ElementAttribute;
import twaver.TPropertyDescriptor;

/** A property sheet with a toolbar (category, sort, description, search) and a description pane. */
public class TPropertySheetPane extends javax.swing.JPanel {

    private final TPropertySheet sheet;
    private JToolBar toolbar = new JToolBar();
    private JToggleButton categoryButton = new JToggleButton("Category", true);
    private JToggleButton sortButton = new JToggleButton("Sort");
    private JToggleButton descriptionButton = new JToggleButton("Description");
    private final JTextField searchField = new JTextField(10);
    private JTextArea descriptionArea = new JTextArea(3, 20);
    private final JScrollPane descriptionPane = new JScrollPane(descriptionArea);
    private boolean showValueInDescription;

    public TPropertySheetPane(TPropertySheet sheet) {
        this(sheet, true);
    }
    /** b: whether the toolbar shows. */
    public TPropertySheetPane(final TPropertySheet sheet, boolean b) {
        super(new BorderLayout());
        this.sheet = sheet;
        toolbar.setFloatable(false);
        toolbar.add(categoryButton);
        toolbar.add(sortButton);
        toolbar.add(descriptionButton);
        toolbar.addSeparator();
        toolbar.add(searchField);
        toolbar.setVisible(b);
        descriptionArea.setEditable(false);
        descriptionArea.setLineWrap(true);
        descriptionPane.setVisible(false);
        descriptionPane.setPreferredSize(new Dimension(100, 60));
        add(toolbar, BorderLayout.NORTH);
        add(new JScrollPane(sheet), BorderLayout.CENTER);
        add(descriptionPane, BorderLayout.SOUTH);
        categoryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                sheet.setCategorized(categoryButton.isSelected());
            }
        });
        sortButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                sheet.setSorted(sortButton.isSelected());
            }
        });
        descriptionButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                descriptionPane.setVisible(descriptionButton.isSelected());
                revalidate();
            }
        });
        searchField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                sheet.setSearchText(searchField.getText());
            }
            public void removeUpdate(DocumentEvent e) {
                sheet.setSearchText(searchField.getText());
            }
            public void changedUpdate(DocumentEvent e) {
            }
        });
        sheet.addPropertySheetListener(new PropertySheetListener() {
            public void propertySheetChanged(PropertySheetEvent event) {
                if (event.getType() == 6) {
                    describe(event.getRowIndex());
                }
            }
        });
    }

    private void describe(int row) {
        TPropertyDescriptor property = sheet.getPropertyDescriptorByRowIndex(row);
        String text = "";
        if (property != null) {
            ElementAttribute a = property.getElementAttribute();
            text = a.getDisplayName() + "\n" + (showValueInDescription ? sheet.getElementPropertyValue(property) : a.getDescription());
        }
        descriptionArea.setText(text);
    }

    public JToolBar getToolbar() {
        return toolbar;
    }
    public AbstractButton getCategoryButton() {
        return categoryButton;
    }
    public AbstractButton getSortButton() {
        return sortButton;
    }
    public AbstractButton getDescriptionButton() {
        return descriptionButton;
    }
    public JComponent getSearchField() {
        return searchField;
    }
    public JComponent getDescriptionPane() {
        return descriptionPane;
    }
    public void setShowValueInDescription(boolean b) {
        showValueInDescription = b;
    }
}
