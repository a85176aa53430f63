/*
 * Shows a work-order list screen for either the CR or the stylist role, chosen by the second
 * pipe-separated field of the FORM_ID extra. onCreate binds the views, sets the title from that
 * field, and wires the back, cancel and activate buttons plus a password watcher. At start the
 * activate button is hidden and the deactivated one is visible. onResume runs after onCreate and
 * again each time the activity returns to the foreground. It re-reads both extras, picks the
 * endpoint by the same field, shows the progress layout and starts an UrutanKerjaTask with the raw
 * user data, so the list reloads on every return.
 */
package com.elsavo.cabang;

import app.adapters.RankAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.InputWatcher;
import app.ui.RequestSender;

import java.util.ArrayList;
import java.util.HashMap;

import app.booking.UrutanKerjaClickListener;
import app.booking.UrutanKerjaTask;

public class UrutanKerjaCR extends AppCompatActivity {

    public String userData;
    public String formId;
    public String formCode;
    public String pendingStatus;
    public String pendingMessage;
    public String pendingInput;
    public String userKey;
    public String requestUrl;
    public RelativeLayout progressLayout, popUpLayout;
    public Button cancelButton, activeButton, deactiveButton;
    public EditText passwordField;
    public TextView titleText;
    public RecyclerView recyclerView;
    public RankAdapter adapter;
    public ArrayList items;
    public final HashMap requestParams = new HashMap<>();
    public final RequestSender requestSender = new RequestSender(6);

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_urutan_kerja_cr);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window win = getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);

        progressLayout = findViewById(R.id.RL_PB_UrKrj);
        popUpLayout = findViewById(R.id.RL_popUpCR);
        popUpLayout.setVisibility(View.GONE);

        pendingInput = pendingStatus = "";
        userData = getIntent().getStringExtra( "ANDROID_USER_ID" );
        // The pipe is escaped because split takes a regex, where a bare | matches the empty string
        // and would split between every character. The user data needs at least eleven fields, or
        // reading index 10 throws ArrayIndexOutOfBoundsException. A missing extra throws
        // NullPointerException at split.
        String[] uData = userData.split("\\|");
        userKey = uData[10];
        formId = getIntent().getStringExtra( "FORM_ID" );
        recyclerView = findViewById(R.id.recv_urutan_kerja_cr);

        titleText = findViewById(R.id.judulStandBy);
        passwordField = findViewById(R.id.pass_CR);
        cancelButton = findViewById(R.id.btnCancel_CR);
        activeButton = findViewById(R.id.btn_aktif_CR);
        deactiveButton = findViewById(R.id.deactive_btn_CR);
        activeButton.setVisibility(View.INVISIBLE);
        deactiveButton.setVisibility(View.VISIBLE);
        pendingMessage = "";

        // FORM_ID needs at least two fields. For "A1|CR", formCode becomes "A1" and the CR title
        // is used. The match is exact and case-sensitive, so "cr" or any other value gets the
        // stylist title.
        String[] fData = formId.split("\\|");
        formCode = fData[0];
        if (fData[1].equals("CR")) {
            titleText.setText("Urutan Kerja CR");
        } else {
            titleText.setText("Urutan Kerja STYLIST");
        }

        findViewById(R.id.btnBackCR).setOnClickListener(new UrutanKerjaClickListener(this, 0));
        cancelButton.setOnClickListener(new UrutanKerjaClickListener(this, 1));
        passwordField.addTextChangedListener(new InputWatcher(this, 3));
        activeButton.setOnClickListener(new UrutanKerjaClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        userData = getIntent().getStringExtra( "ANDROID_USER_ID" );
        formId = getIntent().getStringExtra( "FORM_ID" );
        String[] fData = formId.split("\\|");
        formCode = fData[0];
        // Uses the same CR test as the title, so the title and endpoint always agree. requestUrl
        // is assigned only here, before the task starts.
        if (fData[1].equals("CR")) {
            requestUrl = "https://branch-api.example/androidCabang/standby_CR.php";
        } else {
            requestUrl = "https://branch-api.example/androidCabang/standby_STY.php";
        }
        // progressLayout was bound in onCreate, which always runs before onResume, so it is
        // already set here.
        progressLayout.setVisibility(View.VISIBLE);
        String[] urlParam = new String[1];
        urlParam[0] = userData;
        new UrutanKerjaTask(this, 0).execute(urlParam);
    }

}
