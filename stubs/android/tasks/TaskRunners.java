// Stand-in for Play Core tasks (not served here): the executors task listeners run on.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskRunners {
    /** Runs listeners on the main thread. */
    public static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskRunners() {
    }
}
