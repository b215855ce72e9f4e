// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class AlarmTrendIndication {

    public static final AlarmTrendIndication MORE_SEVERE = new AlarmTrendIndication("More severe");
    public static final AlarmTrendIndication NO_CHANGE = new AlarmTrendIndication("No change");
    public static final AlarmTrendIndication LESS_SEVERE = new AlarmTrendIndication("Less severe");

    private final String name;

    private AlarmTrendIndication(String name) {
        this.name = name;
    }
    public String toString() {
        return name;
    }
}
