// Stand-in for Play Core in-app update (not served here): the component builder (only this role; the app's own
// HasilFotoHolder is app.holders.HasilFotoHolder).
package updater;

import core.PlayCoreContext;
import updatecore.AppUpdateProvider;

public final class HasilFotoHolder {
    public PlayCoreContext context;

    public AppUpdateFactory build() {
        return new AppUpdateFactory(new AppUpdateProvider(context));
    }
}
