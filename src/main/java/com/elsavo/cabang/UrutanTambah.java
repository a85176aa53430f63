/*
 * Shows one transaction's guest, with member details when present, and starts loading the CR and
 * stylist lists for picking staff for it. onCreate parses the pipe-separated TRX_DATA extra into
 * the header views. It then starts an UrutanTambahTask with the user id and the full transaction
 * string. Finally it wires back, cancel, a password watcher, and an activate button that receives
 * the parsed transaction fields. The activate button starts hidden behind the deactivated one, and
 * the recycler adapters and item lists are not set in this class.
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

import app.booking.BookingEntry;
import app.booking.ItemEntry;
import app.booking.TambahClickListener;
import app.booking.UrutanTambahTask;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class UrutanTambah extends AppCompatActivity {

    public String userId, trxData;
    public String url, pendingCode, pendingStatus, pendingName, pendingNote;
    public RecyclerView recyclerViewCr, recyclerViewSty;
    public RankAdapter adapterCr, adapterSty;
    public ArrayList<BookingEntry> itemsCr;
    public ArrayList<ItemEntry> itemsSty;
    public RelativeLayout progressLayout, popUpLayout;
    public Button cancelButton, activeButton, deactiveButton;
    public EditText passwordField;
    public TextView guestNameText, trxText, memberText, categoryText, memberIdLabel, categoryLabel;
    public ImageView guestPhoto;
    public final HashMap requestParams = new HashMap<>();
    public final RequestSender requestSender = new RequestSender(6);

    // Loads an employee photo by file name into the given view
    public static void loadEmployeePhoto(String fileName, ImageView view) {
        // fit() sizes the image to the view's measured bounds. NO_STORE keeps the decoded result
        // out of Picasso's memory cache, so a repeated load of the same file is not served from
        // that cache.
        RequestCreator request = Picasso.with(view.getContext()).load(RequestSender.backendUrl("https://branch-api.example/images/karyawan/" + fileName));
        request.fit();
        request.memoryPolicy(MemoryPolicy.NO_STORE);
        request.into(view);
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_urutan_tambah);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window win = getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);

        progressLayout = findViewById(R.id.RL_PBTbh);
        popUpLayout = findViewById(R.id.RL_popUpTbh);
        // Hidden with INVISIBLE rather than GONE, so the popup still takes up its layout space.
        popUpLayout.setVisibility(View.INVISIBLE);

        pendingCode = pendingName = pendingStatus = "";
        userId = getIntent().getStringExtra( "ANDROID_USER_ID" );
        trxData = getIntent().getStringExtra( "TRX_DATA" );
        guestNameText = findViewById(R.id.nmTamu_Tbh);
        trxText = findViewById(R.id.trxTxt_tbh);
        memberText = findViewById(R.id.memberTxt_Tbh);
        categoryText = findViewById(R.id.kategoriTxt_Tbh);
        memberIdLabel = findViewById(R.id.idMemJudul);
        categoryLabel = findViewById(R.id.katJudul);
        guestPhoto = findViewById(R.id.fotoTamu_Tbh);

        // Field 1 is the transaction text and field 3 the guest name; a field 2 equal to "-1"
        // marks a non-member and hides all four member views. For a member, fields 5 and 6 are
        // also read, so the string then needs at least seven fields. Because split drops trailing
        // empty fields, an empty field 6 throws ArrayIndexOutOfBoundsException.
        String[] trx = trxData.split("\\|");
        guestNameText.setText(trx[3]);
        trxText.setText(trx[1]);
        if (trx[2].equals("-1")) {
            memberText.setVisibility(View.INVISIBLE);
            categoryText.setVisibility(View.INVISIBLE);
            memberIdLabel.setVisibility(View.INVISIBLE);
            categoryLabel.setVisibility(View.INVISIBLE);
        } else {
            memberText.setVisibility(View.VISIBLE);
            categoryText.setVisibility(View.VISIBLE);
            memberIdLabel.setVisibility(View.VISIBLE);
            categoryLabel.setVisibility(View.VISIBLE);
            memberText.setText(trx[2]);
            categoryText.setText(trx[5]);
            // A photo field of "-1", even with surrounding spaces, leaves guestPhoto as laid out.
            if (! trx[6].trim().equals("-1")) {
                RequestCreator request = Picasso.with(guestPhoto.getContext()).load(RequestSender.backendUrl("https://branch-api.example/images/member/" + trx[6]));
                request.fit();
                request.memoryPolicy(MemoryPolicy.NO_STORE);
                request.into(guestPhoto);
            }
        }

        pendingNote = "";
        passwordField = findViewById(R.id.pass_Tbh);
        cancelButton = findViewById(R.id.btnCancel_Tbh);
        activeButton = findViewById(R.id.btn_aktif_Tbh);
        deactiveButton = findViewById(R.id.deactive_btn_Tbh);
        activeButton.setVisibility(View.INVISIBLE);
        deactiveButton.setVisibility(View.VISIBLE);
        recyclerViewCr = findViewById(R.id.recv_urutan_tambah_CR);
        recyclerViewSty = findViewById(R.id.recv_urutan_tambah_STY);
        url = "https://branch-api.example/androidCabang/trxPilihKaryawan.php";
        String[] urlParam = new String[1];
        // The user id and the whole transaction string are joined with "@", so "U7" and "T|1|x|y"
        // give "U7@T|1|x|y".
        urlParam[0] = userId + "@" + trxData;
        new UrutanTambahTask(this, 0).execute(urlParam);

        findViewById(R.id.btnBackTbh).setOnClickListener(new TambahClickListener(this, 0));
        cancelButton.setOnClickListener(new TambahClickListener(this, 1));
        passwordField.addTextChangedListener(new InputWatcher(this, 4));
        // The split array trx is handed to the click action, so it works with the same field
        // positions used for the header above.
        activeButton.setOnClickListener(new ClickAction(this, trx, 5));
    }

}
