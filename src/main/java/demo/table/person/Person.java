package demo.table.person;

import twaver.Node;
import twaver.TWaverUtil;

/**
 * A table row for one person. Every setter fires a property change, so views showing the person
 * refresh; a name change also reports the derived full name.
 */
public class Person extends Node {

    private String firstName = "";
    private String lastName = "";
    private int age = 0;

    static {
        // A person's table columns and sheet rows are the ones in Person.xml only.
        TWaverUtil.registerBeanInfoWithoutDefault(Person.class);
        TWaverUtil.registerBeanInfo(Person.class, "/demo/table/person/Person.xml");
    }

    public Person(Object id) {
        super(id);
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        // Captured before the field changes, because getFullName reads the fields. Read later, old
        // and new would be equal.
        String oldFullName = getFullName();
        String oldValue = this.firstName;
        this.firstName = firstName;
        firePropertyChange("firstName", oldValue, firstName);
        // Fired after the firstName event, e.g. "Ann Lee" to "Anna Lee".
        firePropertyChange("fullName", oldFullName, getFullName());
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        String oldFullName = getFullName();
        String oldValue = this.lastName;
        this.lastName = lastName;
        firePropertyChange("lastName", oldValue, lastName);
        firePropertyChange("fullName", oldFullName, getFullName());
    }

    public String getFullName() {
        // Always joined with one space: the default empty names give " ", and a null part shows as
        // "null".
        return firstName + " " + lastName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        int oldValue = this.age;
        this.age = age;
        firePropertyChange("age", oldValue, age);
    }
}
