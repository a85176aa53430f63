/*
 * Handles the two buttons of the phone-number screen. Mode 0 closes the activity. Any other mode
 * reads the phone field. When it is not blank, it sets activity.checkUrl and starts a ScreenTask
 * built with 8 and the activity, passing the trimmed number as the only argument. A blank field
 * only shows a toast.
 */
package app.booking;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.cabang.R;
import com.elsavo.cabang.RegNM;

import app.adapters.ScreenTask;

public final class NumberCheckClickListener implements View.OnClickListener {

    public final int mode;
    public final RegNM activity;

    public NumberCheckClickListener(RegNM activity, int mode) {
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
                activity.inputField = (TextInputEditText) activity.findViewById(R.id.HP_NM);
                String validateInput = activity.inputField.getText().toString().trim();
                if (!validateInput.equals("")) {
                    // checkUrl is written on the activity before the task is built with that
                    // activity and run, so it is in place when the task starts.
                    activity.checkUrl = "https://branch.example/androidCabang/cekNoHP.php";
                    ScreenTask cekTask = new ScreenTask(8, activity);
                    cekTask.execute(new String[]{activity.inputField.getText().toString().trim()});
                } else {
                    Toast.makeText(activity, "No. HP wajib diisi", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
