/*
 * Shows four kinds of quick finders on one shared data box: by client property, by JavaBean
 * property, by user property, and by an alarm's client property. Each finder is created once and
 * then queried again after values are changed, elements are removed or alarms are added, so the
 * printed results show how a finder follows later edits to the box.
 */
package demo.databox.quickfinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import twaver.Alarm;
import twaver.AlarmModelQuickFinder;
import twaver.DataBoxQuickFinder;
import twaver.Element;
import twaver.ElementCallbackHandler;
import twaver.Node;
import twaver.TDataBox;

public class QuickFinderDemo {

	/**
	 * The one box that every step below fills and queries, so elements from earlier sections are
	 * still present in later ones.
	 */
	static TDataBox box = new TDataBox();

	public static void addNode(String id, int key) {
		Node node = new Node(id) {
			public String toString() {
				return this.getName();
			}
		};
		node.setName(id);
		box.addElement(node);
		// The property is set after the node is already in the box and before any finder exists.
		node.putClientProperty("age", new Integer(key));
	}

	public static void addAlarm(String id, int key) {
		Alarm alarm = new Alarm(id) {
			public String toString() {
				return getAlarmID().toString();
			}
		};
		alarm.putClientProperty("alarmKey", key);
		box.getAlarmModel().addAlarm(alarm);
	}

	public static void main(String[] args) {
		// Client Property Finder
		addNode("A", 12);
		addNode("B", 12);
		addNode("C", 12);
		addNode("D", 15);
		addNode("E", 15);
		addNode("F", 15);

		DataBoxQuickFinder finder = box.createClientPropertyFinder("age");
		System.out.println(finder.find(new Integer(12)));

		// B moves from 12 to 20, so both keys are queried again to show it leaving one group and
		// joining the other.
		box.getElementByID("B").putClientProperty("age", new Integer(20));
		System.out.println(finder.find(new Integer(12)));
		System.out.println(finder.find(new Integer(20)));

		// D is removed from the box while its age is still 15.
		box.removeElement(box.getElementByID("D"));
		System.out.println(finder.find(new Integer(15)));

		// JavaBean Property Finder
		List list;

		// The bound is inclusive, so 51 nodes are added (guy0 to guy50), and only guy9 gets the
		// user object "user 9".
		for (int i = 0; i <= 50; i++) {
			Node node = new Node("guy" + i);
			node.setUserObject("user " + i);
			box.addElement(node);
		}

		finder = box.createJavaBeanFinder("userObject");
		list = finder.find("user 9");

		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Node node = (Node) iterator.next();
			System.out.println("the correct element\'ID is :" + node.getID());
		}

		// User Property Finder

		finder = box.createUserPropertyFinder("salary");

		// Every element in the box gets salary 9999, including the nodes from the age section.
		box.iterator(new ElementCallbackHandler() {
			public boolean processElement(Element element) {
				element.putUserProperty("salary", new Integer(9999));
				return true;
			}
		});
		list = finder.find(new Integer(9999));
		System.out.println("box\'s size is " + box.size() + ", " + list.size()
				+ " elements with salary 9999");
		// The finder's result is copied so the loop below works on a fixed list while salaries are
		// changed.
		list = new ArrayList(list);
		// Integer division: with 56 elements in the list, the first 28 are set to 8888.
		for (int i = 0; i < list.size() / 2; i++) {
			Element element = (Element) list.get(i);
			element.putUserProperty("salary", new Integer(8888));
		}
		list = finder.find(new Integer(8888));
		System.out.println(list.size() + " elements with salary 8888");

		// Alarm Model Finder

		AlarmModelQuickFinder alarmFinder = box.getAlarmModel()
				.createAlarmFinder("alarmKey");
		// The alarms are added after the alarm finder is created.
		addAlarm("A1", 100);
		addAlarm("A2", 100);
		addAlarm("A3", 100);
		addAlarm("A4", 200);
		addAlarm("A5", 200);
		addAlarm("A6", 300);
		System.out.println(alarmFinder.find(new Integer(100)));
		System.out.println(alarmFinder.find(new Integer(200)));
		System.out.println(alarmFinder.find(new Integer(300)));
		// A6 moves from 300 to 100 and A2 is removed, so the last query reflects both edits.
		box.getAlarmModel().getAlarmByID("A6").putClientProperty("alarmKey",
				100);
		box.getAlarmModel().removeAlarmByID("A2");
		System.out.println(alarmFinder.find(new Integer(100)));

	}

}
