// Compile-level stand-in for WorkManager WorkConstraintsTracker (not served here), reached only from merged library code (DispatchRunnable case 12).
package a2;

import android.content.Context;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.List;
import java.util.concurrent.Executor;

public class c_2 {
    public c_2(Context context, Executor taskExecutor, ConstraintTrackingWorker callback) {
    }

    public void b(List workSpecs) {
    }

    public boolean a(String workSpecId) {
        return false;
    }
}
