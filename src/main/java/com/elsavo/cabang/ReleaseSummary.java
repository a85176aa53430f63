/*
 * Shows a release summary for a date period. onCreate reads the pipe-delimited ANDROID_USER_ID
 * extra and puts its third field in the title. It sets the start label to yesterday and the end
 * label to nine days after today, then calls loadSummary. loadSummary joins the user id's second
 * field with both date texts and passes the string, with this activity, to ScreenTask kind 9. The
 * start date label, back button and submit button get ReleaseSummaryClickListener indices 0, 1 and
 * 2, and the eleven day and date label pairs start blank.
 */
package com.elsavo.cabang;

import app.adapters.RecordAdapter;
import app.adapters.ScreenTask;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.RequestSender;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.booking.ReleaseSummaryClickListener;

public class ReleaseSummary extends AppCompatActivity {

    /**
     * Index for the start date listener; the back and submit listeners in onCreate pass the
     * literals 1 and 2 instead.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public final HashMap requestParams = new HashMap();

    /**
     * Pipe-delimited value from the ANDROID_USER_ID extra; field 1 goes into every summary request
     * and field 2 into the title, so fewer than three fields makes those index lookups throw
     * ArrayIndexOutOfBoundsException.
     */
    public String userId;

    public RecyclerView summaryList;
    public ArrayList summaryItems;
    public RecordAdapter summaryAdapter;

    /**
     * Reassigned on every loadSummary call.
     */
    public String summaryUrl;

    public TextView startDateView;
    public TextView endDateView;

    /**
     * Locale.US keeps the digits ASCII on any device; loadSummary sends these dd-MM-yyyy texts as
     * they are.
     */
    public SimpleDateFormat dateFormat;

    public TextView dayView1, dayView2, dayView3, dayView4, dayView5,
                     dayView6, dayView7, dayView8, dayView9,
                     dayView10, dayView11;
    public TextView dateView1, dateView2, dateView3, dateView4, dateView5,
                     dateView6, dateView7, dateView8, dateView9,
                     dateView10, dateView11;

    public final RequestSender requestSender = new RequestSender(6);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_release_summary);
        View decorView = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LIGHT_STATUS_BAR
        // turns the bar icons dark so they stay visible on the transparent bar set below.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        // set status bar transparent
        Window window = getWindow();
        // The bar background flag has to be on for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        //Get extras from Intent
        userId = getIntent().getStringExtra("ANDROID_USER_ID");//get userId

        // split takes a regular expression, so the pipe is escaped; a bare | would match the empty
        // string and split between every character. Example: "a|B7|Cab" gives the title "Yang Saya
        // Release - Cab".
        String[] bagFH = userId.split("\\|");//split auth
        TextView judul = findViewById(R.id.judul);
        judul.setText("Yang Saya Release - " + bagFH[2]);

        //Get RecyclerView
        summaryList = findViewById(R.id.recv_RSum);

        //Set Format Tanggal
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        //Inisiasi Date Picker
        startDateView = findViewById(R.id.perAwal_RSum);
        Calendar c = Calendar.getInstance();
        // One day back from now, so the start label shows yesterday.
        c.add(Calendar.DATE, -1);
        Date startDate = c.getTime();
        String todayStartString = dateFormat.format (startDate);

        startDateView.setText(todayStartString);
        startDateView.setOnClickListener(new app.booking.ReleaseSummaryClickListener(this,DEFAULT_INDEX));

        endDateView = findViewById(R.id.perAkhir_RSum);
        // The Calendar is already at yesterday, so adding 10 lands on today plus 9 and the default
        // period covers 11 days.
        c.add(Calendar.DATE, 10);
        Date endDate = c.getTime();
        String todayEndString = dateFormat.format (endDate);
        endDateView.setText(todayEndString);

        // Runs only after both date labels hold text, because loadSummary reads them back; calling
        // it before the lookups would hit null views.
        loadSummary();

        //Inisiasi Textview Hari dan Tanggal
        dayView1 = findViewById(R.id.hari1_RSum);
        dayView2 = findViewById(R.id.hari2_RSum);
        dayView3 = findViewById(R.id.hari3_RSum);
        dayView4 = findViewById(R.id.hari4_RSum);
        dayView5 = findViewById(R.id.hari5_RSum);
        dayView6 = findViewById(R.id.hari6_RSum);
        dayView7 = findViewById(R.id.hari7_RSum);
        dayView8 = findViewById(R.id.hari8_RSum);
        dayView9 = findViewById(R.id.hari9_RSum);
        dayView10 = findViewById(R.id.hari10_RSum);
        dayView11 = findViewById(R.id.hari11_RSum);
        //Set kosong
        dayView1.setText("");
        dayView2.setText("");
        dayView3.setText("");
        dayView4.setText("");
        dayView5.setText("");
        dayView6.setText("");
        dayView7.setText("");
        dayView8.setText("");
        dayView9.setText("");
        dayView10.setText("");
        dayView11.setText("");
        //Tanggal Textview

        dateView1 = findViewById(R.id.tgl1_RSum);
        dateView2 = findViewById(R.id.tgl2_RSum);
        dateView3 = findViewById(R.id.tgl3_RSum);
        dateView4 = findViewById(R.id.tgl4_RSum);
        dateView5 = findViewById(R.id.tgl5_RSum);
        dateView6 = findViewById(R.id.tgl6_RSum);
        dateView7 = findViewById(R.id.tgl7_RSum);
        dateView8 = findViewById(R.id.tgl8_RSum);
        dateView9 = findViewById(R.id.tgl9_RSum);
        dateView10 = findViewById(R.id.tgl10_RSum);
        dateView11 = findViewById(R.id.tgl11_RSum);
        //set kosong
        dateView1.setText("");
        dateView2.setText("");
        dateView3.setText("");
        dateView4.setText("");
        dateView5.setText("");
        dateView6.setText("");
        dateView7.setText("");
        dateView8.setText("");
        dateView9.setText("");
        dateView10.setText("");
        dateView11.setText("");
        //back event
        findViewById(R.id.btnBackRSum).setOnClickListener(new app.booking.ReleaseSummaryClickListener(this,1));
        //SUbmit
        findViewById(R.id.btn_submit_RSum).setOnClickListener(new app.booking.ReleaseSummaryClickListener(this,2));

    }

    /**
     * Builds "field1|start|end" from the user id and the trimmed label texts. Example: user id
     * "a|B7|Cab" with start text S and end text E sends "B7|S|E". The labels are read on each
     * call, so calling it again after they change requests the new period.
     */
    public final void loadSummary( ) {//load release summary for the selected period

        String[] bagFH = userId.split("\\|");
        summaryUrl = "https://api.example/androidCabang/releaseSummaryView.php";
        String userIdmember = new StringBuilder()
                .append(bagFH[1])
                .append("|")
                .append(startDateView.getText().toString().trim())
                .append("|")
                .append(endDateView.getText().toString().trim())
                .toString();

        // The joined string is the only array element; ScreenTask gets kind 9 and this activity.
        new ScreenTask(9, this).execute(new String[]{userIdmember});

    }


}
