/*
 * Shows the file system in a TTree whose folders get their children on a background thread the
 * first time the tree asks for them. The LazyLoader set in the constructor reads each
 * FileElement's loaded and leaf flags and calls loadChildren, which lists files off the event
 * thread, builds child elements, and then adds them to the box back on the event thread. A counter
 * of loads in progress makes the tree paint a translucent white veil while it is above zero. Three
 * check boxes choose whether plain files are shown, whether system icons are used, and whether
 * each directory is listed ahead of time to decide if it is a leaf.
 */
package demo.tree.file;

import demo.DemoPane;
import demo.DemoUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileSystemView;

import twaver.DataBoxSelectionAdapter;
import twaver.DataBoxSelectionEvent;
import twaver.Element;
import twaver.Generator;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.VisibleFilter;
import twaver.tree.LazyLoader;
import twaver.tree.TTree;
import twaver.tree.TTreeCellIcon;

public class FileTreeDemo extends DemoPane {

    /**
     * Short date and time format used for the last-modified value in the status line.
     */
    protected DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT,
                                            DateFormat.SHORT);

    protected FileSystemView fileSystemView = FileSystemView.getFileSystemView();

    protected TDataBox box                              = new TDataBox("File System Demo");

    protected JTextArea trace                           = DemoUtil.createColorTextArea();

    protected JLabel fileInfo                    = new JLabel(" "); 
    
    protected JCheckBox displayFileNode;

    protected JCheckBox displaySystemIcon;

    protected JCheckBox precheckChildren;

    /**
     * Icon path put on a node while its children load; the icon generator checks for this same
     * value to show the loading image.
     */
    private String loadingIcon                   = "/demo/tree/file/loading.gif";

    /**
     * Number of loads in progress; each load raises it before its thread starts and lowers it on
     * the event thread when finished.
     */
    private int counter                          = 0;

    private void increaseCounter()
    {
        counter++;
        tree.repaint();
    }

    private void decreaseCounter()
    {
        counter--;
        tree.repaint();
    }

    /**
     * White at alpha 128 of 255 over the visible area, so the tree shows through dimmed while
     * loading.
     */
    private void paintMirage(Graphics2D g)
    {
        g.setColor(new Color(255, 255, 255, 128));
        g.fill(tree.getVisibleRect());
    }

    /**
     * The veil is painted after the normal tree painting so it lies on top of the rows.
     */
    protected TTree tree = new TTree(box) {
        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            if (counter > 0)
            {
                paintMirage((Graphics2D) g);
            }
        }
    };

    /**
     * With Precheck Children on, a directory is listed now: one with entries is marked not loaded
     * and not a leaf so it can expand, while an empty one or a null listing makes it loaded and a
     * leaf, and a plain file is always loaded and a leaf. With it off, both flags keep their false
     * defaults.
     */
    private FileElement createElement(File file)
    {
        FileElement element = new FileElement(file);
        if (precheckChildren.isSelected())
        {
            if (file.isDirectory())
            {
                // Passing false turns off file hiding, so hidden entries are listed as well.
                File[] files = fileSystemView.getFiles(file, false);
                if (files != null && files.length > 0)
                {
                    element.setLoaded(false);
                    element.setLeaf(false);
                }
                else
                {
                    element.setLoaded(true);
                    element.setLeaf(true);
                }
            }
            else
            {
                element.setLoaded(true);
                element.setLeaf(true);
            }
        }

        element.setName(fileSystemView.getSystemDisplayName(file));
        Icon icon = fileSystemView.getSystemIcon(file);
        element.putElementTreeIcon(icon);
        trace.append("loading >> " + element.getName() + "\n");
            
        return element;
    }

    public void loadChildren(final FileElement element)
    {
        // The original icon URL is kept so it can be put back once loading ends.
        final String oldIconURL = element.getIconURL();
        element.setIcon(loadingIcon);
        // Listing and element creation run on a worker thread, so a slow directory does not block
        // the interface.
        Thread t = new Thread(new Runnable() {
            public void run()
            {
                File file = element.getFile();
                File[] files = fileSystemView.getFiles(file, false);
                final List children = new ArrayList();
                if (files != null && files.length > 0)
                {
                    for (int i = 0; i < files.length; i++)
                    {
                        children.add(createElement(files[i]));
                    }
                }
                // Adding the children, marking the element loaded, restoring its icon and lowering
                // the counter all happen on the event thread; setLoaded(true) stops the lazy
                // loader from loading this element again.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run()
                    {
                        box.addElements(children, element);
                        element.setLoaded(true);
                        element.setIcon(oldIconURL);
                        decreaseCounter();
                    }
                });
            }
        });
        // The counter rises before the thread starts, so it is already above zero when the
        // event-thread task lowers it.
        increaseCounter();
        t.start();
    }

    public FileTreeDemo()
    {
        fileInfo.setOpaque(true);

        fileInfo.setBackground(Color.BLACK);
        fileInfo.setForeground(Color.GREEN);


        JPanel panel = new JPanel(new BorderLayout());
        panel.add(createFilterPanel(), BorderLayout.NORTH);
        JScrollPane sp = new JScrollPane(tree);
        panel.add(sp, BorderLayout.CENTER);

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panel, new JScrollPane(trace));
        split.setDividerLocation(250);

        add(split, BorderLayout.CENTER);
        add(fileInfo, BorderLayout.SOUTH);



        // use the file system roots as the roots
        File[] files = fileSystemView.getRoots();
        for (int i = 0; i < files.length; i++)
        {
            FileElement element = createElement(files[i]);
            box.addElement(element);
        }

        tree.setRootVisible(false);

        tree.setLazyLoader(new LazyLoader() {
            public void load(Element element)
            {
                FileElement fileElement = (FileElement) element;
                loadChildren(fileElement);
            }

            public boolean isLoaded(Element element)
            {
                FileElement fileElement = (FileElement) element;
                return fileElement.isLoaded();
            }

            // With prechecking off every element is reported as a non-leaf, so each one can be
            // expanded until its children have been loaded.
            public boolean isLeaf(Element element)
            {
                if (precheckChildren.isSelected())
                {
                    FileElement fileElement = (FileElement) element;
                    return fileElement.isLeaf();
                }
                return false;
            }

        });

        box.getSelectionModel().addDataBoxSelectionListener(
                new DataBoxSelectionAdapter() {
                    public void selectionChanged(DataBoxSelectionEvent e)
                    {
                        // The status line changes only when exactly one element is selected and
                        // otherwise keeps its last text; for one selected folder it shows the
                        // absolute path, the system type description and the last-modified time.
                        if (box.getSelectionModel().size() == 1)
                        {
                            // Every element this class adds to the box comes from createElement,
                            // so the cast to FileElement holds for them.
                            FileElement element = (FileElement) box
                                    .getLastSelectedElement();
                            File file = element.getFile();
                            Date date = new Date(file.lastModified());
                            fileInfo.setText(" " + file.getAbsolutePath() + " "
                                + fileSystemView.getSystemTypeDescription(file) + " "
                                + dateFormat.format(date));
                        }
                    }
                });

        tree.setEnableAnimation(true);

        // The generator gives each element a cell icon whose getElementIcon decides the image
        // every time it is called.
        tree.setElementIconGenerator(new Generator() {

            public Object generate(final Object object)
            {
                return new TTreeCellIcon((Element) object, tree) {
                    protected Icon getElementIcon()
                    {
                        // Compared with == against loadingIcon, the value loadChildren sets while
                        // that element is loading.
                        if (this.element.getIconURL() == loadingIcon)
                        {
                            return TWaverUtil.getImageIcon(loadingIcon);
                        }
                        FileElement fileElement = (FileElement) this.element;
                        if (displaySystemIcon.isSelected())
                        {
                            return fileElement.getElementTreeIcon();
                        }
                        
                        String url;
                        // Without system icons, a folder shows an open or closed icon that follows
                        // its expanded state, and a file shows the leaf icon.
                        if (fileElement.getFile().isDirectory())
                        {
                            if (tree.isExpanded(this.element))
                            {
                                url = "/demo/tree/file/openIcon.gif";
                            }
                            else
                            {
                                url = "/demo/tree/file/closedIcon.gif";
                            }
                        }
                        else
                        {
                            url = "/demo/tree/file/leafIcon.gif";
                        }
                        return TWaverUtil.getImageIcon(url);
                    }
                };
            }

        });
    }

    private JPanel createFilterPanel()
    {
        JPanel panel = new JPanel(new GridLayout(3, 1));
        displayFileNode = new JCheckBox("Display File Node", true);
        displaySystemIcon = new JCheckBox("Display System Icon", true);
        precheckChildren = new JCheckBox("Precheck Children", true);
        panel.add(displaySystemIcon);
        panel.add(displayFileNode);
        panel.add(precheckChildren);

        // Refreshes the tree interface so the visible filter is applied again, then expands the
        // first row.
        displayFileNode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                tree.updateTViewUI();
                tree.expandRow(0);
            }
        });

        displaySystemIcon.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                // A repaint is enough here because the icon generator reads this check box each
                // time it paints.
                tree.repaint();
            }
        });

        // Hides plain files while Display File Node is off; directories stay visible in either
        // case.
        tree.addVisibleFilter(new VisibleFilter() {
            public boolean isVisible(Element element)
            {
                FileElement fileElement = (FileElement) element;
                File file = fileElement.getFile();
                if (!displayFileNode.isSelected() && !file.isDirectory())
                {
                    return false;
                }
                return true;
            }
        });
        return panel;
    }

}
