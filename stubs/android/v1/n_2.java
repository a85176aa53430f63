// Compile-level stand-in for WorkManager's logger (not served here), reached only from merged library code (DispatchRunnable case 12).
package v1;

public class n_2 {
    private static final n_2 instance = new n_2();

    public static n_2 s() {
        return instance;
    }

    /**
     * These methods drop messages; WorkManager's logger can log them.
     */
    public void q(String tag, String message) {
    }

    public void m(String tag, String message) {
    }

    public void m(String tag, String message, Throwable error) {
    }
}
