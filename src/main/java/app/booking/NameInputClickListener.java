/*
 * Handles the two buttons of the guest-name screen. Mode 0 closes the activity. Any other mode
 * reads the name field. When the name is not blank, it opens PilihPerawatan with the user id, the
 * standby release and a guest detail string that starts with the name, then closes this screen. A
 * blank name only shows a toast and leaves the screen open.
 */
package app.booking;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.cabang.PilihPerawatan;
import com.elsavo.cabang.R;
import com.elsavo.cabang.RegNM1;

public final class NameInputClickListener implements View.OnClickListener {

    public final int mode;
    public final RegNM1 activity;

    public NameInputClickListener(RegNM1 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                activity.inputField = (TextInputEditText) activity.findViewById(R.id.Nama_NM1);
                // The text is trimmed before the check, so a name made only of spaces counts as
                // empty.
                String validateInput = activity.inputField.getText().toString().trim();
                if (!validateInput.equals("")) {
                    Intent intent = new Intent(activity, PilihPerawatan.class);
                    intent.putExtra("ANDROID_USER_ID", activity.androidUserId);
                    intent.putExtra("STANDBY_RELEASE", activity.standbyRelease);
                    // The extra is the trimmed name, a pipe, then activity.tamuDetail; for example
                    // a name "A" and a tamuDetail "B" give "A|B".
                    intent.putExtra("TAMU_DETAIL", activity.inputField.getText().toString().trim() + "|" + activity.tamuDetail);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Toast.makeText(activity, "Nama Tamu wajib diisi", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
