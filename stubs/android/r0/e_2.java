// Compile-level stand-in for androidx ViewDragHelper (not served here), reached only from merged library code (DispatchRunnable cases 5 and 18).
package r0;

public class e_2 {
    public void n(int state) {
    }

    public boolean f() {
        return false;
    }
}
