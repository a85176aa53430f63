// Stand-in for androidx EdgeToEdge's default navigation-bar scrims (not served here): plain white for light mode and
// plain black for dark mode, values chosen here.
package androidx.activity;

import android.graphics.Color;

/**
 * Opaque, unlike EdgeToEdge's translucent default scrims.
 */
public final class p_2 {
    /** Light-mode scrim. */
    public static final int a = Color.WHITE;
    /** Dark-mode scrim. */
    public static final int b = Color.BLACK;

    private p_2() {
    }
}
