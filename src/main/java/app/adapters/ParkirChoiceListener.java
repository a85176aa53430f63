/*
 * Handles a choice from a list dialog in one of two ways picked by mode. In mode 0 the target is a
 * booking row's RowClickListener and labels are that row's pipe-split treatment fields; the choice
 * marks the row's BookingEntry, sets the owning DetailJasaAdapter's url and starts a ScreenTask
 * with one pipe-joined payload. Any other mode treats the target as an UrutanKerjaCR and opens its
 * popup for a release.
 */
package app.adapters;

import android.content.DialogInterface;
import android.view.View;

import com.elsavo.cabang.UrutanKerjaCR;
import app.booking.BookingEntry;

public final class ParkirChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final String[] labels;

    public ParkirChoiceListener(Object target, String[] labels, int mode) {
        this.mode = mode;
        this.target = target;
        this.labels = labels;
    }

    // mode 0: park or finish a booking row; any other mode: release choice on UrutanKerjaCR
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] labels = this.labels;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                // Item 0 is PARKIR and item 1 is SELESAI, matching the array order
                // RowClickListener passes to the dialog; any other index does nothing.
                if (which != 0) {
                    if (which == 1) {
                        String[] strArr = new String[1];
                        ((BookingEntry) ((DetailJasaAdapter) ((RowClickListener) target).owner).items.get(((RowClickListener) target).position)).employee = "selesai";
                        ((DetailJasaAdapter) ((RowClickListener) target).owner).url = "https://branch.example/androidCabang/simpanParkir.php";
                        // The payload needs labels to hold at least five entries. For example,
                        // labels[4]="X" and labels[0]="Y" give "X|Y|SELESAI|" followed by the
                        // row's releaseStatus.
                        strArr[0] = labels[4] + "|" + labels[0] + "|SELESAI|" + ((BookingEntry) ((DetailJasaAdapter) ((RowClickListener) target).owner).items.get(((RowClickListener) target).position)).releaseStatus;
                        DetailJasaAdapter adapter = (DetailJasaAdapter) ((RowClickListener) target).owner;
                        new ScreenTask(0, adapter).execute(strArr);
                        return;
                    }
                    return;
                }
                String[] strArr2 = new String[1];
                ((BookingEntry) ((DetailJasaAdapter) ((RowClickListener) target).owner).items.get(((RowClickListener) target).position)).employee = "parkir";
                ((DetailJasaAdapter) ((RowClickListener) target).owner).url = "https://branch.example/androidCabang/simpanParkir.php";
                strArr2[0] = labels[4] + "|" + labels[0] + "|PARKIR|" + ((BookingEntry) ((DetailJasaAdapter) ((RowClickListener) target).owner).items.get(((RowClickListener) target).position)).releaseStatus;
                DetailJasaAdapter adapter2 = (DetailJasaAdapter) ((RowClickListener) target).owner;
                new ScreenTask(0, adapter2).execute(strArr2);
                return;
            default:
                UrutanKerjaCR urutanKerjaCR = (UrutanKerjaCR) target;
                // Only labels[1] is used in this mode, and the dialog is dismissed before the
                // popup is made visible.
                urutanKerjaCR.pendingInput = labels[1];
                urutanKerjaCR.pendingMessage = "RELEASE";
                dialog.dismiss();
                urutanKerjaCR.popUpLayout.setVisibility(View.VISIBLE);
        }
    }
}
