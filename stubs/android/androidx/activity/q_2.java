// Stand-in for androidx EdgeToEdge's implementation (not served here): the content is laid out behind the status and
// navigation bars (system UI layout flags, API 16, so it runs from the app's minSdkVersion 21), and the bars take the
// style's colour for the mode.
package androidx.activity;

import android.view.View;
import android.view.Window;

public final class q_2 extends r_2 {

    @Override
    public void a(f0_2 statusBarStyle, f0_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
    }
}
