// Stand-in for androidx EdgeToEdge's default dark-mode check (not served here): tells from the
// resources whether the night theme is on.
package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class e0_2 {
    /** The shared instance passed to every bar style. */
    public static final e0_2 n = new e0_2();

    /** Boolean.TRUE when the configuration is in night mode. */
    public Object c(Resources resources) {
        int nightMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return Boolean.valueOf(nightMode == Configuration.UI_MODE_NIGHT_YES);
    }
}
