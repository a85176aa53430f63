// Stand-in for Play Core in-app update (not served here): the component that holds the provider of the update manager.
package updater;

import errors.AppUpdateException;
import tasks.PendingTask;
import tasks.TaskSource;
import updatecore.AppUpdateProvider;

public final class AppUpdateFactory {
    /** The one component of the process; MainActivity builds it under the class lock. */
    public static AppUpdateFactory instance;

    public final AppUpdateProvider provider;

    public AppUpdateFactory(AppUpdateProvider provider) {
        this.provider = provider;
    }

    /** A task that has already failed with the given exception. */
    public static PendingTask failedTask(AppUpdateException exception) {
        TaskSource source = new TaskSource();
        source.trySetException(exception);
        return source.task;
    }
}
