// Compile-level stand-in for androidx ComponentActivity (not served here), reached only from merged library code (DispatchRunnable case 0).
package androidx.activity;

public class m_2 {
    /** Runs the activity's back press. */
    public static void o(m_2 activity) {
    }
}
