// Compile-level stand-in for the Play services WakeLock (not served here), reached only from merged library code (DispatchRunnable case 16).
package g4;

public class a_2 {
    public final Object a_3 = new Object();
    public String j;
    public int c;

    public boolean b() {
        return false;
    }

    public void d() {
    }

    public void e() {
    }
}
