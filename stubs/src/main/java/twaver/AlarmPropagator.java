// Stand-in for the outside component library, written from this project's calls.
package twaver;

/** How alarm states reach parents: the box's default, a SummingAlarmPropagator, or none. */
public interface AlarmPropagator {
}
