/*
 * Shows the details of one transaction and reloads them every time the screen comes to the
 * foreground. onCreate binds the views and blanks every text field. It also hides the pay and
 * add-treatment buttons and the helper labels, and seeds the string state with non-null defaults.
 * onResume reads the user id and transaction extras, shows the top layout and starts ScreenTask
 * with code 3 and a combined parameter. Button taps go to DetailJasaActions with codes 0 to 3, and
 * pull-to-refresh goes to HasilFotoHolder; both receive this activity.
 */
package com.elsavo.cabang;

import app.adapters.DetailJasaAdapter;
import app.adapters.ScreenTask;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.booking.DetailJasaActions;

import androidx.appcompat.app.AppCompatActivity;

import app.holders.HasilFotoHolder;

import app.ui.RequestSender;

import java.util.ArrayList;
import java.util.HashMap;

public class DetailJasa extends AppCompatActivity {

    public final HashMap requestParams = new HashMap<>();
    public final RequestSender requestSender = new RequestSender(6);

    public RecyclerView detailRecycler;
    public DetailJasaAdapter detailAdapter;
    public ArrayList detailItems;

    public AppCompatButton matiByr, btnTmbhPrwtn, btnAktifByr;

    /**
     * "-1" is the starting value before any selection is made here.
     */
    public String selectedMId;
    public String memberNote, trxData;
    public String pendingReleaseId;
    public String trxDetail, userId, url;

    public TextView nama, trx_no, memberText, categoryText, memberIdLabel, categoryLabel,
            totalTrx, jmlJpText, discJpText, subTotText,
            txtBantuan, namaMBantu;
    public RelativeLayout layoutTopDetJasa;
    public ImageView foto;

    public SwipeRefreshLayout refresh;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_jasa);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        layoutTopDetJasa = findViewById(R.id.RL_PB_detPrwt);
        refresh = findViewById(R.id.refreshDetJasa);
        refresh.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary);

        nama = findViewById(R.id.nmTamu);
        trx_no = findViewById(R.id.trxTxt);
        memberText = findViewById(R.id.memberTxt);
        categoryText = findViewById(R.id.kategoriTxt);
        memberIdLabel = findViewById(R.id.idMemJudul);
        categoryLabel = findViewById(R.id.katJudul);
        totalTrx = findViewById(R.id.totalTrx);

        foto = findViewById(R.id.fotoTamu);

        jmlJpText = findViewById(R.id.hargaJPText);
        discJpText = findViewById(R.id.discJPText);
        subTotText = findViewById(R.id.subTotText);

        // The labels are blanked so nothing stale shows while the data loads.
        nama.setText("");
        trx_no.setText("");
        memberText.setText("");
        categoryText.setText("");
        totalTrx.setText("");
        jmlJpText.setText("");
        discJpText.setText("");
        subTotText.setText("");

        detailRecycler = findViewById(R.id.recv_detjasa);

        matiByr = findViewById(R.id.btnMatiByr);
        btnAktifByr = findViewById(R.id.btnAktifByr);
        btnTmbhPrwtn = findViewById(R.id.btnTmbhPrwtn);
        // Pay and add-treatment start hidden, while the inactive pay button keeps its layout
        // visibility.
        btnAktifByr.setVisibility(View.INVISIBLE);
        btnTmbhPrwtn.setVisibility(View.INVISIBLE);

        // Empty strings rather than null, so later concatenation or comparison does not meet null.
        memberNote = "";
        trxData = "";
        pendingReleaseId = "";
        selectedMId = "-1";
        txtBantuan = findViewById(R.id.txtBantuan);
        namaMBantu = findViewById(R.id.YgBantu);
        txtBantuan.setVisibility(View.INVISIBLE);
        namaMBantu.setVisibility(View.INVISIBLE);

        findViewById(R.id.btnBackDetJasa).setOnClickListener(new DetailJasaActions(DetailJasa.this, 0));

        // Swipe-to-refresh is handled by HasilFotoHolder, which is given this activity.
        refresh.setOnRefreshListener(new HasilFotoHolder(DetailJasa.this));

        // prawatan baru
        btnTmbhPrwtn.setOnClickListener(new DetailJasaActions(DetailJasa.this, 1));

        // klik bantuan
        findViewById(R.id.btnHlp).setOnClickListener(new DetailJasaActions(DetailJasa.this, 2));

        // proses_bayar
        btnAktifByr.setOnClickListener(new DetailJasaActions(DetailJasa.this, 3));
    }

    /**
     * onResume runs after every onCreate and again on each return to the screen, so the detail
     * request is sent each time, not just once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Intent intent = getIntent();
        userId = intent.getStringExtra("ANDROID_USER_ID");
        trxDetail = intent.getStringExtra("TRX_DETAIL");
        layoutTopDetJasa.setVisibility(View.VISIBLE);
        url = "https://app.example/androidCabang/trxDetail2.php";

        String[] params = new String[1];
        // Both values are joined with '@'. For example userId "U7" and trxDetail "T001" give
        // "U7@T001"; a missing extra shows up as the text "null" in that string.
        params[0] = userId + "@" + trxDetail;
        new ScreenTask(3, this).execute(params);

    }

}
