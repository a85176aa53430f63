// Compile-level stand-in for androidx AutoScrollHelper's scroller (not served here), reached only from merged library code (DispatchRunnable case 4).
package o0;

public class a_2 {
    public float d;
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;

    public float a(long time) {
        return 0f;
    }
}
