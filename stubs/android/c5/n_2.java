// Compile-level stand-in for Material Snackbar (not served here), reached only from app.booking.UpdateSnackbarListener
// once an update has downloaded (install status 11), which the app-store stand-in never reports.
package c5;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class n_2 {
    public static int[] C;

    public ViewGroup i;
    public int k;
    public boolean B;
    public AccessibilityManager A;
    public h_2 t;

    public n_2(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentCallback) {
    }
}
