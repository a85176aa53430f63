// Compile-level stand-in for a ListenableFuture (not served here), reached only from merged library code (DispatchRunnable case 12).
package g2;

import java.util.concurrent.Executor;

public interface g_2 {
    void a(Runnable listener, Executor executor);
}
