/*
 * Handles the buttons of the treatment-choice screen, keyed by action. Action 0 hides the promo
 * panel, and 1 closes the screen. Action 2 saves the transaction: it shows a warning dialog when
 * the item total reads "0". Otherwise it picks a save endpoint by memberType and runs a
 * PerawatanTask in mode 0. Any other action asks for confirmation, and PerawatanConfirmListener
 * carries out the choice.
 */
package app.booking;

import android.view.View;

import com.elsavo.cabang.PilihPerawatan;
import com.elsavo.cabang.R;

import f.h_2;
import f.d_2;

public final class PerawatanClickListener implements View.OnClickListener {

    public final int action;
    public final PilihPerawatan activity;

    public PerawatanClickListener(PilihPerawatan activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // promo close
                activity.promoLayout.setVisibility(View.GONE);
                break;
            case 1: // kembali
                activity.finish();
                break;
            case 2: // simpan transaksi
                // The check reads the displayed text of itemTotal, so only the exact text "0"
                // blocks the save. Any other text goes on to the request.
                if (activity.itemTotal.getText().toString().trim().equals("0")) {
                    h_2 warningDialog = new h_2(activity);
                    warningDialog.k("WARNING");
                    warningDialog.g("Item Perawatan belum ada yang dipilih.");
                    d_2 params = warningDialog.p;
                    params.c = R.mipmap.ic_launcher;
                    // With params.n set to false, the only way out of the warning is its
                    // DialogClickListener.
                    params.n = false;
                    warningDialog.i(new DialogClickListener(2, this));
                    warningDialog.b().show();
                } else {
                    // For a memberType other than "TRX", only the user id is sent. For "TRX", the
                    // id and tamuDetail are joined with "@", for example "U1@D1".
                    if (!activity.memberType.equals("TRX")) {
                        // The url must be set before the task is made, because the task takes
                        // activity.url when it is made.
                        activity.url = "https://branch.example/androidCabang/simpanTrx.php";
                        PerawatanTask updateTask = new PerawatanTask(activity, 0);
                        updateTask.execute(new String[]{activity.androidUserId});
                    } else {
                        activity.url = "https://branch.example/androidCabang/simpanTambahTrx.php";
                        PerawatanTask updateTask = new PerawatanTask(activity, 0);
                        updateTask.execute(new String[]{activity.androidUserId + "@" + activity.tamuDetail});
                    }
                }
                break;
            default: // tampil altdialog
                h_2 confirmDialog = new h_2(activity);
                confirmDialog.k("KONFIRMASI");
                confirmDialog.g("Yakin perawatan untuk karyawan lain ???");
                // "Lanjut" gets mode 0, which sends the release-delete request; "Batal" gets mode
                // 1, which only dismisses the dialog.
                confirmDialog.j("Lanjut", new PerawatanConfirmListener(this, 0));
                confirmDialog.h("Batal", new PerawatanConfirmListener(this, 1));
                confirmDialog.b().show();
                break;
        }
    }

}
