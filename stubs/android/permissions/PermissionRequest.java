// Stand-in for androidx ActivityCompat (not served here): asks the user for runtime permissions.
package permissions;

import android.app.Activity;

public final class PermissionRequest {
    private PermissionRequest() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
