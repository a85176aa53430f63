// Stand-in for androidx ActivityCompat (not served here): asks the user for runtime permissions.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // This call needs API 23, while androidx also handles older ones.
        activity.requestPermissions(permissions, requestCode);
    }
}
