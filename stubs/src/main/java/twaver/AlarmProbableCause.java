// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class AlarmProbableCause {

    public static final AlarmProbableCause COMMUNICATION_FAILURE = new AlarmProbableCause("Communication failure");
    public static final AlarmProbableCause EQUIPMENT_FAILURE = new AlarmProbableCause("Equipment failure");
    public static final AlarmProbableCause POWER_PROBLEM = new AlarmProbableCause("Power problem");
    public static final AlarmProbableCause HIGH_TEMPERATURE = new AlarmProbableCause("High temperature");
    public static final AlarmProbableCause THRESHOLD_CROSSED = new AlarmProbableCause("Threshold crossed");

    private final String name;

    private AlarmProbableCause(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public String toString() {
        return name;
    }
}
