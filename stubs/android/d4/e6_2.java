// Compile-level stand-in for Firebase Analytics internals (not served here), reached only from merged library code (DispatchRunnable case 15).
package d4;

public class e6_2 {
    /** A d4.l4_2. */
    public Object a_3;
    public d6_2 e;

    public void i() {
    }
}
