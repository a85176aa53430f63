// Stand-in for Material Snackbar (not served here): the snackbar manager, which shows one snackbar at a time (c) with
// one waiting (d) and dismisses the shown one when its duration runs out.
package c5;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class p_2 {
    private static p_2 instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper());
    public o_2 c;
    public o_2 d;

    public static synchronized p_2 b() {
        if (instance == null) {
            instance = new p_2();
        }
        return instance;
    }

    /** Whether the callback belongs to the shown snackbar. */
    public boolean c(h_2 callback) {
        synchronized (a) {
            return c != null && callback != null && c.a.get() == callback;
        }
    }

    /** Schedules the dismissal of the shown record after its duration; -2 stays until dismissed. */
    public void f(o_2 record) {
        if (record.b == -2) {
            return;
        }
        // -1 and 0 are the short and long lengths
        int duration = record.b > 0 ? record.b : (record.b == 0 ? 2750 : 1500);
        b.removeCallbacksAndMessages(record);
        b.postAtTime(() -> a(record, 2), record, SystemClock.uptimeMillis() + duration);
    }

    /** Dismisses the record's snackbar with the event; false when it is gone already. */
    public boolean a(o_2 record, int event) {
        h_2 callback = record.a.get();
        if (callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Shows the waiting snackbar, if any. */
    public void g() {
        synchronized (a) {
            if (d == null) {
                return;
            }
            c = d;
            d = null;
            h_2 callback = c.a.get();
            if (callback == null) {
                c = null;
                return;
            }
            callback.show();
            f(c);
        }
    }

    /** A snackbar was dismissed: if it was the shown one, the waiting one is shown. */
    public void e(h_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                g();
            } else if (d != null && d.a.get() == callback) {
                d = null;
            }
        }
    }
}
