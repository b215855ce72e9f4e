// Stand-in for the outside component library, written from this project's calls.
package twaver.network;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.MouseInputListener;
import twaver.BTSAntenna;
import twaver.BaseElement;
import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.DataBoxOutputSetting;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.DataBoxSelectionModel;
import twaver.Dummy;
import twaver.EditableFilter;
import twaver.Element;
import twaver.Follower;
import twaver.Generator;
import twaver.Group;
import twaver.Link;
import twaver.MouseActionEvent;
import twaver.MovableFilter;
import twaver.PopupMenuGenerator;
import twaver.ResizableFilter;
import twaver.ResizableNode;
import twaver.ShapeNode;
import twaver.ShapeSubNetwork;
import twaver.SpringLayouter;
import twaver.TDataBox;
import twaver.TSubNetwork;
import twaver.VisibleFilter;
import twaver.network.action.CopyAction;
import twaver.network.action.PasteAction;
import twaver.network.background.Background;
import twaver.network.background.ColorBackground;
import twaver.network.background.ImageBackground;
import twaver.network.background.TextureBackground;
import twaver.network.inputhandler.DefaultInputHandler;
import twaver.network.inputhandler.InputAdapter;
import twaver.network.inputhandler.InputHandler;
import twaver.network.ui.Attachment;
import twaver.network.ui.ComponentAttachment;
import twaver.network.ui.ElementUI;
import twaver.network.ui.GroupUI;
import twaver.network.ui.LabelAttachment;
import twaver.network.ui.ResizableNodeUI;

/**
 * Plain network view: a toolbar and a scrolled canvas painting the visible elements of the current
 * subnetwork with their labels, alarms and attachments; mouse gestures select, move, resize and drill.
 */
public class TNetwork extends javax.swing.JPanel implements twaver.TView {

    private TDataBox box;
    private Canvas canvas = new Canvas();
    private JToolBar toolbar;
    private TSubNetwork currentSubNetwork;
    private double zoom = 1;
    private Background background = new ColorBackground(Color.WHITE);
    private Map uis = new HashMap();
    private List visibleFilters = new ArrayList();
    private List movableFilters = new ArrayList();
    private ResizableFilter resizableFilter;
    private EditableFilter labelEditableFilter;
    private List cushions = new ArrayList();
    private List paintListeners = new ArrayList();
    private List interactionListeners = new ArrayList();
    private List elementDoubleClickedListeners = new ArrayList();
    private List backgroundDoubleClickedListeners = new ArrayList();
    private PopupMenuGenerator popupMenuGenerator;
    private Gestures gestures = new Gestures();
    private InputHandler[] handlers = new InputHandler[] {gestures};
    private boolean ensureVisibleOnSelected;
    private boolean enableDelete;
    private boolean enableCopyPaste;
    private boolean enableUndoRedo;
    private boolean mouseWheelToZoom;
    private boolean transparentAreaSelectable;
    private boolean considerAttachment;
    private Overview overview = new Overview(this);
    private SpringLayouter springLayouter;
    private JTextField labelField = new JTextField();
    private Component fullScreenAttachment;
    private Container attachmentContainer;
    private String attachmentConstraint;
    private javax.swing.JWindow fullScreen;
    private Container normalParent;
    private Object normalConstraint;
    private MouseWheelListener wheelZoom = new MouseWheelListener() {
        public void mouseWheelMoved(MouseWheelEvent e) {
            setZoom(zoom * Math.pow(1.1, -e.getWheelRotation()));
        }
    };

    public TNetwork() {
        this(new TDataBox());
    }

    public TNetwork(TDataBox box) {
        super(new BorderLayout());
        this.box = box;
        add(new JScrollPane(canvas), BorderLayout.CENTER);
        setToolbarByName("default");
        movableFilters.add(new MovableFilter() {
            public boolean isMovable(Element element) {
                return !(element instanceof Follower) || ((Follower) element).getHost() == null;
            }
        });
        box.addDataBoxListener(new DataBoxListener() {
            public void elementAdded(DataBoxEvent event) {
                uiOf(event.getElement()).getAttachments();
                changed();
            }
            public void elementRemoved(DataBoxEvent event) {
                uis.remove(event.getElement());
                changed();
            }
            public void elementsCleared(DataBoxEvent event) {
                uis.clear();
                changed();
            }
        });
        box.addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                ElementUI ui = (ElementUI) uis.get(evt.getSource());
                if (ui != null) {
                    for (Iterator it = ui.getAttachments().iterator(); it.hasNext();) {
                        Object attachment = it.next();
                        if (attachment instanceof ComponentAttachment) {
                            ((ComponentAttachment) attachment).elementPropertyChange(evt);
                        }
                    }
                }
                changed();
            }
        });
        box.getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
            public void selectionChanged(DataBoxSelectionEvent e) {
                Element last = e.getBoxSelectionModel().lastElement();
                if (ensureVisibleOnSelected && last != null) {
                    ensureVisible(last);
                }
                canvas.repaint();
            }
        });
        canvas.setLayout(null);
        canvas.add(new CellRendererPane() {
            public void paintComponent(Graphics g, Component c, Container p, int x, int y, int w, int h, boolean validate) {
                super.paintComponent(g, c, p, x, y, w, h, validate);
                // keeps the stamp where it was painted (in logical units) instead of off screen
                c.setBounds(x, y, w, h);
            }
        });
        canvas.setFocusable(true);
        bindKeys();
    }

    private void changed() {
        canvas.revalidate();
        canvas.repaint();
    }

    public TDataBox getDataBox() {
        return box;
    }
    public DataBoxSelectionModel getSelectionModel() {
        return box.getSelectionModel();
    }
    public JComponent getCanvas() {
        return canvas;
    }
    public JToolBar getToolbar() {
        return toolbar;
    }
    public void setToolbar(JToolBar toolbar) {
        if (this.toolbar != null) {
            remove(this.toolbar);
        }
        this.toolbar = toolbar;
        if (toolbar != null) {
            add(toolbar, BorderLayout.NORTH);
        }
        revalidate();
    }
    public void setToolbarByName(String name) {
        setToolbar(NetworkToolBarFactory.getToolBar(name, this));
    }
    /**
     * The component is shown above the network while it is full screen (key from client property
     * "network.full.screen.keyboard").
     */
    public void setFullScreenAttachment(Component component, Container container, String constraint) {
        fullScreenAttachment = component;
        attachmentContainer = container;
        attachmentConstraint = constraint;
        container.add(component, constraint);
    }
    public Overview getDefaultOverview() {
        return overview;
    }
    public SpringLayouter getSpringLayouter() {
        if (springLayouter == null) {
            springLayouter = new SpringLayouter(this);
        }
        return springLayouter;
    }
    public double getZoom() {
        return zoom;
    }
    public void setZoom(double zoom) {
        this.zoom = Math.max(0.05, zoom);
        changed();
    }
    public Point getLogicalPoint(Point point) {
        return new Point((int) Math.floor(point.x / zoom), (int) Math.floor(point.y / zoom));
    }

    /**
     * Visible elements under the logical point, the top-most first.
     */
    public List getElementsLogicalAt(Point logicalPoint) {
        List result = new ArrayList();
        List elements = getVisibleElements();
        for (int i = elements.size() - 1; i >= 0; i--) {
            Element element = (Element) elements.get(i);
            if (uiOf(element).contains(logicalPoint.x, logicalPoint.y)) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * The top-most element whose body is under the point, else the one whose attachment is.
     */
    public Element getElementPhysicalAt(int x, int y) {
        Point p = getLogicalPoint(new Point(x, y));
        List elements = getElementsLogicalAt(p);
        if (!elements.isEmpty()) {
            return (Element) elements.get(0);
        }
        Attachment attachment = getAttachmentAt(p);
        return attachment == null ? null : attachment.getElementUI().getElement();
    }

    /**
     * Shown in the current subnetwork (collapsed groups hide their children), passing every visible filter;
     * a link needs both ends shown.
     */
    public boolean isVisible(Element element) {
        if (element instanceof Dummy || element == currentSubNetwork
                || element instanceof BaseElement && !((BaseElement) element).isVisible()) {
            return false;
        }
        for (Iterator it = visibleFilters.iterator(); it.hasNext();) {
            if (!((VisibleFilter) it.next()).isVisible(element)) {
                return false;
            }
        }
        if (element instanceof Link) {
            Link link = (Link) element;
            if (!link.isLinkBundleExpand() && box.getBundledLinks(link).indexOf(link) > 0) {
                return false;
            }
            return link.getFrom() != null && link.getTo() != null && isVisible(link.getFrom()) && isVisible(link.getTo());
        }
        for (Element parent = element.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof Group && !((Group) parent).isExpand()) {
                return false;
            }
            if (parent instanceof TSubNetwork) {
                return parent == currentSubNetwork;
            }
        }
        return currentSubNetwork == null;
    }

    /**
     * Groups and antennas first, then links, then the other elements, each kind in box order.
     */
    List getVisibleElements() {
        List groups = new ArrayList();
        List links = new ArrayList();
        List others = new ArrayList();
        for (Iterator it = box.iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (isVisible(element)) {
                (element instanceof Group || element instanceof BTSAntenna ? groups : element instanceof Link ? links : others).add(element);
            }
        }
        groups.addAll(links);
        groups.addAll(others);
        return groups;
    }

    /**
     * The element's UI: the class named by getUIClassID() built with (TNetwork, element), else the default.
     */
    ElementUI uiOf(Element element) {
        ElementUI ui = (ElementUI) uis.get(element);
        if (ui == null) {
            String id = element instanceof BaseElement ? ((BaseElement) element).getUIClassID() : null;
            if (id != null) {
                try {
                    ui = (ElementUI) Class.forName(id).getConstructors()[0].newInstance(new Object[] {this, element});
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (ui == null) {
                ui = element instanceof Group ? new GroupUI(this, (Group) element)
                        : element instanceof ResizableNode ? new ResizableNodeUI(this, (ResizableNode) element)
                        : new ElementUI(this, element);
            }
            uis.put(element, ui);
        }
        return ui;
    }

    public void ensureVisible(Element element) {
        Rectangle r = uiOf(element).getBounds();
        canvas.scrollRectToVisible(new Rectangle((int) (r.x * zoom), (int) (r.y * zoom),
                (int) (r.width * zoom) + 1, (int) (r.height * zoom) + 1));
    }

    /**
     * Edits the element's name in the label input field placed over the element.
     */
    public void startEditingAtElement(final Element element) {
        Rectangle r = uiOf(element).getBounds();
        labelField.setText(element.getName());
        labelField.setBounds((int) (r.x * zoom), (int) ((r.y + r.height) * zoom), Math.max(100, (int) (r.width * zoom)),
                labelField.getPreferredSize().height);
        for (int i = labelField.getActionListeners().length - 1; i >= 0; i--) {
            labelField.removeActionListener(labelField.getActionListeners()[i]);
        }
        labelField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                element.setName(labelField.getText());
                canvas.remove(labelField);
                canvas.repaint();
            }
        });
        canvas.add(labelField);
        labelField.requestFocusInWindow();
        labelField.selectAll();
    }
    public JTextField getElementLabelInputField() {
        return labelField;
    }

    /**
     * Stamps a component (a renderer) onto the canvas graphics.
     */
    public void paintComponent(Graphics2D g2d, Component component, int x, int y, int width, int height) {
        ((CellRendererPane) canvas.getComponent(0)).paintComponent(g2d, component, canvas, x, y, width, height, true);
    }

    public void doLayout(int layoutType) {
        doLayout(layoutType, false, null);
    }

    /**
     * 1 circular, 4 symmetric (the most linked node in the middle of the circle), else a tree by link distance: 2 down, 3 up, 5 east,
     * 6 west, 7 hierarchic (down). Considering attachments, the spacing grows by the most they stick out of a body.
     */
    public void doLayout(int layoutType, boolean animate, Runnable afterLayout) {
        List nodes = new ArrayList();
        for (Iterator it = getVisibleElements().iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (!(element instanceof Link) && isMovable(element)) {
                nodes.add(element);
            }
        }
        int n = nodes.size();
        int room = 0;
        for (int i = 0; considerAttachment && i < n; i++) {
            ElementUI ui = uiOf((Element) nodes.get(i));
            Rectangle body = ui.getBounds();
            Rectangle r = body;
            for (Iterator it = ui.getAttachments().iterator(); it.hasNext();) {
                Rectangle a = ((Attachment) it.next()).getBounds();
                r = a == null ? r : r.union(a);
            }
            room = Math.max(room, Math.max(r.width - body.width, r.height - body.height));
        }
        if (layoutType == 1 || layoutType == 4) {
            double radius = Math.max(150, n * (80 + room) / (2 * Math.PI));
            if (layoutType == 4 && n > 1) {
                Element hub = (Element) nodes.get(0);
                for (Iterator it = nodes.iterator(); it.hasNext();) {
                    Element node = (Element) it.next();
                    hub = linkCount(node) > linkCount(hub) ? node : hub;
                }
                nodes.remove(hub);
                hub.setCenterLocation(radius + 60, radius + 60);
                n--;
            }
            for (int i = 0; i < n; i++) {
                double a = 2 * Math.PI * i / n;
                ((Element) nodes.get(i)).setCenterLocation(radius + 60 + radius * Math.cos(a), radius + 60 + radius * Math.sin(a));
            }
        } else {
            Map levels = new HashMap();
            List order = new ArrayList();
            for (int i = 0; i < n; i++) {
                if (!levels.containsKey(nodes.get(i))) {
                    levels.put(nodes.get(i), new Integer(0));
                    order.add(nodes.get(i));
                    for (int j = order.size() - 1; j < order.size(); j++) {
                        Element element = (Element) order.get(j);
                        int level = ((Integer) levels.get(element)).intValue() + 1;
                        for (Iterator it = box.iterator(Link.class); it.hasNext();) {
                            Link link = (Link) it.next();
                            Element other = link.getFrom() == element ? link.getTo() : link.getTo() == element ? link.getFrom() : null;
                            if (nodes.contains(other) && !levels.containsKey(other)) {
                                levels.put(other, new Integer(level));
                                order.add(other);
                            }
                        }
                    }
                }
            }
            int[] counts = new int[n + 1];
            int deepest = 0;
            for (Iterator it = levels.values().iterator(); it.hasNext();) {
                deepest = Math.max(deepest, ((Integer) it.next()).intValue());
            }
            for (Iterator it = order.iterator(); it.hasNext();) {
                Element element = (Element) it.next();
                int level = ((Integer) levels.get(element)).intValue();
                int across = 60 + (90 + room) * counts[level]++;
                int along = 60 + (100 + room) * (layoutType == 3 || layoutType == 6 ? deepest - level : level);
                if (layoutType == 5 || layoutType == 6) {
                    element.setCenterLocation(along, across);
                } else {
                    element.setCenterLocation(across, along);
                }
            }
        }
        if (afterLayout != null) {
            afterLayout.run();
        }
    }

    private int linkCount(Element node) {
        int count = 0;
        for (Iterator it = box.iterator(Link.class); it.hasNext();) {
            Link link = (Link) it.next();
            count += link.getFrom() == node || link.getTo() == node ? 1 : 0;
        }
        return count;
    }

    /**
     * Scales the node positions so that they fit the visible part of the canvas.
     */
    public void layoutToOverview() {
        Rectangle bounds = getElementBounds();
        Rectangle view = canvas.getVisibleRect();
        if (bounds == null || bounds.width == 0 || bounds.height == 0) {
            return;
        }
        double sx = (view.width / zoom - 40) / bounds.width;
        double sy = (view.height / zoom - 40) / bounds.height;
        for (Iterator it = getVisibleElements().iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (!(element instanceof Link) && isMovable(element)) {
                element.setLocation(view.x + 20 + (int) ((element.getX() - bounds.x) * sx),
                        view.y + 20 + (int) ((element.getY() - bounds.y) * sy));
            }
        }
    }
    public void setConsiderAttachmentOnLayout(boolean b) {
        considerAttachment = b;
    }

    public void setBackground(Background background) {
        this.background = background;
        canvas.repaint();
    }
    /**
     * Background of the current subnetwork, or of the network at the top level.
     */
    public void setCurrentBackground(Background background) {
        if (currentSubNetwork instanceof ShapeSubNetwork) {
            ((ShapeSubNetwork) currentSubNetwork).setBackground(background);
        } else {
            setBackground(background);
        }
        canvas.repaint();
    }
    private Background getCurrentBackground() {
        if (currentSubNetwork instanceof ShapeSubNetwork) {
            ShapeSubNetwork subNetwork = (ShapeSubNetwork) currentSubNetwork;
            if (subNetwork.getBackground() != null) {
                return subNetwork.getBackground();
            }
            if (subNetwork.getImageBackground() != null) {
                subNetwork.setBackground(new ImageBackground(subNetwork.getImageBackground()));
                return subNetwork.getBackground();
            }
        }
        return background;
    }
    public void setColorBackground(Color color) {
        setBackground(new ColorBackground(color));
    }
    public void setImageBackground(String imageURL) {
        setBackground(new ImageBackground(imageURL));
    }
    public void setTextureBackground(String textureURL) {
        setBackground(new TextureBackground(textureURL));
    }

    public TSubNetwork getCurrentSubNetwork() {
        return currentSubNetwork;
    }
    public void setCurrentSubNetwork(TSubNetwork subNetwork) {
        currentSubNetwork = subNetwork;
        box.getSelectionModel().clearSelection();
        changed();
    }
    private TSubNetwork getParentSubNetwork() {
        for (Element parent = currentSubNetwork == null ? null : ((Element) currentSubNetwork).getParent(); parent != null;
                parent = parent.getParent()) {
            if (parent instanceof TSubNetwork) {
                return (TSubNetwork) parent;
            }
        }
        return null;
    }

    /**
     * Writes the box to a file in its XML form (the editors save at the top level, where that is the
     * current subnetwork's content).
     */
    public void saveCurrentSubNetwork(String fileName, boolean b1, boolean b2) throws IOException {
        // Both boolean arguments are ignored in this stub, unlike the library's network, which
        // takes them into account when saving.
        box.output(new File(fileName).toURI().toString(), new DataBoxOutputSetting());
    }

    public void setPopupMenuGenerator(PopupMenuGenerator generator) {
        popupMenuGenerator = generator;
    }
    public void setElementLabelGenerator(Generator generator) {
        putClientProperty(ElementUI.LABEL_GENERATOR, generator);
        canvas.repaint();
    }
    public void setAlarmLabelGenerator(Generator generator) {
        putClientProperty(ElementUI.ALARM_LABEL_GENERATOR, generator);
        canvas.repaint();
    }
    public void setElementLabelEditableFilter(EditableFilter filter) {
        labelEditableFilter = filter;
    }
    public void addVisibleFilter(VisibleFilter filter) {
        visibleFilters.add(filter);
        changed();
    }
    public void setMovableFilter(MovableFilter filter) {
        clearMovableFilters();
        addMovableFilter(filter);
    }
    public void addMovableFilter(MovableFilter filter) {
        if (filter != null) {
            movableFilters.add(filter);
        }
    }
    public void clearMovableFilters() {
        movableFilters.clear();
    }
    private boolean isMovable(Element element) {
        for (Iterator it = movableFilters.iterator(); it.hasNext();) {
            if (!((MovableFilter) it.next()).isMovable(element)) {
                return false;
            }
        }
        return !(element instanceof Link);
    }
    private boolean isResizable(Element element) {
        return element instanceof ResizableNode && (resizableFilter == null || resizableFilter.isResizable(element));
    }
    public void setResizableFilter(ResizableFilter filter) {
        resizableFilter = filter;
    }
    public void addInteractionListener(InteractionListener listener) {
        interactionListeners.add(listener);
    }
    public void fireInteraction(Object source, int type, MouseEvent e, Object userObject) {
        InteractionEvent event = new InteractionEvent(source, type, e, userObject);
        for (Iterator it = new ArrayList(interactionListeners).iterator(); it.hasNext();) {
            ((InteractionListener) it.next()).interactionPerformed(event);
        }
    }
    public void addCanvasCushion(CanvasCushion cushion) {
        cushions.add(cushion);
    }
    public void addCanvasPaintListener(CanvasPaintAdapter listener) {
        paintListeners.add(listener);
    }
    public void addElementDoubleClickedActionListener(ActionListener listener) {
        elementDoubleClickedListeners.add(listener);
    }
    public void addBackgroundDoubleClickedActionListener(ActionListener listener) {
        backgroundDoubleClickedListeners.add(listener);
    }
    private void fireAction(List listeners, Object source, MouseEvent e) {
        MouseActionEvent event = new MouseActionEvent(source, e);
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
            ((ActionListener) it.next()).actionPerformed(event);
        }
    }

    /**
     * Installs the mode's handlers; a DefaultInputHandler stands for the network's own gestures.
     */
    public void setInteractionMode(InteractionMode mode) {
        for (int i = 0; i < handlers.length; i++) {
            handlers[i].cleanup();
        }
        handlers = new InputHandler[mode.handlers.length];
        for (int i = 0; i < handlers.length; i++) {
            handlers[i] = mode.handlers[i] instanceof DefaultInputHandler ? gestures : mode.handlers[i];
            handlers[i].init();
        }
    }
    /**
     * The mode is ignored in this stub, unlike the library's network, where setting a selection
     * mode takes effect.
     */
    public void setSelectionMode(int mode) {
    }
    public void setEnsureVisibleOnSelected(boolean b) {
        ensureVisibleOnSelected = b;
    }
    /**
     * The flag is ignored in this stub, unlike the library's network, where it switches the
     * attachments' default action.
     */
    public void setEnableAttachmentDefaultAction(boolean b) {
    }
    public void setEnableDeleteWithKeyboard(boolean b) {
        enableDelete = b;
    }
    public void setEnableCopyPasteWithKeyboard(boolean b) {
        enableCopyPaste = b;
    }
    public void setEnableUndoRedoWithKeyboard(boolean b) {
        enableUndoRedo = b;
    }
    public boolean isEnableMouseWheelToZoom() {
        return mouseWheelToZoom;
    }
    public void setEnableMouseWheelToZoom(boolean b) {
        canvas.removeMouseWheelListener(wheelZoom);
        if (b) {
            canvas.addMouseWheelListener(wheelZoom);
        }
        mouseWheelToZoom = b;
    }
    public boolean isElementTransparentAreaSelectable() {
        return transparentAreaSelectable;
    }
    public void setElementTransparentAreaSelectable(boolean b) {
        transparentAreaSelectable = b;
    }
    public void setParallelLinkGap(int gap) {
        putClientProperty(ElementUI.LINK_GAP, new Integer(gap));
        canvas.repaint();
    }
    /**
     * The flag is ignored in this stub, unlike the library's network, where it changes how bundled
     * links are laid out.
     */
    public void setLinkBundleAlternate(boolean b) {
    }

    private Rectangle getElementBounds() {
        Rectangle bounds = null;
        for (Iterator it = getVisibleElements().iterator(); it.hasNext();) {
            Rectangle r = uiOf((Element) it.next()).getBounds();
            bounds = bounds == null ? r : bounds.union(r);
        }
        return bounds;
    }

    private void bindKeys() {
        bindKey("DELETE", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (enableDelete) {
                    box.removeSelectedElements();
                }
            }
        });
        bindKey("ctrl C", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (enableCopyPaste) {
                    new CopyAction(TNetwork.this).actionPerformed(e);
                }
            }
        });
        bindKey("ctrl V", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (enableCopyPaste) {
                    new PasteAction(TNetwork.this).actionPerformed(e);
                }
            }
        });
        bindKey("ctrl Z", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (enableUndoRedo && box.getUndoRedoManager().canUndo()) {
                    box.getUndoRedoManager().undo();
                }
            }
        });
        bindKey("ctrl Y", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (enableUndoRedo && box.getUndoRedoManager().canRedo()) {
                    box.getUndoRedoManager().redo();
                }
            }
        });
        bindKey("pressed F3", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if ("F3".equals(getClientProperty("network.full.screen.keyboard"))) {
                    toggleFullScreen();
                }
            }
        });
    }

    private void bindKey(String key, Action action) {
        canvas.getInputMap().put(KeyStroke.getKeyStroke(key), key);
        canvas.getActionMap().put(key, action);
    }

    /**
     * Moves the network (and its full screen attachment above it) into a screen-sized window and back.
     */
    private void toggleFullScreen() {
        if (fullScreen == null) {
            normalParent = getParent();
            normalConstraint = normalParent.getLayout() instanceof BorderLayout
                    ? ((BorderLayout) normalParent.getLayout()).getConstraints(this) : null;
            fullScreen = new javax.swing.JWindow(javax.swing.SwingUtilities.getWindowAncestor(this));
            fullScreen.getContentPane().add(this, BorderLayout.CENTER);
            if (fullScreenAttachment != null) {
                fullScreen.getContentPane().add(fullScreenAttachment, BorderLayout.NORTH);
            }
            fullScreen.setBounds(getGraphicsConfiguration().getBounds());
            fullScreen.setVisible(true);
        } else {
            normalParent.add(this, normalConstraint);
            if (fullScreenAttachment != null) {
                attachmentContainer.add(fullScreenAttachment, attachmentConstraint);
                attachmentContainer.validate();
            }
            fullScreen.dispose();
            fullScreen = null;
            normalParent.validate();
        }
        canvas.requestFocusInWindow();
    }

    /**
     * The drawing surface; mouse events go to the installed input handlers.
     */
    private class Canvas extends JComponent {

        Canvas() {
            MouseInputListener dispatcher = new MouseInputListener() {
                public void mouseClicked(MouseEvent e) {
                    for (int i = 0; i < handlers.length; i++) {
                        handlers[i].mouseClicked(e);
                    }
                }
                public void mousePressed(MouseEvent e) {
                    requestFocusInWindow();
                    for (int i = 0; i < handlers.length; i++) {
                        handlers[i].mousePressed(e);
                    }
                }
                public void mouseReleased(MouseEvent e) {
                    for (int i = 0; i < handlers.length; i++) {
                        handlers[i].mouseReleased(e);
                    }
                }
                public void mouseEntered(MouseEvent e) {
                }
                public void mouseExited(MouseEvent e) {
                }
                public void mouseDragged(MouseEvent e) {
                    for (int i = 0; i < handlers.length; i++) {
                        handlers[i].mouseDragged(e);
                    }
                }
                public void mouseMoved(MouseEvent e) {
                    for (int i = 0; i < handlers.length; i++) {
                        handlers[i].mouseMoved(e);
                    }
                }
            };
            addMouseListener(dispatcher);
            setToolTipText("");
            addMouseMotionListener(dispatcher);
        }

        public String getToolTipText(MouseEvent e) {
            Element element = getElementPhysicalAt(e.getX(), e.getY());
            return element instanceof BaseElement ? ((BaseElement) element).getToolTipText() : null;
        }

        public Dimension getPreferredSize() {
            Rectangle bounds = getElementBounds();
            return bounds == null ? new Dimension(100, 100)
                    : new Dimension((int) ((bounds.x + bounds.width + 50) * zoom), (int) ((bounds.y + bounds.height + 50) * zoom));
        }

        protected void paintComponent(Graphics g) {
            Rectangle visible = getVisibleRect();
            g.setColor(Color.WHITE);
            g.fillRect(visible.x, visible.y, visible.width, visible.height);
            getCurrentBackground().paint(g, zoom, visible);
            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.scale(zoom, zoom);
            for (Iterator it = cushions.iterator(); it.hasNext();) {
                Graphics2D cushion = (Graphics2D) g2d.create();
                cushion.clip(new Rectangle(getLogicalPoint(visible.getLocation()),
                        new Dimension((int) (visible.width / zoom) + 1, (int) (visible.height / zoom) + 1)));
                ((CanvasCushion) it.next()).paint(cushion);
                cushion.dispose();
            }
            List onTop = new ArrayList();
            for (Iterator it = getVisibleElements().iterator(); it.hasNext();) {
                ElementUI ui = uiOf((Element) it.next());
                ui.paint(g2d);
                for (Iterator a = ui.getAttachments().iterator(); a.hasNext();) {
                    Attachment attachment = (Attachment) a.next();
                    if (attachment instanceof ComponentAttachment && ((ComponentAttachment) attachment).isShownOnTop()) {
                        onTop.add(attachment);
                    } else {
                        attachment.paint(g2d);
                    }
                }
            }
            for (Iterator it = onTop.iterator(); it.hasNext();) {
                ((Attachment) it.next()).paint(g2d);
            }
            if (gestures.band != null) {
                g2d.setColor(Color.BLUE);
                g2d.draw(gestures.band);
            }
            for (Iterator it = paintListeners.iterator(); it.hasNext();) {
                ((CanvasPaintAdapter) it.next()).afterPaint(g2d);
            }
            g2d.dispose();
        }
    }

    /**
     * Top-most attachment under the logical point, the element label included.
     */
    private Attachment getAttachmentAt(Point p) {
        List elements = getVisibleElements();
        for (int i = elements.size() - 1; i >= 0; i--) {
            ElementUI ui = uiOf((Element) elements.get(i));
            List attachments = ui.getAttachments();
            for (int j = attachments.size() - 1; j >= 0; j--) {
                Rectangle b = ((Attachment) attachments.get(j)).getBounds();
                if (b != null && b.contains(p)) {
                    return (Attachment) attachments.get(j);
                }
            }
        }
        return null;
    }

    /**
     * The network's own gestures: click selects, drag moves the movable selection (event 2 per step, 3 at
     * the end), the corner handle resizes (event 5), a shape node point handle moves the point (event 9),
     * a drag on the background selects by rectangle, double click fires 15/16 and drills, right click pops
     * up the menu.
     */
    private class Gestures extends InputAdapter {

        private Point last;
        private ResizableNode resizing;
        private Element pointOwner;
        private int pointIndex;
        private boolean moved;
        private Point bandStart;
        private Rectangle band;

        public void mousePressed(MouseEvent e) {
            Point p = getLogicalPoint(e.getPoint());
            last = p;
            moved = false;
            resizing = null;
            pointOwner = null;
            bandStart = null;
            if (e.isPopupTrigger()) {
                popup(e);
                return;
            }
            for (Iterator it = box.getSelectionModel().selection(); it.hasNext();) {
                Element element = (Element) it.next();
                List points = uiOf(element).getPoints();
                for (int i = 0; i < points.size(); i++) {
                    if (((Point2D) points.get(i)).distance(p) <= 4) {
                        pointOwner = element;
                        pointIndex = i;
                        return;
                    }
                }
                Rectangle r = uiOf(element).getBounds();
                if (isResizable(element) && Math.abs(p.x - r.x - r.width) <= 4 && Math.abs(p.y - r.y - r.height) <= 4) {
                    resizing = (ResizableNode) element;
                    return;
                }
            }
            Element hit = getElementPhysicalAt(e.getX(), e.getY());
            if (hit == null) {
                if (!e.isControlDown()) {
                    box.getSelectionModel().clearSelection();
                }
                bandStart = p;
            } else if (e.isControlDown()) {
                box.getSelectionModel().appendSelection(hit);
            } else if (!hit.isSelected()) {
                box.getSelectionModel().setSelection(hit);
            }
        }

        public void mouseDragged(MouseEvent e) {
            if (last == null || javax.swing.SwingUtilities.isRightMouseButton(e)) {
                return;
            }
            Point p = getLogicalPoint(e.getPoint());
            int dx = p.x - last.x;
            int dy = p.y - last.y;
            last = p;
            if (bandStart != null) {
                band = new Rectangle(bandStart);
                band.add(p);
                canvas.repaint();
                return;
            } else if (pointOwner != null) {
                ((ShapeNode) pointOwner).setPoint(pointIndex, new Point2D.Double(p.x, p.y));
                ((ShapeNode) pointOwner).firePointsChange();
            } else if (resizing != null) {
                resizing.setSize(Math.max(4, resizing.getWidth() + dx), Math.max(4, resizing.getHeight() + dy));
            } else {
                List moving = new ArrayList();
                for (Iterator it = box.getSelectionModel().selection(); it.hasNext();) {
                    Element element = (Element) it.next();
                    if (isVisible(element) && isMovable(element)) {
                        addWithMembers(moving, element);
                    }
                }
                for (Iterator it = moving.iterator(); it.hasNext();) {
                    Element element = (Element) it.next();
                    if (!(element instanceof Follower && moving.contains(((Follower) element).getHost()))) {
                        element.setLocation(element.getX() + dx, element.getY() + dy);
                    }
                }
                if (moving.isEmpty()) {
                    return;
                }
                fireInteraction(box.getSelectionModel().lastElement(), 2, e, null);
            }
            moved = true;
        }

        private void addWithMembers(List moving, Element element) {
            if (!moving.contains(element) && !(element instanceof Link)) {
                moving.add(element);
                if (element instanceof Group && ((Group) element).isExpand()) {
                    for (Iterator it = element.getChildren().iterator(); it.hasNext();) {
                        addWithMembers(moving, (Element) it.next());
                    }
                }
            }
        }

        public void mouseReleased(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popup(e);
            } else if (band != null) {
                for (Iterator it = getVisibleElements().iterator(); it.hasNext();) {
                    Element element = (Element) it.next();
                    if (band.contains(uiOf(element).getBounds())) {
                        box.getSelectionModel().appendSelection(element);
                    }
                }
                band = null;
                canvas.repaint();
            } else if (moved && pointOwner != null) {
                fireInteraction(pointOwner, 9, e, new Integer(pointIndex));
            } else if (moved) {
                fireInteraction(resizing != null ? resizing : box.getSelectionModel().lastElement(), resizing != null ? 5 : 3, e, null);
            }
            moved = false;
            resizing = null;
        }

        public void mouseClicked(MouseEvent e) {
            if (!javax.swing.SwingUtilities.isLeftMouseButton(e) || e.getClickCount() > 2) {
                return;
            }
            Point p = getLogicalPoint(e.getPoint());
            Attachment attachment = getAttachmentAt(p);
            if (attachment != null) {
                attachment.performAction(e.getClickCount(), e);
                if (e.getClickCount() == 2) {
                    fireInteraction(attachment, 16, e, null);
                }
                canvas.repaint();
                Element element = attachment.getElementUI().getElement();
                if (!(attachment instanceof LabelAttachment)) {
                    return;
                } else if (e.getClickCount() == 2 && labelEditableFilter != null && labelEditableFilter.isEditable(element)) {
                    startEditingAtElement(element);
                    return;
                }
            }
            if (e.getClickCount() != 2) {
                return;
            }
            Element element = getElementPhysicalAt(e.getX(), e.getY());
            if (element != null) {
                fireInteraction(element, 15, e, null);
                fireAction(elementDoubleClickedListeners, element, e);
                if (element instanceof TSubNetwork) {
                    setCurrentSubNetwork((TSubNetwork) element);
                }
            } else {
                fireAction(backgroundDoubleClickedListeners, TNetwork.this, e);
                if (currentSubNetwork != null) {
                    setCurrentSubNetwork(getParentSubNetwork());
                }
            }
        }

        private void popup(MouseEvent e) {
            Element hit = getElementPhysicalAt(e.getX(), e.getY());
            if (hit != null && !hit.isSelected()) {
                box.getSelectionModel().setSelection(hit);
            }
            JPopupMenu menu = popupMenuGenerator == null ? null : popupMenuGenerator.generate(TNetwork.this, e);
            if (menu != null) {
                menu.show(canvas, e.getX(), e.getY());
            }
        }
    }
}
