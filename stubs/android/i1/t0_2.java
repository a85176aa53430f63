// Stand-in for androidx RecyclerView.RecycledViewPool.ScrapData (not served here): the scrapped
// holders of one view type.
package i1;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class t0_2 {
    public final ArrayList<RecyclerView.ViewHolder> a = new ArrayList<>();
}
