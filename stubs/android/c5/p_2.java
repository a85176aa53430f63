// Compile-level stand-in for Material Snackbar (not served here), reached only from app.booking.UpdateSnackbarListener
// once an update has downloaded (install status 11), which the app-store stand-in never reports.
package c5;

import android.os.Handler;

public final class p_2 {
    public Object a;
    public Handler b;
    public o_2 c;
    public o_2 d;

    public static p_2 b() {
        return null;
    }

    public boolean c(h_2 callback) {
        return false;
    }

    public void f(o_2 record) {
    }

    public boolean a(o_2 record, int event) {
        return false;
    }

    public void g() {
    }
}
