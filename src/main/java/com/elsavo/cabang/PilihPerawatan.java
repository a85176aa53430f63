/*
 * Treatment-choice screen. onCreate splits the guest, employee and user strings from the Intent
 * into header labels, decides whether the new button shows, and gives each of four buttons a
 * PerawatanClickListener with its own mode number. Each PerawatanTask is handed the activity
 * itself, and url is set just before each task is made. The public fields are therefore the state
 * those tasks and listeners can reach. onCreate may start a mode-5 task, and every onResume,
 * including the first one right after onCreate, starts a mode-4 task.
 */
package com.elsavo.cabang;

import app.adapters.CategoryAdapter;
import app.adapters.ServiceAdapter;
import app.booking.PerawatanClickListener;
import app.booking.PerawatanTask;
import app.ui.RequestSender;
import androidx.appcompat.app.AppCompatActivity;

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

public class PilihPerawatan extends AppCompatActivity {

    public String androidUserId, standbyRelease, tamuDetail, memberType, url;
    public RelativeLayout progressLayout, promoLayout;
    public RecyclerView itemRecycler, categoryRecycler;
    public CategoryAdapter categoryAdapter;
    public ServiceAdapter itemAdapter;
    public ArrayList categories, items;
    public TextView memberNameView, promoText, itemTotal;
    public AppCompatButton newButton;
    /**
     * Raw-typed and public so the tasks and listeners holding this activity can reach it; being
     * final keeps one map for the activity's life.
     */
    public final HashMap requestParams = new HashMap<>();
    public final RequestSender requestSender = new RequestSender(6);

    // Runs a PerawatanTask in mode 3 with the given request value.
    public static void requestData(PilihPerawatan activity, String value) {
        new PerawatanTask(activity, 3).execute(new String[]{value});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilih_perawatan);
        // The light-status-bar flag darkens the status bar icons, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the transparent colour two lines down
        // to take effect.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        progressLayout = findViewById(R.id.RL_PB_Prwtn);
        promoLayout = findViewById(R.id.promoLayout);
        promoLayout.setVisibility(View.GONE);

        androidUserId = this.getIntent().getStringExtra("ANDROID_USER_ID");
        standbyRelease = this.getIntent().getStringExtra("STANDBY_RELEASE");
        tamuDetail = this.getIntent().getStringExtra("TAMU_DETAIL");
        this.getIntent().getStringExtra("TAMU_RELEASE");

        // Field 0 is shown as the name and field 2 chooses the label form. "MEM" needs at least
        // five fields and "TRX" at least eight, or the index throws. For "A|x|MEM|B|C" the label
        // reads "A, B, C"; any other type leaves just "A".
        String[] tamuFields = tamuDetail.split("\\|");

        memberNameView =  findViewById(R.id.namaPrwtnMember);
        memberNameView.setText(tamuFields[0]);
        memberType = tamuFields[2];

        if(tamuFields[2].equals("MEM")) memberNameView.setText(tamuFields[0] + ", " + tamuFields[3] + ", " + tamuFields[4]);
        else if(tamuFields[2].equals("TRX")) memberNameView.setText(tamuFields[0] + ", " + tamuFields[7]);

        promoText = findViewById(R.id.isiPromo);

        // The pre-treatment request runs only when field 0 is neither "-1" nor empty. The task
        // takes url when it is made, so onResume reassigning url right after does not move it.
        if(!tamuFields[0].equals("-1") && !tamuFields[0].equals("")) {
            url = "https://branch-api.example/androidCabang/preTreatment.php";
            String[] values = new String[]{tamuDetail + "@" + androidUserId};
            new PerawatanTask(PilihPerawatan.this, 5).execute(values);
        }

        itemRecycler = findViewById(R.id.recv_item);
        categoryRecycler = findViewById(R.id.recv_kategori);
        itemTotal = findViewById(R.id.itemTotal);
        itemTotal.setText("0");

        TextView namaKrywnPrwtn = findViewById(R.id.namaKrywnPrwtn);
        TextView jabKrywnPrwtn = findViewById(R.id.jabKrywnPrwtn);

        // Part 0 of STANDBY_RELEASE is the standby record and part 1 is the release record. The
        // release record needs at least six fields and the user record at least three.
        String[] standby = standbyRelease.split("\\@");
        String[] standbyEmployee = standby[0].split("\\|");
        String[] releaseEmployee = standby[1].split("\\|");

        namaKrywnPrwtn.setText(releaseEmployee[1]);
        String[] users = androidUserId.split("\\|");
        jabKrywnPrwtn.setText(releaseEmployee[5] + " - " + users[2]);

        newButton = findViewById(R.id.btn_New);
        newButton.setVisibility(View.GONE);
        // The button shows only when field 0 of the two records differs: "7|..@7|.." keeps it
        // hidden, while "7|..@9|.." shows it.
        if(releaseEmployee[0].equals(standbyEmployee[0])) newButton.setVisibility(View.GONE);
        else newButton.setVisibility(View.VISIBLE);

        View closePromoButton = findViewById(R.id.btnClosePromo);
        // One listener class serves all four buttons and tells them apart by the mode numbers 0 to
        // 3.
        closePromoButton.setOnClickListener(new PerawatanClickListener(PilihPerawatan.this, 0));

        View backButton = findViewById(R.id.btnBackPrwtn);
        backButton.setOnClickListener(new PerawatanClickListener(PilihPerawatan.this, 1));

        View submitButton = findViewById(R.id.LL_SimpanPrwtn);
        submitButton.setOnClickListener(new PerawatanClickListener(PilihPerawatan.this, 2));

        newButton.setOnClickListener(new PerawatanClickListener(PilihPerawatan.this, 3));
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on first start and on every return to this screen, so the mode-4 request
        // below repeats each time.
        androidUserId = this.getIntent().getStringExtra("ANDROID_USER_ID");
        standbyRelease = this.getIntent().getStringExtra("STANDBY_RELEASE");
        tamuDetail = this.getIntent().getStringExtra("TAMU_DETAIL");

        url = "https://branch-api.example/androidCabang/kategoriJasaProduk.php";
        // standbyRelease already contains an '@', so this value has three '@' parts: standby,
        // release, user.
        String[] values = new String[]{standbyRelease + "@" + androidUserId};
        new PerawatanTask(PilihPerawatan.this, 4).execute(values);
    }
}
