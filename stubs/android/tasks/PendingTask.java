// Stand-in for Play Core tasks (not served here): the outcome of an asynchronous request, a result or an exception.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class PendingTask {
    /** Told once, on its executor, when the task completes. */
    public interface Listener {
        void onComplete(PendingTask task);
    }

    private final Object lock = new Object();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void addListener(Executor executor, Listener listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (lock) {
            if (!complete) {
                waiting.add(call);
                return;
            }
        }
        call.run();
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * Gives null when the task failed or has not completed, where Play Core's Task throws instead.
     */
    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /** Completes the task once; later calls return false. */
    boolean finish(Object result, Exception exception) {
        List<Runnable> calls;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            calls = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
        return true;
    }
}
