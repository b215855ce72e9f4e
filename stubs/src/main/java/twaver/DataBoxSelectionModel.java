// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The box's selection, in selection order; listeners are told at once after each change. */
public class DataBoxSelectionModel {

    private TDataBox box;
    private Set selection = new LinkedHashSet();
    private List listeners = new ArrayList();

    DataBoxSelectionModel(TDataBox box) {
        this.box = box;
    }

    public void addDataBoxSelectionListener(DataBoxSelectionListener listener) {
        listeners.add(listener);
    }

    public void setSelection(Element element) {
        setSelection(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public void setSelection(Collection elements) {
        change(new LinkedHashSet(), elements, true);
    }

    public void appendSelection(Element element) {
        change(new LinkedHashSet(selection), Collections.singletonList(element), true);
    }

    void removeSelection(Collection elements) {
        change(new LinkedHashSet(selection), elements, false);
    }

    public void clearSelection() {
        setSelection(Collections.EMPTY_LIST);
    }

    boolean contains(Element element) {
        return selection.contains(element);
    }

    public int size() {
        return selection.size();
    }

    public boolean isEmpty() {
        return selection.isEmpty();
    }

    public Iterator selection() {
        return getAllSelectedElement().iterator();
    }

    public List getAllSelectedElement() {
        return new ArrayList(selection);
    }

    public Element lastElement() {
        Element last = null;
        for (Iterator it = selection.iterator(); it.hasNext();) {
            last = (Element) it.next();
        }
        return last;
    }

    private void change(Set result, Collection elements, boolean add) {
        for (Iterator it = elements.iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            if (!add) {
                result.remove(element);
            } else if (box.contains(element)) {
                result.add(element);
            }
        }
        if (result.equals(selection)) {
            return;
        }
        Set old = selection;
        selection = result;
        for (Iterator it = old.iterator(); it.hasNext();) {
            BaseElement element = (BaseElement) it.next();
            if (!result.contains(element)) {
                element.updateSelected(false);
            }
        }
        for (Iterator it = result.iterator(); it.hasNext();) {
            BaseElement element = (BaseElement) it.next();
            if (!old.contains(element)) {
                element.updateSelected(true);
            }
        }
        DataBoxSelectionEvent event = new DataBoxSelectionEvent(this);
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
            ((DataBoxSelectionListener) it.next()).selectionChanged(event);
        }
    }
}
