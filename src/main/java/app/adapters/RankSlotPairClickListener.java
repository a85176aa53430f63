/*
 * Handles a tap on one of the two photo slots in a view type 0 row. It stores in the tapped
 * BookingEntry's releaseStatus the first record of entry 0, then '@', then the record shown in
 * that slot.
 */
package app.adapters;

import android.view.View;

import app.booking.BookingEntry;

public final class RankSlotPairClickListener implements View.OnClickListener {

    public final int slot;
    public final RankAdapter adapter;
    public final int position;

    public RankSlotPairClickListener(RankAdapter adapter, int position, int slot) {
        this.slot = slot;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int slot = this.slot;
        int position = this.position;
        RankAdapter adapter = this.adapter;
        // Slot 0 copies the tapped entry's first record; any other slot value copies its second.
        switch (slot) {
            case 0:
                String DD = ((BookingEntry) adapter.items.get(0)).treatment;
                String D = ((BookingEntry) adapter.items.get(position)).treatment;
                String[] data = DD.split("\\@");
                String[] data1 = D.split("\\@");
                String[] data2 = data1[0].split("\\|");
                ((BookingEntry) adapter.items.get(position)).releaseStatus = data[0] + "@" + data1[0];
                break;
            default:
                String DD1 = ((BookingEntry) adapter.items.get(0)).treatment;
                String D1 = ((BookingEntry) adapter.items.get(position)).treatment;
                String[] data11 = DD1.split("\\@");
                String[] data3 = D1.split("\\@");
                ((BookingEntry) adapter.items.get(position)).releaseStatus = data11[0] + "@" + data3[1];
                break;
        }
    }
}
