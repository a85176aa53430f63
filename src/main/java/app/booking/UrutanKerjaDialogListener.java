/*
 * Handles dialog buttons on UrutanKerjaCR. Action 0 points requestUrl at the simpanTrxBefore
 * endpoint and runs UrutanKerjaTask type 3, which opens PilihPerawatan on success. Any other
 * action points it at simpanTempHapus and runs type 2, which closes the screen on success. Both
 * send userData and dismiss the dialog at once, without waiting for the reply.
 */
package app.booking;

import android.content.DialogInterface;

import com.elsavo.cabang.UrutanKerjaCR;

public final class UrutanKerjaDialogListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final UrutanKerjaCR activity;
    
    public UrutanKerjaDialogListener(final UrutanKerjaCR activity, final int action) {
        super();
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.action) {
            case 0: {
                // sendRequest reads activity.requestUrl only when the background step runs, so a
                // new assignment made before then would redirect this request too.
                this.activity.requestUrl = "https://api.branch.example/androidCabang/simpanTrxBefore.php";
                new UrutanKerjaTask(this.activity, 3).execute(new String[] { this.activity.userData });
                dialogInterface.dismiss();
                return;
            }
            default: {
                this.activity.requestUrl = "https://api.branch.example/androidCabang/simpanTempHapus.php";
                new UrutanKerjaTask(this.activity, 2).execute(new String[] { this.activity.userData });
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
