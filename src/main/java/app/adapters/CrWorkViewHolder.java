/*
 * Holder for a four-slot row that makes no view lookups, so RankAdapter finds every view once at
 * creation and rebinds through these fields when the row is recycled.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Four employee slots of one work-order row. Fields stay null until RankAdapter's view-type 2
 * branch (rv_urutan_kerja_cr) assigns them; layout2 to layout4 are the containers of slots 2 to 4,
 * shown only for the records the row has.
 */
public final class CrWorkViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each slot adds a work text to the name, rating and urating texts that the two-slot holders
     * have.
     */
    public TextView name1, work1, rating1, urating1;
    public ImageView photo1;
    public TextView name2, work2, rating2, urating2;
    public ImageView photo2;
    public View layout2;
    public TextView name3, work3, rating3, urating3;
    public ImageView photo3;
    public View layout3;
    public TextView name4, work4, rating4, urating4;
    public ImageView photo4;
    public View layout4;

    public CrWorkViewHolder(View itemView) {
        super(itemView);
    }
}
