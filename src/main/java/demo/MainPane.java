/*
 * Builds the demo browser's main panel: a data box of demo nodes shown in a tree, a quick-search
 * field that filters and selects those nodes, a memory chart, and a split pane whose right side
 * shows either the README page or a demo. Tree selection is handled by NavigateManager, which
 * swaps the right component and keeps back and forward history. The search path runs from a key
 * release in the field, through a tree refresh that reapplies the visible filter reading the
 * field's text, to selectNode, which selects every demo node the filter left visible.
 */
package demo;

import demo.tree.TreePopupMenuGenerator;
import demo.tree.TreeToolBar;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import twaver.Element;
import twaver.Generator;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.VisibleFilter;
import twaver.swing.TExpandPane;
import twaver.swing.TableLayout;
import twaver.tree.TTree;

public class MainPane extends JPanel {
    /**
     * Static so other code can reach the data box, but each new MainPane assigns a fresh one here.
     */
    public static TDataBox box;
    private TTree tree;
    private JSplitPane rootSplit = new JSplitPane();
    private JTextField txtSearch = new JTextField();
    private JEditorPane txtReadMe = new JEditorPane();
    private JScrollPane scrollReadMe = new JScrollPane(txtReadMe);
    private NavigateManager navigateManager;

    public MainPane() {
        box = new TDataBox("TWaver Demos");
        tree = new TTree(box);

        DemoNodeFactory.createAll(box);

        tree.setEnsureVisibleOnSelected(true);
        tree.setPopupMenuGenerator(new TreePopupMenuGenerator(tree));
        // Only the first row is expanded at start; searching later expands the whole tree.
        tree.expandRow(0);

//        set the node name processor
//        <b>NEW</b> marks demos listed in DemoNodeFactory.newMap
//        <b>UPDATED</b> marks demos listed in DemoNodeFactory.updateMap
        tree.setElementLabelGenerator(new Generator() {
            // Demo nodes whose class is in newMap get the red NEW label, and the check stops
            // there, so a class also in updateMap still shows NEW; for example "Chart" in newMap
            // becomes "<html><b>Chart<font color=red> NEW</font></b></html>". Other elements keep
            // their plain name.
            public Object generate(Object element) {
                String name = ((Element) element).getName();

                if (element instanceof DemoNode) {
                    DemoNode node = (DemoNode) element;
                    if (DemoNodeFactory.newMap.containsKey(node.getDemoClass())) {
                        return "<html><b>" + name + "<font color=red> NEW</font></b></html>";
                    }
                    else if (DemoNodeFactory.updateMap.containsKey(node.getDemoClass())) {
                        return "<html><b>" + name + "<font color=blue> UPDATED</font></b></html>";
                    }
                }

                return name;
            }
        });

        JLabel lbSearch = new JLabel();
        lbSearch.setText(" Quick Search:");

        JPanel searchPane = new JPanel(new BorderLayout());
        searchPane.add(lbSearch, BorderLayout.NORTH);
        searchPane.add(DemoUtil.createDropDownSelector(this, txtSearch), BorderLayout.CENTER);

        TExpandPane searchPopup = new TExpandPane(searchPane, 1, true, false);

//        MemoryChart------------------------------------------------------------------------------

        MemoryChartPane memoryChartPane = new MemoryChartPane();
        TExpandPane memoryChartExpandPane = new TExpandPane(memoryChartPane, 2, true, false);

//        MemoryChart------------------------------------------------------------------------------

        double[] rows = new double[]{TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED};
        double[] columns = new double[]{TableLayout.FILL};
        JPanel leftPanel = new JPanel(new TableLayout(columns, rows));
        leftPanel.add(searchPopup, "0,0");
        leftPanel.add(new TreeToolBar(tree), "0,1");
        leftPanel.add(new JScrollPane(tree), "0,2");
        leftPanel.add(memoryChartExpandPane, "0,3");

        rootSplit.setContinuousLayout(true);
        rootSplit.setOneTouchExpandable(true);
        rootSplit.setLeftComponent(leftPanel);
        rootSplit.setRightComponent(scrollReadMe);

        // Built after both split pane sides are set, because its constructor enables the
        // full-screen button by checking the right component.
        this.navigateManager = new NavigateManager(tree, rootSplit, scrollReadMe);

        rows = new double[]{TableLayout.PREFERRED, TableLayout.FILL};
        // Column 0 stretches for the menu bar; the four preferred-width columns hold the export,
        // back, forward and full-screen buttons, and "0,1,4,1" spans the split pane across all
        // five columns of row 1.
        columns = new double[]{TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED};
        this.setLayout(new TableLayout(columns, rows));
        this.add(DemoUtil.createMenuBar(this), "0,0");
        this.add(createExportImageButton(), "1,0");
        this.add(navigateManager.getBackButton(), "2,0");
        this.add(navigateManager.getForwardButton(), "3,0");
        this.add(navigateManager.getFullButton(), "4,0");
        this.add(rootSplit, "0,1,4,1");

        try {
            this.txtReadMe.setEditable(false);
            // A failed load is only printed, so the panel is still built with an empty README
            // pane.
            this.txtReadMe.setPage(getClass().getResource("/demo/resource/README.html"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        txtSearch.addKeyListener(new KeyAdapter() {
            // Runs on every key release, arrow keys included: the refresh makes the filter reread
            // the text, expandAll shows matches inside collapsed branches, and selectNode then
            // selects them. After Escape the text is empty, so selectNode leaves the selection as
            // it was.
            public void keyReleased(KeyEvent e) {
                // Escape clears the search text
                if (e.getKeyChar() == KeyEvent.VK_ESCAPE) {
                    txtSearch.setText(null);
                }
                tree.updateTViewUI();
                tree.expandAll();
                selectNode();
            }
        });

        tree.addVisibleFilter(new VisibleFilter() {
            public boolean isVisible(Element element) {
                String text = txtSearch.getText();
                // Elements that are not DemoNodes always stay visible, and blank text shows
                // everything. Matching is a case-insensitive substring test on the untrimmed text,
                // so "chart " also needs the trailing space in the name.
                if (!(element instanceof DemoNode) || text == null || text.trim().equals("")) {
                    return true;
                }
                return element.getName().toLowerCase().indexOf(text.toLowerCase()) >= 0;
            }
        });

        // Deferred to the event queue so the focus request runs after construction finishes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                txtSearch.requestFocus();
            }
        });
    }

    /**
     * Sets "" rather than null, which the filter treats the same as blank, then scrolls back to
     * the last selected element so the current demo stays in view.
     */
    public void clearSearch() {
        txtSearch.setText("");
        tree.updateTViewUI();
        tree.expandAll();

        Element element = tree.getDataBox().getLastSelectedElement();
        if (element != null) {
            tree.ensureVisible(element);
        }
    }

    /**
     * Blank text returns without touching the selection. Otherwise every DemoNode the visible
     * filter keeps replaces the selection, including an empty list when nothing matches;
     * NavigateManager then opens the demo for exactly one match and shows the README for zero or
     * several.
     */
    public void selectNode() {
        String text = txtSearch.getText();
        if (text != null && !text.trim().equals("")) {
            text = text.trim().toLowerCase();
            List list = new ArrayList();
            for (Iterator it = box.iterator(DemoNode.class); it.hasNext();) {
                Element element = (Element) it.next();
                if (tree.isVisible(element)) {
                    list.add(element);
                }
            }

            box.getSelectionModel().setSelection(list);
        }
    }

    private JButton createExportImageButton() {
        JButton button = new JButton(TWaverUtil.getIcon("/demo/resource/images/exportImage.png"));
        button.setFocusPainted(false);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Exports whatever the right side holds, the README or the current demo.
                TWaverUtil.exportImage(rootSplit.getRightComponent());
            }
        });
        return button;
    }
}
