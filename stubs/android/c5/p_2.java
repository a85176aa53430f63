// Stand-in for Material Snackbar (not served here): the one bar manager, which shows one bar at a time (c) with at
// most one waiting (d), and takes a bar away when its duration is over.
package c5;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class p_2 {
    private static p_2 manager;

    public Object a = new Object();
    public Handler b = new Handler(Looper.getMainLooper());
    public o_2 c;
    public o_2 d;

    public static synchronized p_2 b() {
        if (manager == null) {
            manager = new p_2();
        }
        return manager;
    }

    /** Whether callback's bar is the one shown. */
    public boolean c(h_2 callback) {
        return c != null && callback != null && c.a.get() == callback;
    }

    /** Takes the shown record's bar away when its duration is over; an indefinite one (-2) stays. */
    public void f(o_2 record) {
        // Touching the bar never pauses this timer, while Material holds the timeout during a
        // touch.
        if (record.b != -2) {
            long duration = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
            b.postAtTime(() -> {
                synchronized (a) {
                    a(record, 2);
                }
            }, record, SystemClock.uptimeMillis() + duration);
        }
    }

    /** Takes the record's bar away for the event; false when the bar is gone. */
    public boolean a(o_2 record, int event) {
        h_2 callback = record.a.get();
        if (callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        callback.b(event);
        return true;
    }

    /** Shows the waiting record's bar, if any. */
    public void g() {
        if (d != null) {
            c = d;
            d = null;
            h_2 callback = c.a.get();
            if (callback == null) {
                c = null;
                return;
            }
            callback.a();
            // The timer starts at once, while Material starts it only when the bar's show
            // animation reports it shown.
            f(c);
        }
    }

    /** callback's bar has left the screen: the next waiting one is shown. */
    void e(h_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                g();
            }
        }
    }
}
