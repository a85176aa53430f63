// Compile-level stand-in for a library task scheduler (not served here), reached only from app.concurrent.SchedulerHolder,
// which nothing constructs.
package scheduling;

public class TaskScheduler {
    public static final TaskScheduler DEFAULT = new TaskScheduler();
}
