// Stand-in for the outside component library, written from this project's calls.
package twaver;

/** A task for the TaskScheduler: run every getInterval() milliseconds while interested(). */
public class TaskAdapter {

    long lastRun;

    public TaskAdapter() {
    }
    public void run(long clock) {
    }
    public int getInterval() {
        return 1000;
    }
    public boolean interested() {
        return true;
    }
}
