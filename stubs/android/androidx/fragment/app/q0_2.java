// Compile-level stand-in for androidx FragmentManager (not served here), reached only from merged library code (DispatchRunnable case 7).
package androidx.fragment.app;

public class q0_2 {
    public boolean x(boolean allowStateLoss) {
        return false;
    }
}
