// Compile-level stand-in for WorkManager WorkerParameters (not served here), reached only from merged library code (DispatchRunnable case 12).
package androidx.work;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class WorkerParameters {
    public UUID a;
    public Data b;
    public Executor c;
    public v1.w_2 d;

    /** The input data. */
    public static class Data {
        public final Map<String, Object> a = new HashMap<>();
    }
}
