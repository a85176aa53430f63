// Compile-level stand-in for androidx AutoScrollHelper (not served here), reached only from merged library code (DispatchRunnable case 4).
package o0;

import android.view.View;
import android.widget.ListView;

public class g_2 {
    public boolean A;
    public boolean B;
    public boolean z;
    public a_2 n;
    public View p;
    public ListView D;

    public boolean f() {
        return false;
    }
}
