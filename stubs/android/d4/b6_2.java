// Compile-level stand-in for Firebase Analytics internals (not served here), reached only from merged library code (DispatchRunnable case 15).
package d4;

public class b6_2 {
    public l3.g0_2 p;
    public long n;
    public long o;
}
