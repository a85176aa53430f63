// Compile-level stand-in for WorkManager Worker (not served here), reached only from merged library code (DispatchRunnable cases 11 and 12).
package androidx.work;

public class Worker {
    public final SettableFuture s = new SettableFuture();

    /** doWork */
    public v1.l_2 g() {
        return null;
    }

    /** startWork */
    public g2.g_2 e() {
        return null;
    }

    /** A future completed by its producer. */
    public static class SettableFuture {
        /**
         * Completes nothing and always returns false, while a real future's first set returns
         * true.
         */
        public boolean j(Object value) {
            return false;
        }

        public boolean k(Throwable error) {
            return false;
        }
    }
}
