// Stand-in for Play Core tasks (not served here): the producer side of a PendingTask.
package tasks;

public final class TaskSource {
    public final PendingTask task = new PendingTask();

    public boolean trySetResult(Object result) {
        return task.finish(result, null);
    }

    public boolean trySetException(Exception exception) {
        return task.finish(null, exception);
    }
}
