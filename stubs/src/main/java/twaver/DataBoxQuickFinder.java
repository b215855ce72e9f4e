// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Index of the box's elements by one property value, kept current through the box's
 * element and property events.
 */
public abstract class DataBoxQuickFinder {

    private Map index = new HashMap();
    private Map values = new HashMap();

    DataBoxQuickFinder(TDataBox box, final String propertyName) {
        for (Iterator it = box.iterator(); it.hasNext();) {
            update((Element) it.next(), true);
        }
        box.addDataBoxListener(new DataBoxListener() {
            public void elementAdded(DataBoxEvent event) {
                update(event.getElement(), true);
            }

            public void elementRemoved(DataBoxEvent event) {
                update(event.getElement(), false);
            }

            public void elementsCleared(DataBoxEvent event) {
                index.clear();
                values.clear();
            }
        });
        box.addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (propertyName.equals(evt.getPropertyName())) {
                    update((Element) evt.getSource(), true);
                }
            }
        });
    }

    abstract Object valueOf(Element element);

    private void update(Element element, boolean inBox) {
        if (values.containsKey(element)) {
            ((List) index.get(values.remove(element))).remove(element);
        }
        Object value = inBox ? valueOf(element) : null;
        if (value != null) {
            values.put(element, value);
            List list = (List) index.get(value);
            if (list == null) {
                list = new ArrayList();
                index.put(value, list);
            }
            list.add(element);
        }
    }

    /** The elements whose property equals the value, in the order they took it. */
    public List find(Object value) {
        List list = (List) index.get(value);
        return list == null ? new ArrayList() : new ArrayList(list);
    }
}
