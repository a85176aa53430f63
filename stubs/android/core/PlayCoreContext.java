// Stand-in for Play Core (not served here): the module that supplies the application context to the components.
package core;

import android.content.Context;

public final class PlayCoreContext {
    public final Context context;

    public PlayCoreContext(Context context) {
        this.context = context;
    }
}
