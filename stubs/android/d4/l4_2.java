// Compile-level stand-in for Firebase Analytics internals (not served here), reached only from merged library code (DispatchRunnable case 15).
package d4;

public class l4_2 {
    public q3_2 i;
    public a4_2 h;
    public Config g;
    public h5_2 p;

    public static void m(q3_2 logger) {
    }

    public static void k(a4_2 settings) {
    }

    public static void l(h5_2 eventLogger) {
    }

    /** Configuration; s() tells whether sessions are tracked elsewhere. */
    public static class Config {
        public boolean s() {
            return false;
        }
    }
}
