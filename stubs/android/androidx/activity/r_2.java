// Stand-in for androidx EdgeToEdge's implementation base (not served here): sets a window up to draw
// behind the system bars.
package androidx.activity;

import android.view.View;
import android.view.Window;

public abstract class r_2 {

    /** Lays the window out edge to edge and colours the bars from the styles. */
    public abstract void a(f0_2 statusBarStyle, f0_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);
}
