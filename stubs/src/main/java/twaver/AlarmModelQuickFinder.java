// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.util.ArrayList;
import java.util.List;

/** Finds the alarms of a model by the value of one client property, as the model is now. */
public class AlarmModelQuickFinder {

    private final AlarmModel model;
    private final String key;

    AlarmModelQuickFinder(AlarmModel model, String key) {
        this.model = model;
        this.key = key;
    }
    public List find(Object value) {
        List result = new ArrayList();
        List alarms = model.getAlarms();
        for (int i = 0; i < alarms.size(); i++) {
            Alarm alarm = (Alarm) alarms.get(i);
            Object v = alarm.getClientProperties().get(key);
            if (value == null ? v == null : value.equals(v)) {
                result.add(alarm);
            }
        }
        return result;
    }
}
