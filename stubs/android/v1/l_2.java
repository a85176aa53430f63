// Compile-level stand-in for WorkManager ListenableWorker.Result (not served here), reached only from merged library code (DispatchRunnable cases 11 and 12).
package v1;

/**
 * Instantiable here; WorkManager's Result is abstract.
 */
public class l_2 {
}
