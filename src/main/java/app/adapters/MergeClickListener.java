/*
 * Click handler that rewrites the note of one entry in a RankAdapter's items from the
 * '@'-separated codes of entry 0 and of the clicked entry. Adapter, position and mode are fixed at
 * construction, so each click acts on whatever entry sits at that index at the time.
 */
package app.adapters;

import android.view.View;

import app.booking.ItemEntry;

public final class MergeClickListener implements View.OnClickListener {
    public final int mode;
    public final RankAdapter adapter;
    public final int position;


    public MergeClickListener(RankAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    // Joins the first entry's prefix with the first (mode 0) or second part of this entry's code
    @Override
    public final void onClick(View view) {
        // Any mode other than 0 takes the default branch. Example: entry 0 code "A@B" and this
        // code "C@D" give note "A@C" in mode 0 and "A@D" otherwise. A code with no '@' has no
        // index 1, so the default branch throws ArrayIndexOutOfBoundsException.
        switch (mode) {
            case 0:
                String[] catatan = ((ItemEntry) adapter.items.get(0)).code.split("\\@");
                String[] catatan2 = ((ItemEntry) adapter.items.get(position)).code.split("\\@");
                ((ItemEntry) adapter.items.get(position)).note = catatan[0]+"@"+catatan2[0];
                break;
            default:
                String[] catatan3 = ((ItemEntry) adapter.items.get(0)).code.split("\\@");
                String[] catatan4 = ((ItemEntry) adapter.items.get(position)).code.split("\\@");
                ((ItemEntry) adapter.items.get(position)).note = catatan3[0]+"@"+catatan4[1];
                break;
        }
    }

}
