// Compile-level stand-in for AppCompat's action menu presenter (not served here), reached only from merged library code (DispatchRunnable case 3).
package j;

public class m_2 {
    /** Shows the overflow menu. */
    public boolean l() {
        // This is a fixed false here, whereas AppCompat's presenter returns true when it shows the
        // popup.
        return false;
    }
}
