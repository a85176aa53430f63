// Compile-level stand-in for WorkManager ConstraintTrackingWorker (not served here), reached only from merged library code (DispatchRunnable case 12).
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class ConstraintTrackingWorker {
    public static String x;

    public WorkerParameters o;
    public Context n;
    public WorkerParameters s;
    public final Worker.SettableFuture v = new Worker.SettableFuture();
    public Worker w;
    public final Object t = new Object();
    public volatile boolean u;
}
