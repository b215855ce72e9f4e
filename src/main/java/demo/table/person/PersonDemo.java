/*
 * Builds a demo pane with a person table on the left and a property sheet on the right, plus a
 * slider and two radio buttons above the table. The table is an anonymous PersonTable whose
 * overrides recolor cells and paint a gradient header. prepareRenderer reads the radio button
 * state at paint time, so the buttons only need to trigger a repaint. A visible filter compares
 * each age with the slider value, and moving the slider republishes the model so that younger rows
 * drop out. Ages 20 and 80 get the send-to-top and send-to-bottom filters and a green background,
 * and the sixth person created starts selected so the sheet has something to show.
 */
package demo.table.person;

import demo.DemoPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.SendToBottomFilter;
import twaver.SendToTopFilter;
import twaver.TDataBox;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.VisibleFilter;
import twaver.swing.TableLayout;
import twaver.table.Category;
import twaver.table.TElementTable;
import twaver.table.TPropertySheet;
import twaver.table.TPropertySheetPane;
import twaver.table.TTableColumn;

public class PersonDemo extends DemoPane {

    private TDataBox box = new TDataBox();
    private TElementTable table;
    private Font font = TWaverUtil.getFont(Font.BOLD | Font.ITALIC, 12.0F);
    private Color alternateColor = new Color(238, 238, 238);
    private Color tableHeaderColor = new Color(99, 130, 191);
    private JRadioButton alternateButton = new JRadioButton("Alternate", false);
    private JRadioButton gradientButton = new JRadioButton("Gradient", true);

    static {
        // Runs once at class load, before any table exists, and maps each short category key to
        // the name shown for it.
        Category.registerCategory("bo", "Business Object");
        Category.registerCategory("ejb", "Element JavaBean");
        Category.registerCategory("ecp", "Element ClientProperty");
        Category.registerCategory("eup", "Element UserProperty");
        Category.registerCategory("bjb", "Business JavaBean");
        Category.registerCategory("bnd", "Business NestedData");
        Category.registerCategory("bcp", "Business ClientProperty");
    }

    public PersonDemo() {

        table = new PersonTable(box) {

            // Header labels are made non-opaque so the gradient painted by the header below shows
            // through behind the white bold-italic text.
            @Override
            public void prepareTableHeaderRenderer(JLabel renderer, TTableColumn tableColumn) {
                renderer.setOpaque(false);
                renderer.setForeground(Color.white);
                renderer.setFont(font);
            }

            // Runs for every painted cell. The base result is recolored with the current scheme,
            // then rows aged exactly 20 or 80 turn green unless selected, so the selection color
            // still wins.
            @Override
            public Component prepareRenderer(final TableCellRenderer renderer, final int row, final int col) {
                Component component = super.prepareRenderer(renderer, row, col);
                if (alternateButton.isSelected()) {
                    setAlternateRowColor(component, row, col);
                }
                else {
                    setGradientRowColor(component, row, col);
                }
                Person person = (Person) table.getElementByRowIndex(row);
                if (person != null && !person.isSelected() && (person.getAge() == 20 || person.getAge() == 80)) {
                    component.setBackground(Color.green);
                }
                return component;
            }

            // Only the "UP:MultiLine" column is forced editable. All other columns defer to the
            // base rule, and the table is set non-editable below.
            @Override
            public boolean isCellEditable(int row, int column) {
                TTableColumn tableColumn = getColumnByIndex(column);
                if (tableColumn.getName().equals("UP:MultiLine")) {
                    return true;
                }
                else {
                    return super.isCellEditable(row, column);
                }
            }

            @Override
            protected JTableHeader createDefaultTableHeader() {
                return new JTableHeader(columnModel) {

                    @Override
                    public void paintComponent(final Graphics g) {
                        // The gradient runs down from black at a quarter of the height to the
                        // header color at six sevenths and repeats beyond that. At height 21
                        // integer division gives y 5 to y 18. The fill is drawn first and the
                        // header made non-opaque so super.paintComponent draws the labels over it.
                        setOpaque(false);
                        Graphics2D g2 = (Graphics2D) g;
                        g2.setPaint(new GradientPaint(0, getHeight() / 4, Color.black, 0, getHeight() / 7 * 6, tableHeaderColor, true));
                        g2.fillRect(0, 0, table.getWidth(), getHeight());
                        super.paintComponent(g);
                    }
                };
            }
        };
        // The Person class is loaded on first construction and cached in the static field for
        // later ones.
        table.setElementClass(personClass == null ? (personClass = loadClass("demo.table.person.Person")) : personClass);
        table.setEditable(false);
        table.getTableModel().sortColumn("age", -1);
        PersonDataFactory.initBox(table, box, 500);

        // The slider runs from 0 to 100 and snaps to whole ticks. It starts at 0, so the age
        // filter below hides no one with a non-negative age.
        final JSlider slider = new JSlider(JSlider.HORIZONTAL, 0, 100, 0);
        slider.setPaintLabels(true);
        slider.setPaintTicks(true);
        slider.setMinorTickSpacing(1);
        slider.setMajorTickSpacing(10);
        slider.setSnapToTicks(true);

        TPropertySheet sheet = new PersonSheet(box);

        double[] rows = {TableLayout.PREFERRED};
        double[] cols = {TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED};
        TableLayout layout = new TableLayout(cols, rows);
        layout.setVGap(10);
        layout.setHGap(3);
        JPanel topPanel = new JPanel(layout);
        topPanel.add(slider, "0,0");
        topPanel.add(gradientButton, "1,0");
        topPanel.add(alternateButton, "2,0");

        // Repainting is enough because prepareRenderer reads the selected scheme on each paint,
        // and the group keeps just one of the two buttons selected.
        ActionListener actionListener = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                table.repaint();
            }
        };
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(gradientButton);
        buttonGroup.add(alternateButton);
        gradientButton.addActionListener(actionListener);
        alternateButton.addActionListener(actionListener);

        final JPanel leftPanel = new JPanel(new BorderLayout());
        leftPanel.add(topPanel, BorderLayout.NORTH);
        JScrollPane scrollPane = new JScrollPane(table);
        leftPanel.add(scrollPane, BorderLayout.CENTER);

        JSplitPane split = new JSplitPane();
        split.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        split.setContinuousLayout(true);
        // The "top" and "bottom" constraints fill the left and right slots of this horizontal
        // split, and the divider starts 450 pixels from the left.
        split.add(leftPanel, "top");
        split.add(new TPropertySheetPane(sheet), "bottom");
        split.setDividerLocation(450);

        // "(505)" is the sixth id made from start index 500. Selecting it gives the property sheet
        // a last selected element to show at startup.
        Element element = box.getElementByID("(505)");
        box.getSelectionModel().setSelection(element);
        this.add(split, BorderLayout.CENTER);
        this.add(table.getCategoryVisiblePanel(), BorderLayout.SOUTH);

        slider.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(final ChangeEvent e) {
                // publishData makes the table model re-run the visible filter against the new
                // slider value.
                table.getTableModel().publishData();
            }
        });

        table.addVisibleFilter(new VisibleFilter() {

            @Override
            public boolean isVisible(final Element element) {
                Person person = (Person) element;
                // With the slider at 30, a person aged 29 is hidden and one aged 30 stays.
                return person.getAge() >= slider.getValue();
            }
        });

        table.setSendToTopFilter(new SendToTopFilter() {

            @Override
            public boolean isSendToToppable(final Element element) {
                Person person = (Person) element;
                return (person.getAge() == 20);
            }
        });

        table.setSendToBottomFilter(new SendToBottomFilter() {

            @Override
            public boolean isSendToBottomable(final Element element) {
                Person person = (Person) element;
                return (person.getAge() == 80);
            }
        });

        table.addElementDoubleClickedActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // The event source is the double-clicked element, cast to Person; the HTML message
                // shows the name in blue and the age in red.
                Person person = (Person) e.getSource();
                JOptionPane.showMessageDialog(leftPanel, "<html>I am <font color=blue><b>" + person.getFullName() + "</b></font>" + " at <font color=red><b>"
                    + person.getAge() + "</b></font> years </html>");
            }
        });

    }

    /**
     * Sets a cell's tint from its person's age as color = 255 - age * 2. Age 50 gives 155, so the
     * age cell becomes (255, 155, 255) and other cells (255, 255, 155), and older persons get
     * deeper tints. Selected rows and the "Severity" column keep their rendered background. An age
     * above 127 drives the value below zero, which Color rejects with an IllegalArgumentException.
     */
    public void setGradientRowColor(Component component, int row, int col) {
        if (component instanceof JComponent) {
            JComponent comp = (JComponent) component;
            comp.setOpaque(true);
            Person person = (Person) table.getElementByRowIndex(row);
            if (person == null) {
                return;
            }
            int color = 255 - person.getAge() * 2;
            TTableColumn tableColumn = table.getColumnByIndex(col);
            if (tableColumn.getName().equals("age")) {
                if (!person.isSelected()) {
                    comp.setBackground(new Color(255, color, 255));
                }
            }
            else {
                if (!tableColumn.getDisplayName().equals("Severity")) {
                    if (!person.isSelected()) {
                        comp.setBackground(new Color(255, 255, color));
                    }
                }
            }
            // Font and foreground are set in both branches because one renderer component serves
            // many columns. Without the reset, the blue bold-italic text would carry over into
            // other cells.
            if (tableColumn.getName().equals("fullName")) {
                comp.setFont(font);
                comp.setForeground(Color.BLUE);
            }
            else {
                comp.setFont(TUIManager.getDefaultPlainFont());
                comp.setForeground(Color.BLACK);
            }
        }
    }

    /**
     * Rows are counted from zero in view order: row 0 gets the light gray and row 1 white.
     * Selected rows and the "Severity" column keep the background they were rendered with.
     */
    public void setAlternateRowColor(Component component, int row, int col) {
        Person person = (Person) table.getElementByRowIndex(row);
        if (person == null) {
            return;
        }
        TTableColumn tableColumn = table.getColumnByIndex(col);
        if (!tableColumn.getDisplayName().equals("Severity")) {
            if (!person.isSelected()) {
                if (row % 2 == 0) {
                    component.setBackground(alternateColor);
                }
                else {
                    component.setBackground(Color.WHITE);
                }
            }
        }

    }

    /**
     * Lazily filled by the constructor and shared by every instance, so the class is looked up
     * only once.
     */
    static Class personClass;

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException x) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
        }
    }
}
