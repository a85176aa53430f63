/*
 * Shows one staff entry for an account reset. onCreate splits the STANDBY_RELEASE extra on "@" and
 * reads the part after it as pipe fields: field 1 is the name, and field 5 plus the user id's
 * third field form the role line. It also labels the month of tomorrow. onResume runs after
 * onCreate and on every return to the foreground; it re-reads both extras and sends
 * "standbyRelease@userId" to ResetAkunTask kind 1, so that request repeats on each resume.
 */
package com.elsavo.cabang;

import app.adapters.MemberAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.RequestSender;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.booking.ResetAkunClickListener;
import app.booking.ResetAkunTask;

public class ResetAkun extends AppCompatActivity {

    public final HashMap requestParams = new HashMap();

    public RecyclerView memberRecyclerView;
    public ArrayList memberItems;
    public MemberAdapter memberAdapter;
    /**
     * Only resetData starts as an empty string; the other three stay null until onCreate or
     * onResume assigns them.
     */
    public String userId, standbyRelease, resetUrl, resetData = "";

    public TextView nameView, staffNameView, staffRoleView, monthView;

    public TextInputEditText phoneField;

    public SimpleDateFormat monthFormat;

    public final RequestSender requestSender = new RequestSender(6);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_akun);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        // set status bar transparent
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        //Get extras from Intent
        userId = getIntent().getStringExtra("ANDROID_USER_ID");
        standbyRelease = getIntent().getStringExtra("STANDBY_RELEASE");

        memberRecyclerView = findViewById(R.id.recv_RA);
        staffNameView = findViewById(R.id.namaKrywnRA);
        staffRoleView = findViewById(R.id.jabKrywnRA);

        // Needs at least one "@" and six pipe fields after it, or the index lookups below throw
        // ArrayIndexOutOfBoundsException. The backslash before @ changes nothing, since @ is not a
        // regex metacharacter.
        String[] bagExtra = standbyRelease.split("\\@");
        String[] bagKrywn = bagExtra[0].split("\\|");
        String[] cabsKrywn = bagExtra[1].split("\\|");

        staffNameView.setText(cabsKrywn[1]);
        String[] bagFH = userId.split("\\|");
        // Example: sixth field R with user id "a|b|Cab" shows "R - Cab".
        staffRoleView.setText(cabsKrywn[5] + " - " + bagFH[2]);

        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " +currentTime);
//Set Format Tanggal
        monthFormat = new SimpleDateFormat("MMMM yyyy",Locale.US);

        monthView = findViewById(R.id.txtBln_RA);
        Calendar c = Calendar.getInstance();
        // The month label follows tomorrow, not today, so on the last day of a month it already
        // names the next month; Locale.US gives English month names.
        c.add(Calendar.DATE, 1);
        Date startDate = c.getTime();
        String todayStartString = monthFormat.format (startDate);
        monthView.setText(todayStartString);

        //Back
        findViewById(R.id.btnBackRA).setOnClickListener(new app.booking.ResetAkunClickListener(this,0));
        //Next
        findViewById(R.id.btnnext_RA).setOnClickListener(new app.booking.ResetAkunClickListener(this,1));
        //Reset
        findViewById(R.id.btnreset_RA).setOnClickListener(new app.booking.ResetAkunClickListener(this,2));

    }

    /**
     * Both extras are read again here, so the request uses whatever the current Intent holds.
     */
    @Override
    public final void onResume() {
        super.onResume();
        userId = getIntent().getStringExtra("ANDROID_USER_ID");
        standbyRelease = getIntent().getStringExtra("STANDBY_RELEASE");
        resetUrl = "https://api.example/androidCabang/resetAkunMember.php";
        // Example: standbyRelease "X@Y" and user id "U" give "X@Y@U", so the user id is the part
        // after the last "@".
        String userData = new StringBuilder()
                .append(standbyRelease)
                .append("@")
                .append(userId)
                .toString();
        new ResetAkunTask(this,1)
                .execute(new String[]{userData});


    }
}
