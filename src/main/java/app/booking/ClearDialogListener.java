/*
 * Dialog click handler that blanks one row's pending value on the screen that opened it, with the
 * mode choosing both the screen type and the list. Modes 0 and 1 act on UrutanTambah's stylist and
 * CR lists, and every other mode acts on UrutanKerjaCR. Each branch clears the screen's pending
 * string first, then the row field, and then dismisses the dialog.
 */
package app.booking;

import android.content.DialogInterface;

import com.elsavo.cabang.UrutanKerjaCR;
import com.elsavo.cabang.UrutanTambah;

public final class ClearDialogListener implements DialogInterface.OnClickListener {
    public final androidx.appcompat.app.AppCompatActivity target;
    public final int position;
    public final int mode;

    public ClearDialogListener(androidx.appcompat.app.AppCompatActivity target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // The target must really be an UrutanTambah, or this cast throws
                // ClassCastException. The position must also index an existing itemsSty row.
                UrutanTambah origin = (UrutanTambah) target;
                origin.pendingCode = "";
                origin.itemsSty.get(position).note = "";
                dialog.dismiss();
                break;
            }
            case 1: {
                UrutanTambah origin = (UrutanTambah) target;
                origin.pendingCode = "";
                origin.itemsCr.get(position).releaseStatus = "";
                dialog.dismiss();
                break;
            }
            default: {
                // Any mode other than 0 or 1 ends up here, so such a listener must be built with
                // an UrutanKerjaCR target. The items list must also hold BookingEntry objects,
                // because the row is cast to that type.
                UrutanKerjaCR origin = (UrutanKerjaCR) target;
                origin.pendingMessage = "";
                ((BookingEntry)origin.items.get(position)).releaseStatus = "";
                dialog.dismiss();
                break;
            }
        }
    }
}
