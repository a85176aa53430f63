// Compile-level stand-in for Firebase Analytics internals (not served here), reached only from merged library code (DispatchRunnable case 15).
package l3;

public class g0_2 {
    /** A d4.e6_2. */
    public Object p;
}
