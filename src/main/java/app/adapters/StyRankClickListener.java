/*
 * Handles a tap on one of the two photo slots in a row of the default view type. It writes into
 * the tapped ItemEntry's note the first record of entry 0's code, then '@', then the slot's
 * record.
 */
package app.adapters;

import android.view.View;

import app.booking.ItemEntry;

public final class StyRankClickListener implements View.OnClickListener {

    public final int slot;
    public final RankAdapter adapter;
    public final int position;

    public StyRankClickListener(RankAdapter adapter, int position, int slot) {
        this.slot = slot;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int slot = this.slot;
        int position = this.position;
        RankAdapter adapter = this.adapter;
        // Slot 0 copies the tapped code's first record; any other slot value copies its second.
        switch (slot) {
            case 0:
                String code = ((ItemEntry) adapter.items.get(0)).code;
                String code1 = ((ItemEntry) adapter.items.get(position)).code;
                String[] codePos0 = code.split("\\@");
                String[] codePosn = code1.split("\\@");
                ((ItemEntry) adapter.items.get(position)).note = codePos0[0] + "@" + codePosn[0];
                break;
            default:
                String code3 = ((ItemEntry) adapter.items.get(0)).code;
                String code4 = ((ItemEntry) adapter.items.get(position)).code;
                String[] codePos0_2 = code3.split("\\@");
                String[] codePosn2 = code4.split("\\@");
                ((ItemEntry) adapter.items.get(position)).note = codePos0_2[0] + "@" + codePosn2[1];
                break;
        }
    }
}
