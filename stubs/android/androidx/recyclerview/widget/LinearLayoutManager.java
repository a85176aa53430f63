// Stand-in for androidx LinearLayoutManager (not served here): gives the stand-in RecyclerView the
// direction its rows run in.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Holds only the orientation and measures, lays out and scrolls nothing itself, unlike the
 * androidx layout manager.
 */
public class LinearLayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    /** LinearLayout.HORIZONTAL or LinearLayout.VERTICAL. */
    final int orientation;

    private LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** Vertical rows. */
    public LinearLayoutManager(Context context) {
        this(LinearLayout.VERTICAL);
    }

    /** Rows always run from the start; every caller passes false for reverseLayout. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation);
    }
}
