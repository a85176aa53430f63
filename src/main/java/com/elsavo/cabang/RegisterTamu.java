/*
 * Guest registration list. onCreate parses STANDBY_RELEASE into the header labels and two employee
 * ids, hides the non-member button and the empty-list layout, and binds three views to
 * RegisterTamuClickListener modes 0 to 2. Every onResume, including the first right after
 * onCreate, sets url and starts a mode-0 RegisterTamuTask with the user string. The task is handed
 * this activity, so the public fields are the state it and the listeners can reach.
 */
package com.elsavo.cabang;

import app.adapters.MemberAdapter;
import app.booking.RegisterTamuClickListener;
import app.booking.RegisterTamuTask;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.RequestSender;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class RegisterTamu extends AppCompatActivity {

    /**
     * The two employee ids are set only in onCreate; onResume reads standbyRelease again but does
     * not recompute them.
     */
    public String androidUserId, standbyRelease, standbyEmployeeId, releaseEmployeeId, url;
    public RelativeLayout emptyLayout;
    public RecyclerView listRecycler;
    public MemberAdapter adapter;
    public ArrayList items;
    public AppCompatButton nonMemberButton;

    public final HashMap requestParams = new HashMap<>();
    public final RequestSender requestSender = new RequestSender(6);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_tamu);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        androidUserId = this.getIntent().getStringExtra("ANDROID_USER_ID");
        standbyRelease = this.getIntent().getStringExtra("STANDBY_RELEASE");

        TextView namaKrywnRTView = findViewById(R.id.namaKrywnRT);
        TextView jabKrywnRTView = findViewById(R.id.jabKrywnRT);

        // STANDBY_RELEASE needs an '@', and the second part needs at least six '|' fields.
        // releaseEmployeeId is field 0 of the second part, and standbyEmployeeId is field 0 of the
        // first.
        String[] tamu = standbyRelease.split("\\@");
        String[] nmr = tamu[1].split("\\|");
        namaKrywnRTView.setText(nmr[1]);
        releaseEmployeeId = nmr[0];

        String[] tmu = tamu[0].split("\\|");
        standbyEmployeeId = tmu[0];

        String[] usr = androidUserId.split("\\|");
        jabKrywnRTView.setText(nmr[5] + " - " + usr[2]);

        listRecycler = findViewById(R.id.recv_register_tamu);
        nonMemberButton = findViewById(R.id.btn_NM);
        // INVISIBLE, unlike GONE, keeps the view's space in the layout; both views start hidden
        // here.
        nonMemberButton.setVisibility(View.INVISIBLE);
        emptyLayout = findViewById(R.id.RL_TidakAdaTransaksi);
        emptyLayout.setVisibility(View.INVISIBLE);

        View backButton = findViewById(R.id.btnBackNewReg);
        backButton.setOnClickListener(new RegisterTamuClickListener(RegisterTamu.this, 0));

        // This is the same view id as nonMemberButton, so mode 1 handles clicks on that button.
        View addMember_NM = findViewById(R.id.btn_NM);
        addMember_NM.setOnClickListener(new RegisterTamuClickListener(RegisterTamu.this, 1));

        View addMember_LL = findViewById(R.id.LL_resAkun);
        addMember_LL.setOnClickListener(new RegisterTamuClickListener(RegisterTamu.this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();

        androidUserId = this.getIntent().getStringExtra("ANDROID_USER_ID");
        standbyRelease = this.getIntent().getStringExtra("STANDBY_RELEASE");

        url = "https://branch-api.example/androidCabang/transaksiTamuAndroid.php";
        String[] values = new String[]{androidUserId};
        // Only androidUserId is sent; standbyRelease is read again above but is not part of the
        // request.
        new RegisterTamuTask(RegisterTamu.this, 0).execute(values);
    }
}
