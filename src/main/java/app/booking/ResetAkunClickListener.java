/*
 * Handles clicks on the account reset screen. Action 1 looks up the typed phone number through a
 * phase 0 ResetAkunTask. The default action sends the reset only once a lookup has left resetData
 * non-empty. That ordering keeps a reset from going out without a valid lookup.
 */
package app.booking;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.cabang.R;
import com.elsavo.cabang.ResetAkun;

public final class ResetAkunClickListener implements View.OnClickListener {
    public final int action;
    public final ResetAkun screen;

    public ResetAkunClickListener(ResetAkun resetAkun, int action) {
        this.action = action;
        this.screen = resetAkun;
    }

    @Override
    public final void onClick(View v) {
        ResetAkun reset = this.screen;
        switch (this.action) {
            case 0:
                reset.finish();
                break;
            case 1:
                // The field is looked up again on every click and stored on the screen, where
                // ResetAkunTask later clears it.
                reset.phoneField = (TextInputEditText) reset.findViewById(R.id.HP_RA);
                if (reset.phoneField.getText().toString().trim().equals("")) {
                    Toast.makeText(reset, "No. HP wajib diisi", Toast.LENGTH_LONG).show();
                } else {
                    // Clearing resetData first means that until the new reply arrives, the reset
                    // button refuses instead of reusing an older lookup.
                    reset.resetData = "";
                    reset.resetUrl = "https://api.example/androidCabang/cekNoHP.php";
                    new ResetAkunTask(reset, 0).execute(new String[]{reset.phoneField.getText().toString().trim()});
                }
                break;
            default:
                // resetData stays empty if no lookup has finished or the last lookup found no
                // registration.
                if (reset.resetData.equals("")) {
                    Toast.makeText(reset, "No. HP wajib diisi, dan data harus valid", Toast.LENGTH_LONG).show();
                } else {
                    reset.resetUrl = "https://api.example/androidCabang/resetAkunMemberRun.php";
                    // The payload is standbyRelease@userId@resetData, and resetData keeps its own
                    // "|"-separated fields.
                    new ResetAkunTask(reset, 2).execute(new String[]{reset.standbyRelease + "@" + reset.userId + "@" + reset.resetData});
                }
                break;
        }
    }
}
