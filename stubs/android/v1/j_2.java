// Compile-level stand-in for WorkManager Result.failure (not served here), reached only from merged library code (DispatchRunnable case 12).
package v1;

/**
 * Holds no output data, unlike WorkManager's Failure.
 */
public class j_2 extends l_2 {
}
