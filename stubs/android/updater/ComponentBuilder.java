// Stand-in for Play Core in-app update (not served here): the component builder.
package updater;

import core.PlayCoreContext;
import updatecore.AppUpdateProvider;

public final class ComponentBuilder {
    public PlayCoreContext context;

    public AppUpdateFactory build() {
        return new AppUpdateFactory(new AppUpdateProvider(context));
    }
}
