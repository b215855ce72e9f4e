// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.Timer;

/** Runs the registered tasks on the event dispatch thread, each at its own interval. */
public class TaskScheduler {

    private static final TaskScheduler instance = new TaskScheduler();
    private final List tasks = new ArrayList();

    private TaskScheduler() {
        new Timer(50, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                long clock = System.currentTimeMillis();
                TaskAdapter[] due = (TaskAdapter[]) tasks.toArray(new TaskAdapter[tasks.size()]);
                for (int i = 0; i < due.length; i++) {
                    if (clock - due[i].lastRun >= due[i].getInterval() && due[i].interested()) {
                        due[i].lastRun = clock;
                        due[i].run(clock);
                    }
                }
            }
        }).start();
    }

    public static TaskScheduler getInstance() {
        return instance;
    }
    public void register(TaskAdapter task) {
        task.lastRun = System.currentTimeMillis();
        tasks.add(task);
    }
}
