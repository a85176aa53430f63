// Stand-in for Material Snackbar (not served here): the bar manager's record of one bar and its duration.
package c5;

import java.lang.ref.WeakReference;

public final class o_2 {
    public WeakReference<h_2> a;
    public int b;

    public o_2(int duration, h_2 callback) {
        this.a = new WeakReference<>(callback);
        this.b = duration;
    }
}
