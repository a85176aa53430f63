/*
 * Handles the buttons of the guest-register screen. Mode 0 closes it. Mode 1 points activity.url
 * at the non-member transaction endpoint and runs a RegisterTamuTask in mode 0 with the user id.
 * Any other mode opens ResetAkun with the user id and standby release, then closes this screen.
 */
package app.booking;

import android.content.Intent;
import android.view.View;

import com.elsavo.cabang.RegisterTamu;
import com.elsavo.cabang.ResetAkun;

public final class RegisterTamuClickListener implements View.OnClickListener {

    public final int mode;
    public final RegisterTamu activity;

    public RegisterTamuClickListener(RegisterTamu activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // kembali
                activity.finish();
                break;
            }
            case 1: {
                // The url has to be set before execute, because RegisterTamuTask reads
                // activity.url when its background request runs.
                activity.url = "https://branch.example/androidCabang/transaksiTamuAndroidNon.php";
                RegisterTamuTask updateTask = new RegisterTamuTask(activity, 0);
                updateTask.execute(new String[]{activity.androidUserId});
                break;
            }
            default: {
                // klo ganti member
                Intent intent = new Intent(activity, ResetAkun.class);
                intent.putExtra("ANDROID_USER_ID", activity.androidUserId);
                intent.putExtra("STANDBY_RELEASE", activity.standbyRelease);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }
}
