/*
 * Shows the OTP countdown on the add-member screen's TVotp label in whole seconds, ending at "0
 * s".
 */
package app.booking;

import android.os.CountDownTimer;

import com.elsavo.cabang.AddMember;

public final class OtpCountDownTimer extends CountDownTimer {
    public final AddMember mADD;

    public OtpCountDownTimer(AddMember addMember, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mADD = addMember;
    }

    @Override
    public final void onFinish() {
        this.mADD.TVotp.setText("0 s");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 59500 ms shows "59 s".
        this.mADD.TVotp.setText((millisUntilFinished / 1000) + " s");
    }
}
