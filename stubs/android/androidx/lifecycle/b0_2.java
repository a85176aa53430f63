// Compile-level stand-in for androidx LiveData (not served here), reached only from merged library code (DispatchRunnable case 8).
package androidx.lifecycle;

public class b0_2 {
    public static final Object k_3 = new Object();

    public final Object a_3 = new Object();
    public volatile Object f = k_3;

    public void j(Object value) {
    }
}
