// Stand-in for Play Core in-app update (not served here): one request to the update service, or the wrapper that
// runs a request once the service connection is ready.
package updater;

import tasks.TaskSource;
import updatecore.UpdateHandler;

public final class UpdateInfoRunnable implements Runnable {
    /** 0 = request update info, 1 = complete a downloaded update, 2 = run {@link #request} on the connection. */
    public final int kind;
    public final AppUpdateService service;
    public final UpdateHandler handler;
    /** Fails if the request cannot be made. */
    public final TaskSource source;
    /** Receives the outcome of the request. */
    public final TaskSource result;
    public final String packageName;
    public final UpdateInfoRunnable request;

    public UpdateInfoRunnable(AppUpdateService service, TaskSource source, String packageName, TaskSource result) {
        this(0, service, null, source, result, packageName, null);
    }

    public UpdateInfoRunnable(AppUpdateService service, TaskSource source, TaskSource result, String packageName, int kind) {
        this(kind, service, null, source, result, packageName, null);
    }

    public UpdateInfoRunnable(UpdateHandler handler, TaskSource source, TaskSource result, UpdateInfoRunnable request, int kind) {
        this(kind, null, handler, source, result, null, request);
    }

    private UpdateInfoRunnable(int kind, AppUpdateService service, UpdateHandler handler, TaskSource source,
                               TaskSource result, String packageName, UpdateInfoRunnable request) {
        this.kind = kind;
        this.service = service;
        this.handler = handler;
        this.source = source;
        this.result = result;
        this.packageName = packageName;
        this.request = request;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The stand-in store has no newer version of packageName.
                result.trySetResult(AppUpdateManager.UPDATE_NOT_AVAILABLE);
                break;
            case 1:
                // Nothing was ever downloaded, so there is nothing to install.
                result.trySetResult(null);
                break;
            default:
                request.run();
                break;
        }
    }
}
