// Compile-level stand-in for Room's InvalidationTracker (not served here), reached only from merged library code (DispatchRunnable case 9).
package j1;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;

public class i_2 {
    public Database c;
    public Statement f;
    public final AtomicBoolean d = new AtomicBoolean();
    public final List<Object> h = new ArrayList<>();

    public boolean a() {
        return false;
    }

    /** The Room database. */
    public static class Database {
        public ReadWriteLock h;
        public boolean f;
        public OpenHelper c;

        public Cursor g(com.google.android.gms.internal.measurement.j3_2 query) {
            return null;
        }
    }

    /** The database's open helper; s() gives the writable database (o1.b_2). */
    public static class OpenHelper {
        public Object s() {
            return null;
        }
    }

    /** The statement that resets the modification log. */
    public static class Statement {
        public int A() {
            return 0;
        }
    }
}
