// Compile-level stand-in for androidx ListViewCompat (not served here), reached only from merged library code (DispatchRunnable case 4).
package o0;

import android.widget.ListView;

public final class h_2 {
    /**
     * Does nothing here, whereas ListViewCompat scrolls the list by y pixels.
     */
    public static void b(ListView listView, int y) {
    }
}
