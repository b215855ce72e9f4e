// Stand-in for the outside component library, written from this project's calls.
package twaver.tree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import twaver.AlarmSeverity;
import twaver.BaseElement;
import twaver.CheckableFilter;
import twaver.ChildrenSortableFilter;
import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.EditableFilter;
import twaver.Element;
import twaver.ElementLabelEditor;
import twaver.Generator;
import twaver.MouseActionEvent;
import twaver.PopupMenuGenerator;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.VisibleFilter;

public class TTree extends javax.swing.JTree implements twaver.TView {

    private TDataBox box;
    private Element rootElement;
    private Map nodes = new HashMap();
    private List visibleFilters = new ArrayList();
    private List doubleClickListeners = new ArrayList();
    private List clickListeners = new ArrayList();
    private Set loadRequested = new HashSet();
    private Comparator sortComparator;
    private ChildrenSortableFilter childrenSortableFilter;
    private boolean updateSortOnPropertyChanged;
    LazyLoader lazyLoader;
    private Generator labelGenerator, iconGenerator, toolTipGenerator;
    private EditableFilter labelEditableFilter;
    private ElementLabelEditor labelEditor;
    private boolean dataBoxLabelEditable = true;
    private boolean elementDraggable;
    private boolean ensureVisibleOnSelected;
    private PopupMenuGenerator popupMenuGenerator;
    private CheckableFilter checkableFilter;
    private int selectionMode;
    private int uncheckableStyle = 1;
    private boolean tristate, checkedWhenNotSpecified, iconVisible = true, paintSelectedWhenChecked;
    private boolean adjusting;
    private Element dragged;
    private JCheckBox checkBox = new JCheckBox();
    private JPanel checkPanel = new JPanel(new BorderLayout());
    private Icon blankIcon;

    public TTree(TDataBox box) {
        this.box = box;
        setModel(new DefaultTreeModel(null) {
            public void valueForPathChanged(TreePath path, Object value) {
                Object node = path.getLastPathComponent();
                if (node instanceof ElementNode) {
                    Element element = ((ElementNode) node).getElement();
                    if (labelEditor != null) {
                        labelEditor.setLabel(element, (String) value);
                    } else {
                        element.setName((String) value);
                    }
                } else {
                    TTree.this.box.setName((String) value);
                }
                nodeChanged((TreeNode) node);
            }
        });
        Icon checkIcon = UIManager.getIcon("CheckBox.icon");
        blankIcon = new ImageIcon(new BufferedImage(checkIcon.getIconWidth(), checkIcon.getIconHeight(),
                BufferedImage.TYPE_INT_ARGB));
        checkBox.setOpaque(false);
        checkPanel.setOpaque(false);
        checkPanel.add(checkBox, BorderLayout.WEST);
        setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                    boolean leaf, int row, boolean hasFocus) {
                Element element = value instanceof ElementNode ? ((ElementNode) value).getElement() : null;
                boolean checked = selectionMode != 0 && element != null && element.isSelected();
                super.getTreeCellRendererComponent(tree, value, sel || (checked && paintSelectedWhenChecked),
                        expanded, leaf, row, hasFocus);
                if (element == null) {
                    return this;
                }
                setText(labelGenerator == null ? element.getName() : (String) labelGenerator.generate(element));
                Icon icon = iconGenerator == null ? elementIcon(element) : (Icon) iconGenerator.generate(element);
                if (icon != null || !iconVisible) {
                    setIcon(iconVisible ? icon : null);
                }
                setToolTipText(toolTipGenerator == null ? null : (String) toolTipGenerator.generate(element));
                AlarmSeverity severity = element.getAlarmState().getHighestNewAlarmSeverity();
                setOpaque(severity != null && !sel);
                setBackground(severity == null ? null : severity.getColor());
                prepareRenderer(this, element);
                return selectionMode == 0 ? (Component) this : checkCell(element, this);
            }
        });
        rebuild();

        box.addDataBoxListener(new DataBoxListener() {
            public void elementAdded(DataBoxEvent event) {
                if (!insert(event.getElement())) {
                    rebuild();
                }
            }
            public void elementRemoved(DataBoxEvent event) {
                if (!remove(event.getElement())) {
                    rebuild();
                }
            }
            public void elementsCleared(DataBoxEvent event) {
                rebuild();
            }
        });
        box.addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                ElementNode node = (ElementNode) nodes.get(evt.getSource());
                String name = evt.getPropertyName();
                boolean resort = node != null && updateSortOnPropertyChanged
                        && outOfOrder((DefaultMutableTreeNode) node.getParent());
                if ("parent".equals(name) || "index".equals(name) || resort) {
                    rebuild();
                } else if (node != null) {
                    ((DefaultTreeModel) getModel()).nodeChanged(node);
                }
            }
        });
        box.getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
            public void selectionChanged(DataBoxSelectionEvent e) {
                if (selectionMode == 0) {
                    syncSelectionFromBox();
                } else {
                    repaint();
                }
            }
        });
        addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                if (adjusting || selectionMode != 0) {
                    return;
                }
                List list = new ArrayList();
                TreePath[] paths = getSelectionPaths();
                for (int i = 0; paths != null && i < paths.length; i++) {
                    if (paths[i].getLastPathComponent() instanceof ElementNode) {
                        list.add(((ElementNode) paths[i].getLastPathComponent()).getElement());
                    }
                }
                adjusting = true;
                TTree.this.box.getSelectionModel().setSelection(list);
                adjusting = false;
            }
        });
        addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillExpand(TreeExpansionEvent event) {
                Object node = event.getPath().getLastPathComponent();
                if (!adjusting && lazyLoader != null && node instanceof ElementNode) {
                    Element element = ((ElementNode) node).getElement();
                    if (!lazyLoader.isLoaded(element) && loadRequested.add(element)) {
                        lazyLoader.load(element);
                    }
                }
            }
            public void treeWillCollapse(TreeExpansionEvent event) {
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                TreePath path = getPathForLocation(e.getX(), e.getY());
                Element element = elementOf(path);
                dragged = elementDraggable && SwingUtilities.isLeftMouseButton(e) ? element : null;
                if (selectionMode != 0 && element != null && SwingUtilities.isLeftMouseButton(e)
                        && e.getX() < getPathBounds(path).x + checkBox.getPreferredSize().width
                        && isCheckable(element)) {
                    toggleCheck(element);
                }
                showPopup(e, path);
            }
            public void mouseReleased(MouseEvent e) {
                TreePath path = getPathForLocation(e.getX(), e.getY());
                if (dragged != null && path != null) {
                    dropOn(path.getLastPathComponent());
                }
                dragged = null;
                showPopup(e, path);
            }
            public void mouseClicked(MouseEvent e) {
                TreePath path = getPathForLocation(e.getX(), e.getY());
                if (path == null) {
                    return;
                }
                fire(clickListeners, path.getLastPathComponent(), e);
                if (e.getClickCount() == 2 && path.getLastPathComponent() instanceof ElementNode) {
                    fire(doubleClickListeners, path.getLastPathComponent(), e);
                }
            }
        });
    }

    private Element elementOf(TreePath path) {
        return path != null && path.getLastPathComponent() instanceof ElementNode
                ? ((ElementNode) path.getLastPathComponent()).getElement() : null;
    }

    Icon elementIcon(Element element) {
        if (element instanceof BaseElement && ((BaseElement) element).getElementTreeIcon() != null) {
            return ((BaseElement) element).getElementTreeIcon();
        }
        return element.getIcon() == null ? null : TWaverUtil.getIcon(element.getIcon());
    }

    private void fire(List listeners, Object source, MouseEvent e) {
        for (int i = 0; i < listeners.size(); i++) {
            ((ActionListener) listeners.get(i)).actionPerformed(new MouseActionEvent(source, e));
        }
    }

    private void showPopup(MouseEvent e, TreePath path) {
        if (!e.isPopupTrigger() || popupMenuGenerator == null) {
            return;
        }
        if (path != null && !isPathSelected(path)) {
            setSelectionPath(path);
        }
        JPopupMenu menu = popupMenuGenerator.generate(this, e);
        if (menu != null) {
            menu.show(this, e.getX(), e.getY());
        }
    }

    private void dropOn(Object target) {
        Element parent = target instanceof ElementNode ? ((ElementNode) target).getElement() : null;
        for (Element e = parent; e != null; e = e.getParent()) {
            if (e == dragged) {
                return;
            }
        }
        if (dragged.getParent() != parent && dragged instanceof BaseElement) {
            ((BaseElement) dragged).setParent(parent);
        }
    }

    /**
     * Builds the nodes again from the box, keeping the expanded rows and the selection.
     */
    private void rebuild() {
        List expanded = new ArrayList();
        DefaultTreeModel model = (DefaultTreeModel) getModel();
        if (model.getRoot() != null) {
            Enumeration en = getExpandedDescendants(new TreePath(model.getRoot()));
            while (en != null && en.hasMoreElements()) {
                Object node = ((TreePath) en.nextElement()).getLastPathComponent();
                expanded.add(node instanceof ElementNode ? ((ElementNode) node).getElement() : null);
            }
        }
        Map children = new HashMap();
        for (Iterator it = box.iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            Element parent = element.getParent();
            if (parent != null && box.getElementByID(parent.getID()) != parent) {
                parent = null;
            }
            List list = (List) children.get(parent);
            if (list == null) {
                list = new ArrayList();
                children.put(parent, list);
            }
            list.add(element);
        }
        nodes.clear();
        DefaultMutableTreeNode root = rootElement == null ? (DefaultMutableTreeNode) new DataBoxNode(box)
                : new ElementNode(rootElement, this);
        addChildren(root, rootElement, children);
        adjusting = true;
        model.setRoot(root);
        for (int i = 0; i < expanded.size(); i++) {
            Object node = expanded.get(i) == null ? root : nodes.get(expanded.get(i));
            if (node != null) {
                expandPath(new TreePath(((DefaultMutableTreeNode) node).getPath()));
            }
        }
        adjusting = false;
        syncSelectionFromBox();
    }

    /**
     * Adds the node of a new childless element in place, if its parent's node is known; the
     * element is last of its siblings in box order.
     */
    private boolean insert(Element element) {
        Element parent = element.getParent();
        boolean parentInBox = parent != null && box.getElementByID(parent.getID()) == parent;
        DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) (parentInBox ? nodes.get(parent)
                : rootElement == null ? getModel().getRoot() : null);
        if (parentNode == null || !element.getChildren().isEmpty()) {
            return false;
        }
        if (isVisible(element)) {
            int index = parentNode.getChildCount();
            while (isSorted(parentInBox ? parent : null) && index > 0 && sortComparator.compare(
                    ((ElementNode) parentNode.getChildAt(index - 1)).getElement(), element) > 0) {
                index--;
            }
            ElementNode node = new ElementNode(element, this);
            nodes.put(element, node);
            adjusting = true;
            ((DefaultTreeModel) getModel()).insertNodeInto(node, parentNode, index);
            if (parentNode.isRoot() && parentNode.getChildCount() == 1) {
                expandRoot();
            }
            adjusting = false;
        }
        return true;
    }

    private boolean remove(Element element) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.get(element);
        if (node != null && node.getParent() == null) {
            return false;
        }
        if (node != null) {
            for (Enumeration en = node.breadthFirstEnumeration(); en.hasMoreElements();) {
                nodes.remove(((DefaultMutableTreeNode) en.nextElement()).getUserObject());
            }
            adjusting = true;
            ((DefaultTreeModel) getModel()).removeNodeFromParent(node);
            adjusting = false;
        }
        return true;
    }

    private void addChildren(DefaultMutableTreeNode node, Element parent, Map children) {
        if (parent != null) {
            nodes.put(parent, node);
        }
        List list = (List) children.get(parent);
        if (list == null) {
            return;
        }
        if (isSorted(parent)) {
            Collections.sort(list, sortComparator);
        }
        for (int i = 0; i < list.size(); i++) {
            Element child = (Element) list.get(i);
            if (isVisible(child)) {
                ElementNode childNode = new ElementNode(child, this);
                node.add(childNode);
                addChildren(childNode, child, children);
            }
        }
    }

    private boolean isSorted(Element parent) {
        return sortComparator != null
                && (childrenSortableFilter == null || childrenSortableFilter.isChildrenSortable(parent));
    }

    private boolean outOfOrder(DefaultMutableTreeNode parent) {
        Element element = parent instanceof ElementNode ? ((ElementNode) parent).getElement() : null;
        for (int i = 1; parent != null && isSorted(element) && i < parent.getChildCount(); i++) {
            if (sortComparator.compare(((ElementNode) parent.getChildAt(i - 1)).getElement(),
                    ((ElementNode) parent.getChildAt(i)).getElement()) > 0) {
                return true;
            }
        }
        return false;
    }

    private void syncSelectionFromBox() {
        if (adjusting || selectionMode != 0) {
            return;
        }
        List paths = new ArrayList();
        for (Iterator it = box.getSelectionModel().selection(); it.hasNext();) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.get(it.next());
            if (node != null) {
                paths.add(new TreePath(node.getPath()));
            }
        }
        adjusting = true;
        setSelectionPaths((TreePath[]) paths.toArray(new TreePath[paths.size()]));
        adjusting = false;
        Element last = box.getSelectionModel().lastElement();
        if (ensureVisibleOnSelected && last != null) {
            ensureVisible(last);
        }
    }

    private boolean isCheckable(Element element) {
        return checkableFilter == null || checkableFilter.isCheckable(element);
    }

    private Component checkCell(Element element, Component label) {
        boolean checkable = isCheckable(element);
        if (!checkable && uncheckableStyle == 1) {
            return label;
        }
        checkBox.setIcon(!checkable && uncheckableStyle == 2 ? blankIcon : null);
        checkBox.setEnabled(checkable);
        checkBox.setSelected(element.isSelected());
        boolean partial = tristate && !element.isSelected() && hasCheckedDescendant(element);
        checkBox.getModel().setArmed(partial);
        checkBox.getModel().setPressed(partial);
        checkPanel.add(label, BorderLayout.CENTER);
        return checkPanel;
    }

    private boolean hasCheckedDescendant(Element element) {
        for (int i = 0; i < element.getChildren().size(); i++) {
            Element child = (Element) element.getChildren().get(i);
            if (child.isSelected() || hasCheckedDescendant(child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks or unchecks an element in the box selection, with its children (mode 2), descendants
     * (mode 3), and ancestors that end up fully checked or not (mode 4).
     */
    private void toggleCheck(Element element) {
        boolean check = !element.isSelected();
        List selection = new ArrayList(box.getSelectionModel().getAllSelectedElement());
        List targets = new ArrayList();
        targets.add(element);
        if (selectionMode >= 2) {
            collect(element, targets, selectionMode >= 3);
        }
        for (int i = 0; i < targets.size(); i++) {
            Element target = (Element) targets.get(i);
            if (target == element || isCheckable(target) || checkedWhenNotSpecified) {
                selection.remove(target);
                if (check) {
                    selection.add(target);
                }
            }
        }
        for (Element parent = element.getParent(); selectionMode == 4 && parent != null; parent = parent.getParent()) {
            if (isCheckable(parent) || checkedWhenNotSpecified) {
                selection.remove(parent);
                if (selection.containsAll(parent.getChildren())) {
                    selection.add(parent);
                }
            }
        }
        box.getSelectionModel().setSelection(selection);
    }

    private void collect(Element element, List list, boolean deep) {
        for (int i = 0; i < element.getChildren().size(); i++) {
            Element child = (Element) element.getChildren().get(i);
            list.add(child);
            if (deep) {
                collect(child, list, true);
            }
        }
    }

    private void refreshNodes() {
        for (Iterator it = nodes.values().iterator(); it.hasNext();) {
            ((DefaultTreeModel) getModel()).nodeChanged((TreeNode) it.next());
        }
        repaint();
    }

    private TreePath pathOf(Element element) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.get(element);
        return node == null ? null : new TreePath(node.getPath());
    }

    private void expandOrCollapse(TreePath path, boolean expand) {
        if (path == null) {
            return;
        }
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
        Enumeration en = expand ? node.breadthFirstEnumeration() : node.depthFirstEnumeration();
        while (en.hasMoreElements()) {
            TreePath p = new TreePath(((DefaultMutableTreeNode) en.nextElement()).getPath());
            if (expand) {
                expandPath(p);
            } else {
                collapsePath(p);
            }
        }
    }

    /**
     * Without the root row, the top rows get handles so they can still be expanded.
     */
    public void setRootVisible(boolean rootVisible) {
        super.setRootVisible(rootVisible);
        setShowsRootHandles(!rootVisible);
    }

    public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row,
            boolean hasFocus) {
        String text = value instanceof ElementNode ? ((ElementNode) value).getElement().getName()
                : value instanceof DataBoxNode ? box.getName()
                : super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
        return text == null ? "" : text;
    }

    public boolean isPathEditable(TreePath path) {
        Element element = elementOf(path);
        return isEditable() && (element == null ? dataBoxLabelEditable
                : labelEditableFilter != null && labelEditableFilter.isEditable(element));
    }

    public TDataBox getDataBox() {
        return box;
    }
    public void updateTViewUI() {
        rebuild();
        refreshNodes();
    }
    public void expandAll() {
        expandOrCollapse(new TreePath(getModel().getRoot()), true);
    }
    public void expandAll(Element element) {
        expandOrCollapse(pathOf(element), true);
    }
    public void collapseAll() {
        expandOrCollapse(new TreePath(getModel().getRoot()), false);
    }
    public void collapseAll(Element element) {
        expandOrCollapse(pathOf(element), false);
    }
    public void expandRoot() {
        expandPath(new TreePath(getModel().getRoot()));
    }
    public boolean isExpanded(Element element) {
        TreePath path = pathOf(element);
        return path != null && isExpanded(path);
    }
    public boolean isVisible(Element element) {
        for (int i = 0; i < visibleFilters.size(); i++) {
            if (!((VisibleFilter) visibleFilters.get(i)).isVisible(element)) {
                return false;
            }
        }
        return true;
    }
    public void ensureVisible(Element element) {
        TreePath path = pathOf(element);
        if (path != null) {
            makeVisible(path);
            Rectangle bounds = getPathBounds(path);
            if (bounds != null) {
                scrollRectToVisible(bounds);
            }
        }
    }
    public void setEnsureVisibleOnSelected(boolean b) {
        ensureVisibleOnSelected = b;
    }
    public TreeNode getRootNode() {
        return (TreeNode) getModel().getRoot();
    }
    public void setRootElement(Element element) {
        rootElement = element;
        rebuild();
    }
    public void prepareRenderer(JLabel renderer, Element element) {
    }
    public void setElementLabelGenerator(Generator generator) {
        labelGenerator = generator;
        refreshNodes();
    }
    public void setElementIconGenerator(Generator generator) {
        iconGenerator = generator;
        refreshNodes();
    }
    public void setElementToolTipTextGenerator(Generator generator) {
        toolTipGenerator = generator;
        ToolTipManager.sharedInstance().registerComponent(this);
    }
    public void setElementLabelEditableFilter(EditableFilter filter) {
        labelEditableFilter = filter;
        setEditable(filter != null);
    }
    public void setElementLabelEditor(ElementLabelEditor editor) {
        labelEditor = editor;
    }
    public void setDataBoxLabelEditable(boolean b) {
        dataBoxLabelEditable = b;
    }
    public void setElementDraggable(boolean b) {
        elementDraggable = b;
    }
    public void addVisibleFilter(VisibleFilter filter) {
        visibleFilters.add(filter);
        rebuild();
    }
    public void setCheckableFilter(CheckableFilter filter) {
        checkableFilter = filter;
        refreshNodes();
    }
    public void setChildrenSortableFilter(ChildrenSortableFilter filter) {
        childrenSortableFilter = filter;
        rebuild();
    }
    public Comparator getSortComparator() {
        return sortComparator;
    }
    public void setSortComparator(Comparator comparator) {
        sortComparator = comparator;
        rebuild();
    }
    public void setUpdateSortOnPropertyChanged(boolean b) {
        updateSortOnPropertyChanged = b;
    }
    public void setLazyLoader(LazyLoader loader) {
        lazyLoader = loader;
        rebuild();
    }
    public void setPopupMenuGenerator(PopupMenuGenerator generator) {
        popupMenuGenerator = generator;
    }
    public void addElementNodeDoubleClickedActionListener(ActionListener listener) {
        doubleClickListeners.add(listener);
    }
    public void addTreeNodeClickedActionListener(ActionListener listener) {
        clickListeners.add(listener);
    }
    public void setEnableAnimation(boolean b) {
    }
    public void setTTreeSelectionMode(int mode) {
        selectionMode = mode;
        adjusting = true;
        clearSelection();
        adjusting = false;
        refreshNodes();
    }
    public int getUncheckableStyle() {
        return uncheckableStyle;
    }
    public void setUncheckableStyle(int style) {
        uncheckableStyle = style;
        refreshNodes();
    }
    public boolean isEnableTristateCheckBox() {
        return tristate;
    }
    public void setEnableTristateCheckBox(boolean b) {
        tristate = b;
        repaint();
    }
    public boolean isCheckedWhenNotSpecified() {
        return checkedWhenNotSpecified;
    }
    public void setCheckedWhenNotSpecified(boolean b) {
        checkedWhenNotSpecified = b;
    }
    public boolean isIconVisible() {
        return iconVisible;
    }
    public void setIconVisible(boolean b) {
        iconVisible = b;
        refreshNodes();
    }
    public boolean isPaintSelectedStateWhenChecked() {
        return paintSelectedWhenChecked;
    }
    public void setPaintSelectedStateWhenChecked(boolean b) {
        paintSelectedWhenChecked = b;
        repaint();
    }
    public void setCollapsedIcon(Icon icon) {
        ((BasicTreeUI) getUI()).setCollapsedIcon(icon);
    }
    public void setExpandedIcon(Icon icon) {
        ((BasicTreeUI) getUI()).setExpandedIcon(icon);
    }
}
