// Compile-level stand-in for a Play services Tasks listener (not served here), reached only from merged library code (DispatchRunnable case 17).
package h4;

public class c_2 {
    public void o() {
    }
}
