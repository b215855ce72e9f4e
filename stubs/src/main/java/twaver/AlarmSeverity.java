// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.Color;
import java.util.Comparator;

public class AlarmSeverity {

    public static final AlarmSeverity CRITICAL = new AlarmSeverity(500, "Critical", "C", Color.red);
    public static final AlarmSeverity MAJOR = new AlarmSeverity(400, "Major", "M", Color.orange);
    public static final AlarmSeverity MINOR = new AlarmSeverity(300, "Minor", "m", Color.yellow);
    public static final AlarmSeverity WARNING = new AlarmSeverity(200, "Warning", "W", Color.cyan);
    public static final AlarmSeverity INDETERMINATE = new AlarmSeverity(100, "Indeterminate", "N", new Color(204, 153, 255));

    /** All severities, the most severe first. */
    static final AlarmSeverity[] ALL = {CRITICAL, MAJOR, MINOR, WARNING, INDETERMINATE};

    private static final Comparator comparator = new Comparator() {
        public int compare(Object a, Object b) {
            return ((AlarmSeverity) a).value - ((AlarmSeverity) b).value;
        }
    };

    private final int value;
    private final String name;
    private final String nickName;
    private final Color color;

    private AlarmSeverity(int value, String name, String nickName, Color color) {
        this.value = value;
        this.name = name;
        this.nickName = nickName;
        this.color = color;
    }

    public static AlarmSeverity getByName(String name) {
        for (int i = 0; i < ALL.length; i++) {
            if (ALL[i].name.equals(name)) {
                return ALL[i];
            }
        }
        return null;
    }
    public static AlarmSeverity getByValue(int value) {
        for (int i = 0; i < ALL.length; i++) {
            if (ALL[i].value == value) {
                return ALL[i];
            }
        }
        return null;
    }
    public static AlarmSeverity getRandomSeverity() {
        return ALL[TWaverUtil.getRandomInt(ALL.length)];
    }
    /** compare(a, b) >= 0 when a is at least as severe as b. */
    public static Comparator getSeverityComparator() {
        return comparator;
    }
    public String getName() {
        return name;
    }
    public String getDisplayName() {
        return name;
    }
    public String getNickName() {
        return nickName;
    }
    public Color getColor() {
        return color;
    }
    public String toString() {
        return name;
    }
}
