/*
 * Shows the add-member form and starts its first request as soon as the screen opens. It reads the
 * user id and standby-release extras from the launching intent and hides the save button. It
 * creates an AddMemberTask with the user id, then wires four buttons to AddMemberClickListener
 * with action codes 0 to 3. The activity's public fields hold the shared state, so helpers given
 * this activity can read and update the form: request map, sender, resend counter and views.
 * startCountdown runs a separate OTP countdown on demand.
 */
package com.elsavo.cabang;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.booking.AddMemberClickListener;
import app.booking.AddMemberTask;
import app.booking.OtpCountDownTimer;
import app.ui.RequestSender;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class AddMember extends AppCompatActivity {

    public final HashMap requestParams = new HashMap<>();
    public final RequestSender requestSender = new RequestSender(6);

    public Integer otpResendCount = 0;

    public String android_id, stndby_rls, checkUrl;
    public AppCompatButton newMemberButton; // btnSimpan_AddM
    public TextView nameText, emailText, phoneText, otpInputText, noMBaru, otpRequestText;

    // for countdown timer
    public TextView TVotp;
    /**
     * 1000 * 60 * 5 = 300000 ms, a five-minute countdown; with the 1000 ms interval below, the
     * timer ticks about 300 times.
     */
    public final long startMillis = 1000 * 60 * 5;
    public final long countdownInterval = 1000;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        Intent intent = getIntent();
        android_id = intent.getStringExtra("ANDROID_USER_ID");
        stndby_rls = intent.getStringExtra("STANDBY_RELEASE");
        // The resend counter goes back to zero on every create, so the count never carries over
        // from an earlier instance of the screen.
        otpResendCount = 0;

        newMemberButton = findViewById(R.id.btnSimpan_AddM);
        // Save starts invisible, so the screen opens without offering a save.
        newMemberButton.setVisibility(View.INVISIBLE);

        nameText = findViewById(R.id.Nama_AddM);
        phoneText = findViewById(R.id.HP_AddM);
        emailText = findViewById(R.id.Email_AddM);
        noMBaru = findViewById(R.id.noM_AddM);
        otpInputText = findViewById(R.id.inputOTP);
        otpRequestText = findViewById(R.id.otpGetText);
        noMBaru.setText("");


        TVotp =  findViewById(R.id.OTPCountdown);
        checkUrl = "https://app.example/androidCabang/cekNoMember.php";

        // The task receives a one-element array holding just the user id, which is null if the
        // extra was absent.
        String[] params = {
                android_id,
        };

        new AddMemberTask(this, 1).execute(params);

        // back
        findViewById(R.id.btnBackAddM).setOnClickListener(new AddMemberClickListener(this, 0));

        // resend OTP
        findViewById(R.id.btn_resendOTP).setOnClickListener(new AddMemberClickListener(this, 1));

        // request OTP
        findViewById(R.id.btn_getOTP).setOnClickListener(new AddMemberClickListener(this, 2));

        // save new member
        findViewById(R.id.btnSimpan_AddM).setOnClickListener(new AddMemberClickListener(this, 3));
    }


    /**
     * Static and takes the activity explicitly. It builds a new OtpCountDownTimer from the
     * activity's five-minute start and one-second interval. The timer is not kept in any field, so
     * nothing in this class can cancel it or check whether one is already running.
     */
    public static void startCountdown(AddMember activity){

        // The countdown label is made non-focusable before the timer starts writing to it.
        activity.TVotp.setFocusable(false);

        OtpCountDownTimer currentTimer = new OtpCountDownTimer(activity, activity.startMillis, activity.countdownInterval);
        currentTimer.start();

    }
}
