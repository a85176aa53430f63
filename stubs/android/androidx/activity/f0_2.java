// Stand-in for androidx SystemBarStyle (not served here): the bar colours for light and dark mode. Dark mode is told
// by e0_2 at the call site, so the detector passed in is not kept.
package androidx.activity;

public final class f0_2 {
    public final int lightScrim;
    public final int darkScrim;

    public f0_2(int lightScrim, int darkScrim, e0_2 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
