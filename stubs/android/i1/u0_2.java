// Stand-in for androidx RecyclerView.RecycledViewPool (not served here): the stand-in RecyclerView
// never recycles rows, so the pool holds no scrap.
package i1;

import android.util.SparseArray;

public final class u0_2 {
    /** Scrap of each view type. */
    public final SparseArray<t0_2> a = new SparseArray<>();
}
