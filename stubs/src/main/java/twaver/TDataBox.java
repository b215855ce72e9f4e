// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.Dimension;
import java.awt.Point;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

/**
 * Ordered elements with ids. The tree is read from the elements' parent/children links:
 * a root is an element whose parent is not in the box.
 */
public class TDataBox {

    private static final int TOP = 0, UP = 1, DOWN = 2, BOTTOM = 3;
    private static final Random RANDOM = new Random();

    Object id;
    String name;
    String version;
    Map clientProperties = new LinkedHashMap();
    AlarmPropagator alarmPropagator = AlarmState.DEFAULT_PROPAGATOR;
    private AlarmModel alarmModel;
    private List elements = new ArrayList();
    private Map elementsByID = new HashMap();
    private DataBoxSelectionModel selectionModel = new DataBoxSelectionModel(this);
    private List boxListeners = new ArrayList();
    private List propertyListeners = new ArrayList();
    private UndoManager undoManager = new UndoManager();
    private boolean undoing;
    private CompoundEdit group;
    private PropertyChangeListener elementListener = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt) {
            recordChange(evt);
            for (Iterator it = new ArrayList(propertyListeners).iterator(); it.hasNext();) {
                ((PropertyChangeListener) it.next()).propertyChange(evt);
            }
        }
    };

    public TDataBox() {
    }

    public TDataBox(String name) {
        this.name = name;
    }

    public Object getID() {
        return id;
    }

    public void setID(Object id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Object getClientProperty(Object key) {
        return clientProperties.get(key);
    }

    public void putClientProperty(Object key, Object value) {
        if (value == null) {
            clientProperties.remove(key);
        } else {
            clientProperties.put(key, value);
        }
    }

    public void addElement(Element element) {
        if (element == null || elementsByID.containsKey(element.getID())) {
            return;
        }
        elements.add(element);
        elementsByID.put(element.getID(), element);
        BaseElement base = (BaseElement) element;
        base.box = this;
        base.addPropertyChangeListener(elementListener);
        record(element, null, null, element.getParent());
        fireBoxEvent(0, element);
    }

    public void addElements(List elements, Element parent) {
        for (Iterator it = elements.iterator(); it.hasNext();) {
            BaseElement element = (BaseElement) it.next();
            element.setParent(parent);
            addElement(element);
        }
    }

    public void addElementWithDescendant(Element element) {
        addElement(element);
        for (Iterator it = new ArrayList(element.getChildren()).iterator(); it.hasNext();) {
            addElementWithDescendant((Element) it.next());
        }
    }

    /** Removes the element and its descendants, children first; the element leaves its parent. */
    public void removeElement(Element element) {
        if (!contains(element)) {
            return;
        }
        boolean opened = openGroup();
        List removed = walk(Collections.singletonList(element), true);
        selectionModel.removeSelection(removed);
        for (int i = removed.size() - 1; i >= 0; i--) {
            BaseElement base = (BaseElement) removed.get(i);
            elements.remove(base);
            elementsByID.remove(base.getID());
            base.removePropertyChangeListener(elementListener);
            base.box = null;
            record(base, null, base.getParent(), null);
            fireBoxEvent(1, base);
        }
        ((BaseElement) element).setParent(null);
        closeGroup(opened);
    }

    public void removeSelectedElements() {
        boolean opened = openGroup();
        List selected = selectionModel.getAllSelectedElement();
        selectionModel.clearSelection();
        for (Iterator it = selected.iterator(); it.hasNext();) {
            removeElement((Element) it.next());
        }
        closeGroup(opened);
    }

    public void clear() {
        selectionModel.clearSelection();
        for (Iterator it = elements.iterator(); it.hasNext();) {
            BaseElement base = (BaseElement) it.next();
            base.removePropertyChangeListener(elementListener);
            base.box = null;
        }
        elements.clear();
        elementsByID.clear();
        fireBoxEvent(2, null);
    }

    public int size() {
        return elements.size();
    }

    boolean contains(Element element) {
        return element != null && elementsByID.get(element.getID()) == element;
    }

    public void selectAll() {
        selectionModel.setSelection(elements);
    }

    public Element getElementByID(Object id) {
        return (Element) elementsByID.get(id);
    }

    public Element getElementByName(String name) {
        for (Iterator it = elements.iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (name != null && name.equals(element.getName())) {
                return element;
            }
        }
        return null;
    }

    public Element getLastSelectedElement() {
        return selectionModel.lastElement();
    }

    public Element getRandomElement() {
        return elements.isEmpty() ? null : (Element) elements.get(RANDOM.nextInt(elements.size()));
    }

    public List getAllElements() {
        return new ArrayList(elements);
    }

    public List getElementsByType(Class type) {
        List result = new ArrayList();
        for (Iterator it = elements.iterator(); it.hasNext();) {
            Object element = it.next();
            if (type.isInstance(element)) {
                result.add(element);
            }
        }
        return result;
    }

    /** The links of the box joining the same two nodes as the given link, either way. */
    public List getBundledLinks(Link link) {
        List result = new ArrayList();
        for (Iterator it = getElementsByType(Link.class).iterator(); it.hasNext();) {
            Link other = (Link) it.next();
            if ((other.getFrom() == link.getFrom() && other.getTo() == link.getTo())
                    || (other.getFrom() == link.getTo() && other.getTo() == link.getFrom())) {
                result.add(other);
            }
        }
        return result;
    }

    public Iterator iterator() {
        return getAllElements().iterator();
    }

    public Iterator iterator(Class type) {
        return getElementsByType(type).iterator();
    }

    public Iterator iteratorReverse() {
        List list = getAllElements();
        Collections.reverse(list);
        return list.iterator();
    }

    public void iterator(ElementCallbackHandler handler) {
        iterate(getAllElements(), handler);
    }

    public void iteratorSelection(ElementCallbackHandler handler) {
        iterate(selectionModel.getAllSelectedElement(), handler);
    }

    private static void iterate(List list, ElementCallbackHandler handler) {
        for (Iterator it = list.iterator(); it.hasNext();) {
            if (!handler.processElement((Element) it.next())) {
                return;
            }
        }
    }

    /** Pre-order walk: each element comes before its children. */
    public Enumeration depthFirstEnumeration() {
        return Collections.enumeration(walk(roots(), true));
    }

    public Enumeration depthFirstEnumeration(Element root) {
        return root == null ? depthFirstEnumeration() : Collections.enumeration(walk(Collections.singletonList(root), true));
    }

    public Enumeration breadthFirstEnumeration() {
        return Collections.enumeration(walk(roots(), false));
    }

    public Enumeration breadthFirstEnumeration(Element root) {
        return root == null ? breadthFirstEnumeration() : Collections.enumeration(walk(Collections.singletonList(root), false));
    }

    private List walk(List start, boolean depthFirst) {
        List result = new ArrayList();
        LinkedList pending = new LinkedList(start);
        while (!pending.isEmpty()) {
            Element element = (Element) pending.removeFirst();
            result.add(element);
            List children = childrenInBox(element);
            if (depthFirst) {
                pending.addAll(0, children);
            } else {
                pending.addAll(children);
            }
        }
        return result;
    }

    private List roots() {
        List result = new ArrayList();
        for (Iterator it = elements.iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (!contains(element.getParent())) {
                result.add(element);
            }
        }
        return result;
    }

    private List childrenInBox(Element element) {
        List result = new ArrayList();
        for (Iterator it = element.getChildren().iterator(); it.hasNext();) {
            Element child = (Element) it.next();
            if (contains(child)) {
                result.add(child);
            }
        }
        return result;
    }

    public void moveSelectionToTop() {
        moveSelection(TOP);
    }

    public void moveSelectionToUp() {
        moveSelection(UP);
    }

    public void moveSelectionToDown() {
        moveSelection(DOWN);
    }

    public void moveSelectionToBottom() {
        moveSelection(BOTTOM);
    }

    public void moveToTop(Element element) {
        move(element, TOP);
    }

    public void moveToUp(Element element) {
        move(element, UP);
    }

    public void moveToDown(Element element) {
        move(element, DOWN);
    }

    public void moveToBottom(Element element) {
        move(element, BOTTOM);
    }

    /** Moves each selected element among its siblings, keeping the selected ones in their order. */
    private void moveSelection(int where) {
        List selected = new ArrayList();
        for (Iterator it = walk(roots(), true).iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (selectionModel.contains(element)) {
                selected.add(element);
            }
        }
        if (where == TOP || where == DOWN) {
            Collections.reverse(selected);
        }
        for (Iterator it = selected.iterator(); it.hasNext();) {
            move((Element) it.next(), where);
        }
    }

    /**
     * Reorders the element among its siblings in the box (a selected neighbour is not jumped
     * over) and fires "index" on it. The box order and the parent's children follow.
     */
    private void move(Element element, int where) {
        if (!contains(element)) {
            return;
        }
        Element parent = element.getParent();
        List siblings = contains(parent) ? childrenInBox(parent) : roots();
        int index = siblings.indexOf(element);
        int target = where == TOP ? 0 : where == UP ? index - 1 : where == DOWN ? index + 1 : siblings.size() - 1;
        if (target < 0 || target >= siblings.size() || target == index
                || ((where == UP || where == DOWN) && selectionModel.contains((Element) siblings.get(target))
                        && selectionModel.contains(element))) {
            return;
        }
        siblings.remove(index);
        siblings.add(target, element);
        reorder(elements, siblings);
        if (parent != null) {
            reorder(parent.getChildren(), siblings);
        }
        element.firePropertyChange("index", new Integer(index), new Integer(target));
    }

    /** The places in the list held by the given elements receive them in their new order. */
    private static void reorder(List list, List order) {
        Set members = new HashSet(order);
        int k = 0;
        for (int i = 0; i < list.size(); i++) {
            if (members.contains(list.get(i))) {
                list.set(i, order.get(k++));
            }
        }
    }

    public DataBoxSelectionModel getSelectionModel() {
        return selectionModel;
    }

    public AlarmModel getAlarmModel() {
        if (alarmModel == null) {
            alarmModel = new AlarmModel(this);
        }
        return alarmModel;
    }

    public void setAlarmPropagator(AlarmPropagator propagator) {
        alarmPropagator = propagator;
    }

    public UndoManager getUndoRedoManager() {
        return undoManager;
    }

    /** Moves, resizes (as "size") and renames are undoable, except for hosted followers. */
    private void recordChange(PropertyChangeEvent evt) {
        Element element = (Element) evt.getSource();
        String name = evt.getPropertyName();
        boolean hosted = element instanceof Follower && ((Follower) element).getHost() != null;
        if ("name".equals(name) || ("location".equals(name) && evt.getNewValue() instanceof Point && !hosted)) {
            record(element, name, evt.getOldValue(), evt.getNewValue());
        } else if (("width".equals(name) || "height".equals(name)) && element instanceof ResizableNode && !hosted) {
            Dimension size = new Dimension(element.getWidth(), element.getHeight());
            int old = ((Integer) evt.getOldValue()).intValue();
            Dimension oldSize = "width".equals(name) ? new Dimension(old, size.height) : new Dimension(size.width, old);
            record(element, "size", oldSize, size);
        }
    }

    private void record(Element element, String name, Object oldValue, Object newValue) {
        if (undoing) {
            return;
        }
        UndoableEdit edit = new ElementEdit(element, name, oldValue, newValue);
        if (group != null) {
            group.addEdit(edit);
        } else {
            undoManager.addEdit(edit);
        }
    }

    /** Edits recorded until the matching closeGroup make one undo step. */
    private boolean openGroup() {
        if (group != null) {
            return false;
        }
        group = new CompoundEdit();
        return true;
    }

    private void closeGroup(boolean opened) {
        if (opened) {
            group.end();
            undoManager.addEdit(group);
            group = null;
        }
    }

    /**
     * One step of the undo manager: a move, resize or rename (successive ones of one element
     * make one step), or the element entering or leaving the box (name null, value = parent).
     */
    private class ElementEdit extends AbstractUndoableEdit {

        private Element element;
        private String name;
        private Object oldValue, newValue;
        private boolean inBox;

        ElementEdit(Element element, String name, Object oldValue, Object newValue) {
            this.element = element;
            this.name = name;
            this.oldValue = oldValue;
            this.newValue = newValue;
            inBox = contains(element);
        }

        public boolean addEdit(UndoableEdit edit) {
            ElementEdit next = edit instanceof ElementEdit ? (ElementEdit) edit : null;
            if (name != null && next != null && next.element == element && name.equals(next.name)) {
                newValue = next.newValue;
                return true;
            }
            return false;
        }

        public void undo() {
            super.undo();
            apply(oldValue, !inBox);
        }

        public void redo() {
            super.redo();
            apply(newValue, inBox);
        }

        private void apply(Object value, boolean enter) {
            undoing = true;
            try {
                if (name == null && enter) {
                    addElement(element);
                    ((BaseElement) element).setParent((Element) value);
                } else if (name == null) {
                    removeElement(element);
                } else if ("name".equals(name)) {
                    element.setName((String) value);
                } else if ("location".equals(name)) {
                    element.setLocation(((Point) value).x, ((Point) value).y);
                } else {
                    ((ResizableNode) element).setSize(((Dimension) value).width, ((Dimension) value).height);
                }
            } finally {
                undoing = false;
            }
        }
    }

    public void addDataBoxListener(DataBoxListener listener) {
        boxListeners.add(listener);
    }

    private void fireBoxEvent(int type, Element element) {
        DataBoxEvent event = new DataBoxEvent(element);
        for (Iterator it = new ArrayList(boxListeners).iterator(); it.hasNext();) {
            DataBoxListener listener = (DataBoxListener) it.next();
            if (type == 0) {
                listener.elementAdded(event);
            } else if (type == 1) {
                listener.elementRemoved(event);
            } else {
                listener.elementsCleared(event);
            }
        }
    }

    /** Receives the property changes of every element in the box (source = the element). */
    public void addElementPropertyChangeListener(PropertyChangeListener listener) {
        propertyListeners.add(listener);
    }

    public DataBoxQuickFinder createClientPropertyFinder(final String key) {
        return new DataBoxQuickFinder(this, "CP:" + key) {
            Object valueOf(Element element) {
                return element.getClientProperty(key);
            }
        };
    }

    public DataBoxQuickFinder createUserPropertyFinder(final String key) {
        return new DataBoxQuickFinder(this, "UP:" + key) {
            Object valueOf(Element element) {
                return element.getUserProperty(key);
            }
        };
    }

    public DataBoxQuickFinder createJavaBeanFinder(final String propertyName) {
        return new DataBoxQuickFinder(this, propertyName) {
            Object valueOf(Element element) {
                try {
                    PropertyDescriptor[] descriptors = Introspector.getBeanInfo(element.getClass()).getPropertyDescriptors();
                    for (int i = 0; i < descriptors.length; i++) {
                        if (descriptors[i].getName().equals(propertyName) && descriptors[i].getReadMethod() != null) {
                            return descriptors[i].getReadMethod().invoke(element, new Object[0]);
                        }
                    }
                } catch (Exception ex) {
                    // not readable: the element is not indexed
                }
                return null;
            }
        };
    }

    public void parse(String url) throws IOException {
        DataBoxXML.parse(this, url, null);
    }

    public void parse(String url, Element parent) throws IOException {
        DataBoxXML.parse(this, url, parent);
    }

    public void parseXML(String xml) {
        DataBoxXML.parseXML(this, xml);
    }

    public String toXML() {
        return DataBoxXML.toXML(this);
    }

    public void output(String url, DataBoxOutputSetting setting) throws IOException {
        DataBoxXML.output(this, url, setting);
    }
}
