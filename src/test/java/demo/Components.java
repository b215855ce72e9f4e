package demo;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;

/**
 * Finds components inside a demo's component tree for the tests.
 */
public class Components {

    /**
     * The first component, depth first, that is of the type and, for a non-null text, is a button
     * with that text.
     */
    public static Component find(Container container, Class type, String text) {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i]) && (text == null || text.equals(((AbstractButton) children[i]).getText()))) {
                return children[i];
            }
            if (children[i] instanceof Container) {
                Component found = find((Container) children[i], type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Component find(Container container, Class type) {
        return find(container, type, null);
    }
}
