// Compile-level stand-in for Material Snackbar (not served here), reached only from app.booking.UpdateSnackbarListener
// once an update has downloaded (install status 11), which the app-store stand-in never reports.
package c5;

import java.lang.ref.WeakReference;

public final class o_2 {
    public WeakReference<h_2> a;
    public int b;

    public o_2(int duration, h_2 callback) {
    }
}
