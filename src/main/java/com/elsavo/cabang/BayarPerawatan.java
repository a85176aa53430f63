/*
 * Renders a treatment bill from one packed string in the TRX_DATA extra and wires the payment
 * controls. The string is split on '^' into a header segment and a detail segment, and either one
 * may be "-1" to mean absent. The header gives the guest, transaction and member fields plus the
 * grand total, and loads the member photo when one is named. The detail gives an item count, that
 * many item strings and a totals record. The items feed the list adapter, and the last three
 * totals are kept as floats in disc_amt, service and pajak for the listeners, which receive this
 * activity.
 */
package com.elsavo.cabang;

import app.adapters.RankTextHelper;
import app.adapters.RecordAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.BayarPerawatanClickListener;
import app.booking.BayarPerawatanTextWatcher;
import app.booking.BookingEntry;
import app.ui.ClickAction;
import app.ui.RequestSender;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class BayarPerawatan extends AppCompatActivity {

    public final HashMap requestParams = new HashMap<>();
    public final RequestSender requestSender = new RequestSender(6);
    public ImageView foto;
    public RelativeLayout popUpNonTunai;
    public RelativeLayout bayarPrwtn;
    public TextView nama, trx_no, memberNo, katText, jdlMem, jdlKat,
            subTot, discountText, totJmlBayar, cardNumberLabel, totBayarBig;
    public EditText NoKartu;
    public AppCompatButton btnAktifNT, btnMatiNT;
    /**
     * Raw list that gets one BookingEntry per detail item; it stays null when the detail segment
     * is "-1" or its count is zero or less.
     */
    public ArrayList itemDetailData;
    public RecordAdapter recyclerViewadapter;
    public String user_id, trx_data, trx_header, paymentMethod, tips, trxDetailUrl;
    /**
     * These keep their default 0 unless the detail segment holds at least one item, because only
     * that branch parses the totals record.
     */
    public float disc_amt, service, pajak, tips_amt;

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bayar_perawatan);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        Intent intent = getIntent();
        user_id = intent.getStringExtra("ANDROID_USER_ID");
        trx_data = intent.getStringExtra("TRX_DATA");

        nama = findViewById(R.id.nmTamy_bayar);
        trx_no = findViewById(R.id.trxNo_bayar);
        memberNo = findViewById(R.id.memberNo_bayar);
        katText = findViewById(R.id.katText_bayar);
        jdlMem = findViewById(R.id.memJudul_bayar);
        jdlKat = findViewById(R.id.katJudul_bayar);
        totBayarBig = findViewById(R.id.totBayarBig);

        foto = findViewById(R.id.foto_bayar);

        subTot = findViewById(R.id.subTot_bayar);
        discountText = findViewById(R.id.disc_Bayar);
        totJmlBayar = findViewById(R.id.totJmlBayar);

        recyclerView = findViewById(R.id.recv_byrPrwtn);

        NoKartu = findViewById(R.id.NoKartu);
        popUpNonTunai = findViewById(R.id.RL_popUpNonTunai);
        // Both the non-cash popup and the payment panel start hidden.
        popUpNonTunai.setVisibility(View.INVISIBLE);

        bayarPrwtn = findViewById(R.id.RL_pem_prwtn);
        bayarPrwtn.setVisibility(View.INVISIBLE);

        cardNumberLabel = findViewById(R.id.jdlDigitBayar);
        btnAktifNT = findViewById(R.id.btn_aktif_NonTunai);
        btnMatiNT = findViewById(R.id.deactive_btn_NonTunai);
        // Only the "activate non-cash" button shows at first; its "deactivate" twin stays hidden.
        btnAktifNT.setVisibility(View.VISIBLE);
        btnMatiNT.setVisibility(View.INVISIBLE);

        int o = 0;

        // 0 -> header, 1 -> detail
        String[] split_data = trx_data.split("\\^");

        if(!split_data[o].equals("-1")){
            trx_header = split_data[o];
            // Header fields by index: 1 transaction number, 2 member number or "-1", 3 guest name,
            // 5 member category, 6 photo file name or "-1", 7 total to pay. At least 8
            // '|'-separated fields are needed.
            String[] split_hdr = trx_header.split("\\|");

            nama.setText(split_hdr[3]);
            trx_no.setText(split_hdr[1]);
            RankTextHelper.setPrefixed(new StringBuilder("Rp. "), split_hdr[7], totBayarBig); //total bayar

            // A member number of "-1" marks a non-member guest, so all four member labels are
            // hidden and the photo is never requested.
            if(split_hdr[2].equals("-1")){
                memberNo.setVisibility(View.INVISIBLE);
                katText.setVisibility(View.INVISIBLE);
                jdlMem.setVisibility(View.INVISIBLE);
                jdlKat.setVisibility(View.INVISIBLE);

            }else{
                memberNo.setVisibility(View.VISIBLE);
                katText.setVisibility(View.VISIBLE);
                jdlMem.setVisibility(View.VISIBLE);
                jdlKat.setVisibility(View.VISIBLE);

                memberNo.setText(split_hdr[2]); //member number
                katText.setText(split_hdr[5]); //category member

                // if member's photo is exist
                if (!split_hdr[6].trim().equals("-1")) {
                    // fit() scales the image to the view's size. MemoryPolicy.NO_STORE keeps the
                    // result out of Picasso's memory cache, so the photo is not kept in the
                    // in-memory cache once loaded.
                    RequestCreator request = Picasso.with(foto.getContext()).load(RequestSender.backendUrl("https://app.example/images/member/" + split_hdr[6]));
                    request.fit();
                    request.memoryPolicy(MemoryPolicy.NO_STORE);
                    request.into(foto);
                }
            }
        }

        // o moves from 0 (header) to 1 (detail).
        o++;

        if(!split_data[o].equals("-1")){
            // count#item_1#...#item_n#totals
            String[] dtl=split_data[o].split("\\#");
            // parseInt throws NumberFormatException if the count is not a plain integer.
            int jml = Integer.parseInt(dtl[0]);
            // With a count of zero or less, the list is hidden and the subtotal, discount and
            // total views are never filled.
            if(jml<=0){
                recyclerView.setVisibility(RecyclerView.GONE);
            }else{
                recyclerView.setVisibility(RecyclerView.VISIBLE);
                itemDetailData = new ArrayList<BookingEntry>();
                int i;

                // Items occupy indices 1..jml. For example "2#a#b#100|10|90|10|5|11" gives jml = 2
                // with items "a" and "b".
                for(i=1;i<=jml;i++) {
                    itemDetailData.add(new BookingEntry("", "", user_id, dtl[i]));
                }

                recyclerViewadapter = new RecordAdapter(itemDetailData, 0);
                LinearLayoutManager layoutManager = new LinearLayoutManager(BayarPerawatan.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(recyclerViewadapter);

                // The totals record follows the last item at index jml + 1; in the example above
                // that is dtl[3] = "100|10|90|10|5|11". Fields 0-2 fill the subtotal, discount and
                // total views, and fields 3-5 are parsed below.
                String[] hrg = dtl[(jml+1)].split("\\|");
                RankTextHelper.setPrefixed(new StringBuilder("Rp. "), hrg[0], subTot);
                RankTextHelper.setPrefixed(new StringBuilder("Rp. "), hrg[1], discountText);
                RankTextHelper.setPrefixed(new StringBuilder("Rp. "), hrg[2], totJmlBayar);

                // parseFloat throws on non-numeric text, so the totals record needs at least six
                // numeric fields.
                disc_amt = Float.parseFloat(hrg[3]);
                service = Float.parseFloat(hrg[4]);
                pajak = Float.parseFloat(hrg[5]);

            }
        }
        // Tips start empty on each create.
        tips = "";
        NoKartu = findViewById(R.id.NoKartu);

        findViewById(R.id.btnBackBayRaw).setOnClickListener(new BayarPerawatanClickListener(this, 0));

        EditText tips_data = findViewById(R.id.tipsInput);
        // The watcher gets both this activity and the tips field, so the activity can react to tip
        // edits as they are typed.
        tips_data.addTextChangedListener(new BayarPerawatanTextWatcher(this, tips_data));

        findViewById(R.id.btnCancel_NonTunai).setOnClickListener(new BayarPerawatanClickListener(this, 1));

        findViewById(R.id.btn_tunai).setOnClickListener(new BayarPerawatanClickListener(this, 2));

        // Unlike the other buttons, the activate-non-cash button uses ClickAction with the tips
        // field and code 2.
        btnAktifNT.setOnClickListener(new ClickAction(this, tips_data, 2));

        findViewById(R.id.LL_NonTunai).setOnClickListener(new BayarPerawatanClickListener(this, 3));
    }

    /**
     * The extras and trxDetailUrl are refreshed each time the screen returns to the foreground,
     * but the views are not rebuilt here; they reflect only what onCreate parsed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Intent intent = getIntent();
        user_id = intent.getStringExtra("ANDROID_USER_ID");
        trx_data = intent.getStringExtra("TRX_DATA");
        trxDetailUrl = "https://app.example/androidCabang/trxDetail.php";
    }

}
