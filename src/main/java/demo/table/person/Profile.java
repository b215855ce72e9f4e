/*
 * Holds salary, marital status and a nested NestedData bean as plain properties, and keeps its own
 * key-value client properties in a map. The fields start at 0, false and null, and the map starts
 * empty.
 */
package demo.table.person;

import java.util.HashMap;
import java.util.Map;

/**
 * The business object of a Person: bean properties, a nested bean and its own client properties.
 */
public class Profile {

    private int salary = 0;
    private boolean married = false;
    private NestedData nested = null;
    /**
     * A raw HashMap, so it accepts any key and value type and allows a null key. Putting an
     * existing key replaces its value, and an absent key reads as null.
     */
    private Map clientProperties = new HashMap();

    public Profile() {

    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public boolean isMarried() {
        return married;
    }

    public void setMarried(boolean married) {
        this.married = married;
    }

    public NestedData getNested() {
        return nested;
    }

    public void setNested(NestedData nested) {
        this.nested = nested;
    }

    public Object getClientProperty(Object key) {
        return clientProperties.get(key);
    }

    public void putClientProperty(Object key, Object value) {
        clientProperties.put(key, value);
    }
}
