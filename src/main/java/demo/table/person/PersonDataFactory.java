/*
 * Builds demo Person elements with a random age, icon, salary, marital status and alarm severity,
 * and fills a data box with them. initBox switches the table to lazy publishing and then adds a
 * fixed list of names with consecutive ids. createPerson builds each Person and attaches a Profile
 * business object that carries a NestedData with its own Node.
 */
package demo.table.person;

import twaver.AlarmSeverity;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.table.TElementTable;

public class PersonDataFactory {

    /**
     * Ids use post-increment, so a startIndex of 500 gives the seventeen persons the ids "(500)"
     * to "(516)", and "(505)" is the sixth. The caller's own variable is not changed.
     */
    public static void initBox(TElementTable table, TDataBox box, int startIndex) {
        table.setLazyPublishMode(true);
        for (int i = 0; i < 1; i++) {
            box.addElement(createPerson(startIndex++, "Anna", "Brook"));
            box.addElement(createPerson(startIndex++, "Ben", "Carter"));
            box.addElement(createPerson(startIndex++, "Clara", "Dunn"));
            box.addElement(createPerson(startIndex++, "David", "Ellis"));
            box.addElement(createPerson(startIndex++, "Emma", "Fisher"));
            box.addElement(createPerson(startIndex++, "Frank", "Gray"));
            box.addElement(createPerson(startIndex++, "Grace", "Hill"));
            box.addElement(createPerson(startIndex++, "Henry", "Irwin"));
            box.addElement(createPerson(startIndex++, "Iris", "Jones"));
            box.addElement(createPerson(startIndex++, "Jack", "Kemp"));
            box.addElement(createPerson(startIndex++, "Kate", "Lane"));
            box.addElement(createPerson(startIndex++, "Leo", "Marsh"));
            box.addElement(createPerson(startIndex++, "Mia", "North"));
            box.addElement(createPerson(startIndex++, "Noah", "Olsen"));
            box.addElement(createPerson(startIndex++, "Olivia", "Price"));
            box.addElement(createPerson(startIndex++, "Paul", "Quinn"));
            box.addElement(createPerson(startIndex++, "Rose", "Reed"));
        }
    }

    public static Person createPerson(int id, String firstName, String lastName) {

        // The number is wrapped in parentheses to form the element id that getElementByID looks
        // up.
        Person person = new Person("(" + id + ")");
        person.setFirstName(firstName);
        person.setLastName(lastName);
        // The age also sets the birth client property below, a fixed year minus the age, so
        // sorting on birth gives the reverse of the age order.
        person.setAge(TWaverUtil.getRandomInt(100));

        //for test the ClientProperty sort
        person.putClientProperty("birth", 2007 - person.getAge());

        // One is added to the random value, so the attachment numbers start at 1.
        person.putUserProperty("icon", "/demo/resource/images/attachment" + (TWaverUtil.getRandomInt(6) + 1) + ".png");

        //mapping from a value
        Profile bo = new Profile();
        // The salary is a whole number of thousands: a random value of 3 gives (3 + 2) * 1000 =
        // 5000.
        bo.setSalary((TWaverUtil.getRandomInt(10) + 2) * 1000);
        bo.setMarried(TWaverUtil.getRandomBool());

        //mapping from a NestedData
        NestedData nestedData = new NestedData();
        nestedData.setSex(TWaverUtil.getRandomBool());
        nestedData.getElement().getAlarmState().setPropagateSeverity(AlarmSeverity.getRandomSeverity());
        bo.setNested(nestedData);
        bo.getNested().getElement().getAlarmState().getPropagateSeverity();

        //for test the BusinessObject ClientProperty
        bo.putClientProperty("description", person.getFullName() + " with monthly salary of $" + bo.getSalary());

        person.setBusinessObject(bo);
        return person;
    }
}
