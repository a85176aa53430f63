/*
 * Name-entry screen: it reads the user, standby/release and guest extras into public fields, shows
 * the release employee's name and a second label line in the header, and binds back and next to
 * NameInputClickListener modes 0 and 1. The listener is handed the activity, through which those
 * fields and inputField can be reached.
 */
package com.elsavo.cabang;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.booking.NameInputClickListener;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

public class RegNM1 extends AppCompatActivity {
    public String androidUserId, standbyRelease, tamuDetail;
    public TextInputEditText inputField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_nm1);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        androidUserId = this.getIntent().getStringExtra("ANDROID_USER_ID");
        standbyRelease = this.getIntent().getStringExtra("STANDBY_RELEASE");
        tamuDetail = this.getIntent().getStringExtra("TAMU_DETAIL");

        TextView namaKrywnNMView = findViewById(R.id.namaKrywnNM1);
        TextView jabKrywnNMView = findViewById(R.id.jabKrywnNM1);

        // STANDBY_RELEASE needs an '@' followed by at least six '|' fields, and ANDROID_USER_ID at
        // least three. Field 1 is the name, and field 5 and user field 2 are joined with " - ".
        String[] tamu = standbyRelease.split("\\@");
        String[] nmr = tamu[1].split("\\|");
        namaKrywnNMView.setText(nmr[1]);
        String[] usr = androidUserId.split("\\|");
        jabKrywnNMView.setText(nmr[5] + " - " + usr[2]);

        View backButton = findViewById(R.id.btnBackNM);
        backButton.setOnClickListener(new NameInputClickListener(RegNM1.this, 0));

        View addMember_NM1 = findViewById(R.id.btnnext_NM1);
        addMember_NM1.setOnClickListener(new NameInputClickListener(RegNM1.this, 1));
    }
}
