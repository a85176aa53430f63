// Compile-level stand-in for Firebase Analytics internals (not served here), reached only from merged library code (DispatchRunnable case 15).
package d4;

public class q3_2 {
    public Channel m;

    /** One log level's channel. */
    public static class Channel {
        public void b(String message) {
        }
    }
}
