// Compile-level stand-in for WorkManagerImpl (not served here), reached only from merged library code (DispatchRunnable case 12).
package w1;

import android.content.Context;

import java.util.concurrent.Executor;

public class k_2 {
    public Database p;
    public Executor q;

    public static k_2 f0(Context context) {
        return null;
    }

    /** The WorkManager database; n() gives the WorkSpec dao. */
    public static class Database {
        public Dao n() {
            return null;
        }
    }

    /** The WorkSpec dao. */
    public static class Dao {
        public e2.i_2 g(String id) {
            return null;
        }
    }
}
