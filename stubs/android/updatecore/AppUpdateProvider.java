// Stand-in for Play Core in-app update (not served here): the provider that makes the one update manager.
package updatecore;

import core.PlayCoreContext;
import updater.AppUpdateManager;

public final class AppUpdateProvider {
    public final PlayCoreContext context;
    private AppUpdateManager manager;

    public AppUpdateProvider(PlayCoreContext context) {
        this.context = context;
    }

    public synchronized Object get() {
        if (manager == null) {
            manager = new AppUpdateManager(context.context);
        }
        return manager;
    }
}
