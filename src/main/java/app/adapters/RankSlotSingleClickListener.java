/*
 * Handles a tap on one of the two photo slots in a view type 3 row. It writes into the tapped
 * BookingEntry's releaseStatus the first record of entry 0, then '@', then the record behind that
 * slot.
 */
package app.adapters;

import android.view.View;

import app.booking.BookingEntry;

public final class RankSlotSingleClickListener implements View.OnClickListener {

    public final int slot;
    public final RankAdapter adapter;
    public final int position;

    public RankSlotSingleClickListener(RankAdapter adapter, int position, int slot) {
        this.slot = slot;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int slot = this.slot;
        int position = this.position;
        RankAdapter adapter = this.adapter;
        // Slot 0 takes the tapped entry's first record; every other slot value takes its second.
        switch (slot) {
            case 0:
                String treatment = ((BookingEntry) adapter.items.get(0)).treatment;
                String treatment1 = ((BookingEntry) adapter.items.get(position)).treatment;
                String[] treatPos0 = treatment.split("\\@");
                String[] treatPosn = treatment1.split("\\@");
                String[] body = treatPosn[0].split("\\|");
                ((BookingEntry) adapter.items.get(position)).releaseStatus = treatPos0[0] + "@" + treatPosn[0];
                break;
            default:
                String treatment3 = ((BookingEntry) adapter.items.get(0)).treatment;
                String treatment4 = ((BookingEntry) adapter.items.get(position)).treatment;
                String[] treatPos0_2 = treatment3.split("\\@");
                String[] treatPosn2 = treatment4.split("\\@");
                ((BookingEntry) adapter.items.get(position)).releaseStatus = treatPos0_2[0] + "@" + treatPosn2[1];
                break;
        }
    }
}
