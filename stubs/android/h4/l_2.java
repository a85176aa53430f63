// Compile-level stand-in for Play services Tasks internals (not served here), reached only from merged library code (DispatchRunnable case 17).
package h4;

public class l_2 {
    public final Object p = new Object();
    /** A h4.c_2. */
    public Object q;
}
