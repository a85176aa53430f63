/*
 * Handles a tap on one photo slot of a four-slot ranking row. It writes into the tapped
 * BookingEntry's releaseStatus the first record of entry 0, then '@', then the record behind the
 * tapped slot. RankAdapter creates one instance per slot on each bind, fixing the row position and
 * slot index.
 */
package app.adapters;

import android.view.View;

import app.booking.BookingEntry;

public final class RankSlotClickListener implements View.OnClickListener {

    public final int slot;
    public final RankAdapter adapter;
    public final int position;

    public RankSlotClickListener(RankAdapter adapter, int position, int slot) {
        this.slot = slot;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int slot = this.slot;
        int position = this.position;
        RankAdapter adapter = this.adapter;
        // The slot picks which '@'-separated record of the tapped entry is copied; any slot other
        // than 0, 1 or 2 is treated as slot 3.
        switch (slot) {
            case 0:
                // Entry 0's first record always leads the result, whichever row is tapped, so the
                // list must be non-empty and hold a BookingEntry at index 0.
                String DD = ((BookingEntry) adapter.items.get(0)).treatment;
                String D = ((BookingEntry) adapter.items.get(position)).treatment;
                String[] data = DD.split("\\@");
                String[] data1 = D.split("\\@");
                String[] data2 = data1[0].split("\\|");
                ((BookingEntry) adapter.items.get(position)).releaseStatus = data[0] + "@" + data1[0];
                break;
            case 1:
                String DD1 = ((BookingEntry) adapter.items.get(0)).treatment;
                String D1 = ((BookingEntry) adapter.items.get(position)).treatment;
                String[] data11 = DD1.split("\\@");
                String[] data3 = D1.split("\\@");
                ((BookingEntry) adapter.items.get(position)).releaseStatus = data11[0] + "@" + data3[1];
                break;
            case 2:
                String DD2 = ((BookingEntry) adapter.items.get(0)).treatment;
                String D2 = ((BookingEntry) adapter.items.get(position)).treatment;
                String[] data21 = DD2.split("\\@");
                String[] data4 = D2.split("\\@");
                ((BookingEntry) adapter.items.get(position)).releaseStatus = data21[0] + "@" + data4[2];
                break;
            default:
                String DD3 = ((BookingEntry) adapter.items.get(0)).treatment;
                String D3 = ((BookingEntry) adapter.items.get(position)).treatment;
                String[] data31 = DD3.split("\\@");
                String[] data5 = D3.split("\\@");
                ((BookingEntry) adapter.items.get(position)).releaseStatus = data31[0] + "@" + data5[3];
                break;
        }
    }
}
