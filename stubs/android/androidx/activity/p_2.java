// Stand-in for androidx EdgeToEdge's default navigation-bar scrims (not served here).
package androidx.activity;

import android.graphics.Color;

public final class p_2 {
    /** Light-mode scrim: mostly opaque white. */
    public static final int a = Color.argb(0xe6, 0xff, 0xff, 0xff);
    /** Dark-mode scrim: half-transparent near black. */
    public static final int b = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    private p_2() {
    }
}
