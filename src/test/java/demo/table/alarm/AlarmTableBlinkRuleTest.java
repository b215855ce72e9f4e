package demo.table.alarm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import twaver.AlarmSeverity;

public class AlarmTableBlinkRuleTest {

    /** Only severities at least as severe as critical blink, so the comparator must rank them. */
    @Test
    public void onlyCriticalAlarmsBlink() {
        // Listed from most to least severe, so only index 0 is expected to blink.
        AlarmSeverity[] severities = {AlarmSeverity.CRITICAL, AlarmSeverity.MAJOR, AlarmSeverity.MINOR,
            AlarmSeverity.WARNING, AlarmSeverity.INDETERMINATE};
        for (int i = 0; i < severities.length; i++) {
            // The severity's name labels the failing case.
            assertEquals(severities[i].getName(), i == 0, AlarmTableDemo.isInterest(severities[i]));
        }
    }
}
