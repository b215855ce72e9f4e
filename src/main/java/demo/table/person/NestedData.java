/*
 * Holds a boolean sex flag and an element that starts as a new Node, so getElement returns a
 * usable element until setElement replaces it.
 */
package demo.table.person;

import twaver.Element;
import twaver.Node;

public class NestedData {

    private boolean sex = false;
    private Element element = new Node();

    public NestedData() {

    }

    public Element getElement() {
        return element;
    }

    public void setElement(Element element) {
        this.element = element;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean s) {
        this.sex = s;
    }
}
