// Compile-level stand-in for a wheel picker view (not served here), reached only from merged library code (DispatchRunnable case 13).
package p2;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Scroller;

public class l_2 extends View {
    public h_2 r;
    public Scroller u;
    public boolean v0;
    public int S;
    public int i0;
    public int V;
    public int W;
    public Handler o;

    public l_2(Context context) {
        super(context);
    }

    /** The item at index is selected. */
    public void o(int index, Object item) {
    }

    /** The item at index is under the selection line while scrolling. */
    public void n(int index, Object item) {
    }
}
