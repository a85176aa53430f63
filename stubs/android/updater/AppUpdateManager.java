// Stand-in for Play Core in-app update (not served here): the update manager of one app. The stand-in store has no
// newer version unless a test offers one (newerVersion); then update info says so and the flexible flow downloads it.
package updater;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.zza;

public final class AppUpdateManager {
    /** Update availability carried as the result of the update-info task (values chosen here). */
    public static final int UPDATE_NOT_AVAILABLE = 100;
    public static final int UPDATE_AVAILABLE = 101;

    /** Update type of a flow that downloads in the background while the app is used (value chosen here). */
    public static final int FLEXIBLE = 200;

    /** Whether the store offers a newer version of the app. Set only by a test; false otherwise. */
    public static boolean newerVersion;

    public final Context context;
    public final AppUpdateService service;
    public final ListenerRegistry registry;

    public AppUpdateManager(Context context) {
        this.context = context;
        this.service = new AppUpdateService();
        this.registry = new ListenerRegistry();
    }

    /**
     * Starts the update flow for an available update, reporting to the activity under requestCode. The user's
     * consent in the store's dialog is taken as given: the update downloads, and install status 11 (downloaded) goes
     * to the listeners registered then, on the main thread. Returns false when the info offers no update.
     */
    public boolean startUpdateFlowForResult(Object updateInfo, int updateType, Activity activity, int requestCode) {
        // updateType, activity and requestCode go unused here; Play Core also returns false for a
        // type the info disallows, and reports pending and downloading states before status 11.
        if (!Integer.valueOf(UPDATE_AVAILABLE).equals(updateInfo)) {
            return false;
        }
        zza downloaded = new zza();
        downloaded.a = 11;
        service.handler.getHandler().post(() -> registry.report(downloaded));
        return true;
    }
}
