// Stand-in for the outside component library, written from this project's calls.
package twaver;

/** Makes a parent's alarm counts the sum of its own and its children's (see AlarmState). */
public class SummingAlarmPropagator implements AlarmPropagator {

    public SummingAlarmPropagator() {
    }
}
