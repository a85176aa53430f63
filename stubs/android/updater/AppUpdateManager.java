// Stand-in for Play Core in-app update (not served here): the update manager of one app. This stand-in store never
// has a newer version, so update info always says "no update" and no update flow is ever started.
package updater;

import android.app.Activity;
import android.content.Context;

public final class AppUpdateManager {
    /** Update availability carried as the result of the update-info task (values chosen here). */
    public static final int UPDATE_NOT_AVAILABLE = 100;
    public static final int UPDATE_AVAILABLE = 101;

    /** Update type of a flow that downloads in the background while the app is used (value chosen here). */
    public static final int FLEXIBLE = 200;

    public final Context context;
    public final AppUpdateService service;
    public final ListenerRegistry registry;

    public AppUpdateManager(Context context) {
        this.context = context;
        this.service = new AppUpdateService();
        this.registry = new ListenerRegistry();
    }

    /**
     * Starts the update flow for an available update, reporting to the activity under requestCode. The stand-in
     * store offers no update, so there is never a flow to start: returns false.
     */
    public boolean startUpdateFlowForResult(Object updateInfo, int updateType, Activity activity, int requestCode) {
        return false;
    }
}
