/*
 * Shows help choices for one transaction. onCreate splits the pipe-delimited TRX_DATA extra to
 * fill the guest name and transaction number. It shows the member id, category and photo only when
 * field 2 is not "-1". It sends "userId@trxData" to BantuanTask kind 0 and wires back, cancel, a
 * password InputWatcher and an activate ClickAction that receives the split fields. The static
 * loadImage loads a karyawan image into any ImageView with the same Picasso settings as the member
 * photo.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ClickAction;
import app.ui.InputWatcher;
import app.ui.RequestSender;

import java.util.ArrayList;
import java.util.HashMap;

import app.booking.UrutanBantuanClickListener;
import app.booking.BantuanTask;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class UrutanBantuan  extends AppCompatActivity {

    public final HashMap params = new HashMap();
    /**
     * The popup starts INVISIBLE, which keeps its layout space, unlike GONE.
     */
    public RelativeLayout loadingLayout, popUpLayout;
    public String userId, trxData, helpUrl, selectedEmployee;
    /**
     * selectedId, selectedCategory and selectedEmployee start empty in onCreate.
     */
    public String selectedId, selectedCategory;

    // UI
    public TextView guestNameView, trxView, memberView, categoryView;
    public TextView memberIdTitle, categoryTitle;
    public ImageView guestPhotoView;
    public Button cancelButton, activateButton, deactivateButton;
    public EditText passwordField;

    // Recycler Views
    public RecyclerView bonusList;
    public ArrayList bonusItems;
    public RankAdapter bonusAdapter;

    public RecyclerView addList;
    public ArrayList addItems;
    public RankAdapter addAdapter;

    public final RequestSender requestSender = new RequestSender(6);
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_urutan_bantuan);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        // set status bar transparent
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        //Loading
        loadingLayout = findViewById(R.id.RL_PBUrBtn);
        popUpLayout = findViewById(R.id.RL_popUpBtn);
        popUpLayout.setVisibility(View.INVISIBLE);

        selectedId = "";
        selectedCategory = "";
        //Get extras from Intent
        userId = getIntent().getStringExtra("ANDROID_USER_ID");
        trxData = getIntent().getStringExtra("TRX_DATA");

        guestNameView = findViewById(R.id.nmTamu_UrBtn);
        trxView = findViewById(R.id.trxTxt_UrBtn);
        memberView = findViewById(R.id.memberTxt_UrBtn);
        categoryView = findViewById(R.id.kategoriTxt_UrBtn);
        memberIdTitle = findViewById(R.id.idMemJudul_UrBtn);
        categoryTitle = findViewById(R.id.katJudul_UrBtn);
        guestPhotoView = findViewById(R.id.fotoTamu_UrBtn);

        // Fields used: 1 transaction number, 2 member id or "-1", 3 guest name, 5 category, 6
        // photo name or "-1". A non-member row needs at least four fields and a member row seven.
        // Example: "x|T1|-1|G" shows guest G and hides the member views.
        String[] bagData = trxData.split("\\|");
        guestNameView.setText(bagData[3]);//Nama Tamu
        trxView.setText(bagData[1]);//no trx
        // Hides the member id, category and their two titles together; INVISIBLE keeps the spacing
        // so the rest of the layout does not shift.
        if(bagData[2].equals("-1")){
            memberView.setVisibility(View.INVISIBLE);
            categoryView.setVisibility(View.INVISIBLE);
            memberIdTitle.setVisibility(View.INVISIBLE);
            categoryTitle.setVisibility(View.INVISIBLE);
        }else{
            memberView.setVisibility(View.VISIBLE);
            categoryView.setVisibility(View.VISIBLE);
            memberIdTitle.setVisibility(View.VISIBLE);
            categoryTitle.setVisibility(View.VISIBLE);
            memberView.setText(bagData[2]);//id member
            categoryView.setText(bagData[5]);//kategori member
            // Only the photo field is trimmed, so "-1 " with a trailing space still skips the
            // load.
            if(!bagData[6].trim().equals("-1")){
                RequestCreator request = Picasso.with(guestPhotoView.getContext()).load(RequestSender.backendUrl("https://api.example/images/member/" + bagData[6]));
                // fit() scales the image to the view's measured size, and Picasso waits for layout
                // before loading.
                request.fit();
                // NO_STORE keeps the decoded image out of Picasso's memory cache.
                request.memoryPolicy(MemoryPolicy.NO_STORE);
                request.into(guestPhotoView);
            }
        }

        selectedEmployee = "";
        passwordField = findViewById(R.id.pass_UrBtn);
        cancelButton = findViewById(R.id.btnCancel_UrBtn);
        activateButton = findViewById(R.id.btn_aktif_UrBtn);
        deactivateButton = findViewById(R.id.deactive_btn_UrBtn);

        // The activate button starts hidden and deactivate shown.
        activateButton.setVisibility(View.INVISIBLE);
        deactivateButton.setVisibility(View.VISIBLE);

        //Inisiasi
        bonusList = findViewById(R.id.recv_urutan_bonus_CR);
        addList = findViewById(R.id.recv_urutan_tambah_STY);


        //load help list
        helpUrl = "https://api.example/androidCabang/trxPilihBantuan.php";
        // trxData already uses pipes, so "@" separates it from the user id; example: user id "U"
        // and "x|T1|-1|G" give "U@x|T1|-1|G".
        String dataUrBtn = new StringBuilder()
                .append(userId)
                .append("@")
                .append(trxData)
                .toString();
        new BantuanTask(this,0)
                .execute(new String[]{dataUrBtn});

        findViewById(R.id.btnBackUrHlp).setOnClickListener(new UrutanBantuanClickListener(this,0));
        //cancel
        cancelButton.setOnClickListener(new UrutanBantuanClickListener(this,1));
        //password
        passwordField.addTextChangedListener(new InputWatcher(this,2));
        //Activate
        activateButton.setOnClickListener( new ClickAction(this,bagData, 4));

    }

    /**
     * Same fit and NO_STORE settings as the member photo, but for the karyawan images path joined
     * with relativeUrl.
     */
    public static void loadImage(String relativeUrl, ImageView imgView) {
        RequestCreator request = Picasso.with(imgView.getContext()).load(RequestSender.backendUrl("https://api.example/images/karyawan/" + relativeUrl));
        request.fit();
        request.memoryPolicy(MemoryPolicy.NO_STORE);
        request.into(imgView);
    }

}
