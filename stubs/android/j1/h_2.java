// Compile-level stand-in for Room's observer wrapper (not served here), reached only from merged library code (DispatchRunnable case 9).
package j1;

public class h_2 {
}
