// Compile-level stand-in for Firebase Analytics internals (not served here), reached only from merged library code (DispatchRunnable case 15).
package d4;

public class d6_2 {
    public Timer c;

    public boolean a(boolean force, boolean background, long time) {
        return false;
    }

    /** The session timer. */
    public static class Timer {
        public void a() {
        }
    }
}
