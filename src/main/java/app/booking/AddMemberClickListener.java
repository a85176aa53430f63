/*
 * Routes each button on the add-member screen by the action code fixed at construction. Every
 * network branch first writes the endpoint into the screen's shared checkUrl and then starts an
 * AddMemberTask, because the task reads that field when it posts. The phase number passed to the
 * task decides how the reply is handled. The final branch checks the typed OTP against the code
 * stored earlier by a phase 2 reply, so an OTP request has to come before submission.
 */
package app.booking;

import android.view.View;
import android.widget.Toast;

import com.elsavo.cabang.AddMember;

public final class AddMemberClickListener implements View.OnClickListener {
    public final int action;
    public final AddMember screen;

    public AddMemberClickListener(AddMember addMember, int action) {
        this.action = action;
        this.screen = addMember;
    }

    @Override
    public final void onClick(View v) {
        AddMember mem = this.screen;
        switch (this.action) {
            // Sends the device id under phase 3, which closes the screen on any reply other than
            // -1.
            case 0:
                mem.checkUrl = "https://api.example/androidCabang/addMemberHapus.php";
                new AddMemberTask(mem, 3).execute(new String[]{mem.android_id});
                break;
            case 1:
                // The counter goes up before the test, so if it starts at 0 the first click makes
                // it 1 and takes the first branch, and the second click makes it 2.
                mem.otpResendCount = mem.otpResendCount + 1;
                // the first request uses the regular OTP endpoint, later resends use the alternate one
                if (mem.otpResendCount.intValue() <= 1) {
                    AddMember.startCountdown(mem);
                    mem.checkUrl = "https://api.example/androidCabang/nonMemberProsesOTP.php";
                    // Phase 2 stores the server reply in otpRequestText, which the submit branch
                    // later compares with the typed code.
                    new AddMemberTask(mem, 2).execute(new String[]{mem.phoneText.getText().toString().trim()});
                    break;
                } else {
                    AddMember.startCountdown(mem);
                    mem.checkUrl = "https://api.example/androidCabang/nonMemberProsesOTPFonte.php";
                    new AddMemberTask(mem, 2).execute(new String[]{mem.phoneText.getText().toString().trim()});
                    break;
                }
            case 2:
                // Unlike action 1, this branch refuses to request an OTP while the phone field is
                // blank.
                if (mem.phoneText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mem, "No. HP WAJIB diisi.", Toast.LENGTH_LONG).show();
                } else {
                    AddMember.startCountdown(mem);
                    mem.checkUrl = "https://api.example/androidCabang/nonMemberProsesOTP.php";
                    new AddMemberTask(mem, 2).execute(new String[]{mem.phoneText.getText().toString().trim()});
                }
                break;
            default:
                // The checks run in a fixed order (OTP, phone, name, then OTP match), and only the
                // first failure is shown.
                if (mem.otpInputText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mem, "OTP WAJIB diisi.", Toast.LENGTH_LONG).show();
                } else if (mem.phoneText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mem, "No. HP WAJIB diisi.", Toast.LENGTH_LONG).show();
                } else if (mem.nameText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mem, "Nama Member WAJIB diisi.", Toast.LENGTH_LONG).show();
                } else if (mem.otpInputText.getText().toString().trim().equals(mem.otpRequestText.getText().toString().trim())) {
                    mem.checkUrl = "https://api.example/androidCabang/cekNoHPMember.php";
                    // The phase 0 reply decides whether the save request goes ahead.
                    new AddMemberTask(mem, 0).execute(new String[]{mem.phoneText.getText().toString().trim()});
                } else {
                    Toast.makeText(mem, "OTP tidak valid", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
