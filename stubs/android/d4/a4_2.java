// Compile-level stand-in for Firebase Analytics internals (not served here), reached only from merged library code (DispatchRunnable case 15).
package d4;

public class a4_2 {
    public Flag p;

    /** A stored boolean setting. */
    public static class Flag {
        public void a(boolean value) {
        }
    }
}
