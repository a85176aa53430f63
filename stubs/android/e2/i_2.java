// Compile-level stand-in for WorkManager WorkSpec (not served here), reached only from merged library code (DispatchRunnable case 12).
package e2;

public class i_2 {
}
