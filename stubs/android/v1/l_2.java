// Compile-level stand-in for WorkManager ListenableWorker.Result (not served here), reached only from merged library code (i_2 cases 11 and 12).
package v1;

public class l_2 {
}
