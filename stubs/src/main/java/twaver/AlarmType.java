// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class AlarmType {

    public static final AlarmType COMMUNICATION = new AlarmType("Communication");
    public static final AlarmType EQUIPMENT = new AlarmType("Equipment");
    public static final AlarmType ENVIRONMENTAL = new AlarmType("Environmental");
    public static final AlarmType PROCESSING_ERROR = new AlarmType("Processing error");
    public static final AlarmType QUALITY_OF_SERVICE = new AlarmType("Quality of service");

    private final String name;

    private AlarmType(String name) {
        this.name = name;
    }
    public String toString() {
        return name;
    }
}
