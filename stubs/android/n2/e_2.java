// Compile-level stand-in for Material BottomSheetBehavior's settle runnable (not served here), reached only from merged library code (DispatchRunnable case 18).
package n2;

public class e_2 {
    public boolean b;
    /** A BottomSheetBehavior. */
    public Object e;
    public int c;

    public void a(int state) {
    }
}
