// Compile-level stand-in for WorkManager's delegate-future listener (not served here), reached only from merged library code (DispatchRunnable case 12).
package j;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class j_2 implements Runnable {
    public j_2(ConstraintTrackingWorker worker, int id, g2.g_2 future) {
    }

    @Override
    public void run() {
    }
}
