/*
 * Number-check entry screen: it sets a transparent status bar with dark icons, hides both employee
 * labels, and binds the back and next buttons to NumberCheckClickListener. Apart from the two
 * final instances, the public fields checkUrl, inputField, requestParams and requestSender are not
 * assigned in this class.
 */
package com.elsavo.cabang;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.booking.NumberCheckClickListener;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.RequestSender;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

public class RegNM extends AppCompatActivity {

    public String checkUrl;
    public TextInputEditText inputField;
    public final HashMap requestParams = new HashMap<>();
    public final RequestSender requestSender = new RequestSender(6);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_nm);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        this.getIntent().getStringExtra("ANDROID_USER_ID");

        TextView namaKrywnNMView = findViewById(R.id.namaKrywnNM);
        TextView jabKrywnNMView = findViewById(R.id.jabKrywnNM);

        namaKrywnNMView.setVisibility(View.GONE);
        jabKrywnNMView.setVisibility(View.GONE);

        View backButton = findViewById(R.id.btnBackNM);
        // The back button gets mode 0 and the next button mode 1, and each listener is handed this
        // activity.
        backButton.setOnClickListener(new NumberCheckClickListener(RegNM.this, 0));

        View addMember_NM = findViewById(R.id.btnnext_NM);
        addMember_NM.setOnClickListener(new NumberCheckClickListener(RegNM.this, 1));
    }
}
