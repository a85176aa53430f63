/*
 * Handles a dialog choice for UrutanTambah by staging a release. It stores the second entry of
 * choices as the pending note, sets the pending code to "RELEASE", closes the dialog and shows the
 * screen's pop-up layout. Both modes do exactly the same, and the clicked index is ignored.
 */
package app.booking;

import android.content.DialogInterface;
import android.view.View;

import com.elsavo.cabang.UrutanTambah;

public final class TambahDialogListener implements DialogInterface.OnClickListener  {
    public final int mode;
    public final UrutanTambah screen;
    public final String[] choices;

    public TambahDialogListener(UrutanTambah screen, String[] choices, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // choices must hold at least two entries, or this throws
                // ArrayIndexOutOfBoundsException.
                screen.pendingNote = choices[1];
                screen.pendingCode = "RELEASE";
                dialog.dismiss();
                screen.popUpLayout.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                screen.pendingNote = choices[1];
                screen.pendingCode = "RELEASE";
                dialog.dismiss();
                screen.popUpLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
