// Stand-in for androidx EdgeToEdge's implementation for current platforms (not served here): the
// decor no longer fits the system windows, and the bars take the style's colour for the mode.
package androidx.activity;

import android.view.View;
import android.view.Window;

public final class q_2 extends r_2 {

    @Override
    public void a(f0_2 statusBarStyle, f0_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
    }
}
