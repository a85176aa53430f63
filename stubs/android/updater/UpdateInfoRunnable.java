// Stand-in for Play Core in-app update (not served here): one request to the update service, or the wrapper that
// runs a request once the service connection is ready. The service, connection, failure source and package name the
// callers pass are not needed here: the stand-in store is always reachable.
package updater;

import tasks.TaskSource;
import updatecore.UpdateHandler;

public final class UpdateInfoRunnable implements Runnable {
    /** 0 = request update info, 1 = complete a downloaded update, 2 = run {@link #request} on the connection. */
    private final int kind;
    /** Receives the outcome of the request. */
    private final TaskSource result;
    private final UpdateInfoRunnable request;

    public UpdateInfoRunnable(AppUpdateService service, TaskSource source, String packageName, TaskSource result) {
        this(0, result, null);
    }

    public UpdateInfoRunnable(AppUpdateService service, TaskSource source, TaskSource result, String packageName, int kind) {
        this(kind, result, null);
    }

    public UpdateInfoRunnable(UpdateHandler handler, TaskSource source, TaskSource result, UpdateInfoRunnable request, int kind) {
        this(kind, result, request);
    }

    private UpdateInfoRunnable(int kind, TaskSource result, UpdateInfoRunnable request) {
        this.kind = kind;
        this.result = result;
        this.request = request;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                result.trySetResult(AppUpdateManager.newerVersion ? AppUpdateManager.UPDATE_AVAILABLE
                        : AppUpdateManager.UPDATE_NOT_AVAILABLE);
                break;
            case 1:
                // Installing the downloaded update is the host's part: the request completes.
                result.trySetResult(null);
                break;
            default:
                request.run();
                break;
        }
    }
}
