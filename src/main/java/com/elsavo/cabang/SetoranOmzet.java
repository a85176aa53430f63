/*
 * Shows deposit figures for a date period. onCreate sets both date labels to today, shows the
 * spinner, hides the content and sets all seven figure labels to "-". It then calls loadOmzet,
 * which sends "userId@start@end" with this activity to ScreenTask kind 10. The static
 * showDatePicker opens a dialog capped at today and hands the pick, with the given buttonName, to
 * SetoranOmzetDateListener. SetoranOmzetClickListener indices 0 and 1 go on the date labels, 2 on
 * back and 3 on submit.
 */
package com.elsavo.cabang;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.RequestSender;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.booking.SetoranOmzetClickListener;
import app.booking.SetoranOmzetDateListener;

import app.adapters.ScreenTask;

public class SetoranOmzet extends AppCompatActivity {

    /**
     * Index for the start date listener; the end label, back and submit use 1, 2 and 3.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public final HashMap requestParams = new HashMap();

    /**
     * userId is the whole ANDROID_USER_ID extra; omzetUrl is reassigned on each loadOmzet call.
     */
    public String userId, omzetUrl;

    public ImageView loadingView;
    public LinearLayout contentLayout;

    public TextView startDateView, endDateView;
    public SimpleDateFormat dateFormat;

    public TextView totalView, discountView, afterDiscountView, qrisView, nonCashView, voucherView, tipsView;

    public final RequestSender requestSender = new RequestSender(6);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setoran_omzet);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        // set status bar transparent
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        //Get extras from Intent
        userId = getIntent().getStringExtra("ANDROID_USER_ID");//get userId

        String[] bagFH = userId.split("\\|");//split auth
        TextView judul = findViewById(R.id.judul);
        // Takes the third pipe field as the title suffix, so the extra needs at least three
        // fields.
        judul.setText("Setoran Omzet " + bagFH[2]);

        //Set Format Tanggal
        dateFormat = new SimpleDateFormat ("dd-MM-yyyy", Locale.US);

        //Inisiasi Date Picker
        startDateView = findViewById(R.id.perAwal);
        Calendar c = Calendar.getInstance();
        // Adding zero days leaves the Calendar at now, so the start label shows today.
        c.add(Calendar.DATE, 0);
        Date startDate = c.getTime();     // Now use today date.
        String todayStartString = dateFormat.format(startDate);
        startDateView.setText(todayStartString);
        startDateView.setOnClickListener(new SetoranOmzetClickListener(this,DEFAULT_INDEX));

        endDateView = findViewById(R.id.perAkhir);
        // The end label reuses the same text, so the default period is the single current day.
        endDateView.setText(todayStartString);
        endDateView.setOnClickListener(new SetoranOmzetClickListener(this,1));

        loadingView = findViewById(R.id.LP_omzetSet);
        // Starting state is spinner visible and content gone; this class never switches them back
        // itself.
        loadingView.setVisibility(View.VISIBLE);
        contentLayout = findViewById(R.id.LL_omzetSet);
        contentLayout.setVisibility(View.GONE);

        //  Inisiasi
        totalView = findViewById(R.id.tot_omzet);
        discountView = findViewById(R.id.disc_omzet);
        afterDiscountView = findViewById(R.id.aftdisc_omzet);
        qrisView = findViewById(R.id.qris_setoran);
        nonCashView = findViewById(R.id.nt_setoran);
        voucherView = findViewById(R.id.vou_setoran);
        tipsView = findViewById(R.id.tips_SE);
        // Every figure label starts as a dash, so nothing stale shows before figures arrive.
        totalView.setText("-");
        discountView.setText("-");
        afterDiscountView.setText("-");
        qrisView.setText("-");
        nonCashView.setText("-");
        voucherView.setText("-");
        tipsView.setText("-");
        //load
        loadOmzet();
        //back
        findViewById(R.id.btnBackSetOm).setOnClickListener(new SetoranOmzetClickListener(this,2));

        findViewById(R.id.btn_submitPeriode).setOnClickListener(new SetoranOmzetClickListener(this,3));

    }//OnCreate

    /**
     * Static, so the listener can pass the activity in explicitly; buttonName goes to
     * SetoranOmzetDateListener unchanged.
     */
    public static void showDatePicker(SetoranOmzet screen, String buttonName)  {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        // Calendar.MONTH is zero-based, the same as DatePickerDialog expects, so the dialog opens
        // on today.
        DatePickerDialog dpd = new DatePickerDialog(screen, new SetoranOmzetDateListener(screen,buttonName), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        // Caps the picker at the current moment, so no day after today can be chosen.
        dpd.getDatePicker().setMaxDate(c.getTimeInMillis());
        dpd.show();
    }


    /**
     * Example: userId "U" with both labels showing text T sends "U@T@T". The dd-MM-yyyy texts
     * contain no "@", but userId goes in whole and is not split here.
     */
    public final void loadOmzet( ) {//load omzet for the selected period
        omzetUrl = "https://api.example/androidCabang/setoranOmzet.php";
        String userIdmember = new StringBuilder()
                .append(userId)
                .append("@")
                .append(startDateView.getText().toString().trim())
                .append("@")
                .append(endDateView.getText().toString().trim())
                .toString();

        new ScreenTask(10, this).execute(new String[]{userIdmember});

    }

}
