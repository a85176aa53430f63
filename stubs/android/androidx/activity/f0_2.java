// Stand-in for androidx SystemBarStyle (not served here): the bar colours for light and dark mode.
package androidx.activity;

public final class f0_2 {
    public final int lightScrim;
    public final int darkScrim;
    public final e0_2 detectDarkMode;

    public f0_2(int lightScrim, int darkScrim, e0_2 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
