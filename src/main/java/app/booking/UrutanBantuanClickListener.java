/*
 * Handles clicks on the help-order screen. Action 0 closes it. Any other action clears one text
 * field on every item of the list for the selected category and then hides the popup.
 */
package app.booking;

import android.view.View;

import com.elsavo.cabang.UrutanBantuan;

public final class UrutanBantuanClickListener implements View.OnClickListener {
    public final int action;
    public final UrutanBantuan screen;

    public UrutanBantuanClickListener(UrutanBantuan urutanBantuan, int action) {
        this.action = action;
        this.screen = urutanBantuan;
    }

    @Override
    public final void onClick(View v) {
        UrutanBantuan urut = this.screen;
        switch (this.action) {
            case 0:
                urut.finish();
                break;
            default:
                // Category "CR" clears releaseStatus on the bonus items, and any other category
                // clears note on the add items. Each loop runs to its adapter's item count, so the
                // list must hold at least that many entries.
                if (urut.selectedCategory.equals("CR")) {
                    int count = urut.bonusAdapter.getItemCount();
                    for (int i = 0; i < count; i++) {
                        ((BookingEntry) urut.bonusItems.get(i)).releaseStatus = "";
                    }
                } else {
                    int count = urut.addAdapter.getItemCount();
                    for (int i = 0; i < count; i++) {
                        ((ItemEntry) urut.addItems.get(i)).note = "";
                    }
                }
                urut.popUpLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
