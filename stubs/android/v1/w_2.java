// Compile-level stand-in for WorkManager WorkerFactory (not served here), reached only from merged library code (DispatchRunnable case 12).
package v1;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class w_2 {
    public Worker a(Context context, String workerClassName, WorkerParameters parameters) {
        return null;
    }
}
