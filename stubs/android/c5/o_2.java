// Stand-in for Material Snackbar (not served here): the snackbar manager's record of one snackbar.
package c5;

import java.lang.ref.WeakReference;

public final class o_2 {
    public final WeakReference<h_2> a;
    /** Duration in ms, or -2 (until dismissed). */
    public int b;

    public o_2(int duration, h_2 callback) {
        this.a = new WeakReference<>(callback);
        this.b = duration;
    }
}
