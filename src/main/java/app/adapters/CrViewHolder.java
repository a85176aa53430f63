/*
 * Plain holder with no lookups of its own: RankAdapter fills its public fields once when it
 * creates the row and reuses them on every bind.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Two employee slots of one queue row. Fields stay null until RankAdapter's view-type 0 branch
 * (rv_urutan_bantuan_cr) assigns them; layout2 is the container of the second slot, shown only
 * when the row has a second record.
 */
public final class CrViewHolder extends RecyclerView.ViewHolder {
    public TextView name1, rating1, urating1;
    public ImageView photo1;
    public TextView name2, rating2, urating2;
    public ImageView photo2;
    public View layout2;

    /**
     * The base class keeps itemView, the root those fields were found under.
     */
    public CrViewHolder(View itemView) {
        super(itemView);
    }
}
