/*
 * Shows a shift schedule for one user over a default window from yesterday to ten days later. The
 * user id extra is a '|'-separated string: field 2 becomes the title and field 1 is sent in the
 * request. The window start and end are written as dd-MM-yyyy into the awal and akhir labels.
 * jadwalShiftViewLoader reads those labels back, so it must run after both are set. It then starts
 * ScreenTask with code 4. The eleven day and date label pairs are cleared and the no-shift image
 * shown until data arrives.
 */
package com.elsavo.cabang;

import app.adapters.RecordAdapter;
import app.adapters.ScreenTask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.JadwalShiftClickListener;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.RequestSender;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class JadwalShift extends AppCompatActivity {

    public final HashMap requestParams = new HashMap<>();
    public final RequestSender requestSender = new RequestSender(6);
    public RecyclerView shiftRecycler;
    public ArrayList shiftItems;
    public RecordAdapter shiftAdapter;
    public TextView awal,akhir, hari1_shift,hari2_shift,hari3_shift,
                hari4_shift,hari5_shift,hari6_shift,hari7_shift,hari8_shift
                ,hari9_shift,hari10_shift,hari11_shift, tgl1_shift
                    ,tgl2_shift,tgl3_shift,tgl4_shift,tgl5_shift,tgl6_shift
                        ,tgl7_shift,tgl8_shift,tgl9_shift,tgl10_shift,tgl11_shift;
    public String user_id, detai_url;
    public AppCompatImageView no_shift;

    public SimpleDateFormat sdf;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jadwal_shift);

        String[] value;
        Intent intent = getIntent();
        user_id = intent.getStringExtra("ANDROID_USER_ID");

        // user_id must be non-null with at least three '|' fields, or this throws. For example
        // "a|17|b" gives the title "Jadwal Shift - b".
        value = user_id.split("\\|");
        ((TextView) findViewById(R.id.judul)).setText("Jadwal Shift - " + value[2]);

        shiftRecycler = findViewById(R.id.recv_jadShift);

        // Locale.US keeps the digits and layout of the fixed dd-MM-yyyy pattern independent of the
        // device locale.
        sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        awal = findViewById(R.id.perAwal_shift);

        // period start: yesterday
        Calendar now = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, so the day before the 1st is the last day
        // of the previous month.
        now.add(Calendar.DATE, -1);
        Date tots = now.getTime();
        String as = sdf.format(tots);
        awal.setText(as);
        // Only the start label gets a click listener (code 0); the end label has none here.
        awal.setOnClickListener(new JadwalShiftClickListener(this, 0));

        // period end: ten days after the start
        akhir = findViewById(R.id.perAkhir_shift);
        // now is still yesterday at this point, so adding 10 puts the end ten days after the
        // start. From the 14th to the 24th is 11 days inclusive, the same as the eleven hari/tgl
        // pairs.
        now.add(Calendar.DATE, 10);
        Date totus = now.getTime();
        String usa = sdf.format(totus);
        akhir.setText(usa);
        // Called once both labels hold text. The hari, tgl and no-shift views below are looked up
        // only after this call.
        jadwalShiftViewLoader();

        hari1_shift = findViewById(R.id.hari1_shift);
        hari2_shift = findViewById(R.id.hari2_shift);
        hari3_shift = findViewById(R.id.hari3_shift);
        hari4_shift = findViewById(R.id.hari4_shift);
        hari5_shift = findViewById(R.id.hari5_shift);
        hari6_shift = findViewById(R.id.hari6_shift);
        hari7_shift = findViewById(R.id.hari7_shift);
        hari8_shift = findViewById(R.id.hari8_shift);
        hari9_shift = findViewById(R.id.hari9_shift);
        hari10_shift = findViewById(R.id.hari10_shift);
        hari11_shift = findViewById(R.id.hari11_shift);

        hari1_shift.setText("");
        hari2_shift.setText("");
        hari3_shift.setText("");
        hari4_shift.setText("");
        hari5_shift.setText("");
        hari6_shift.setText("");
        hari7_shift.setText("");
        hari8_shift.setText("");
        hari9_shift.setText("");
        hari10_shift.setText("");
        hari11_shift.setText("");

        tgl1_shift = findViewById(R.id.tgl1_shift);
        tgl2_shift = findViewById(R.id.tgl2_shift);
        tgl3_shift = findViewById(R.id.tgl3_shift);
        tgl4_shift = findViewById(R.id.tgl4_shift);
        tgl5_shift = findViewById(R.id.tgl5_shift);
        tgl6_shift = findViewById(R.id.tgl6_shift);
        tgl7_shift = findViewById(R.id.tgl7_shift);
        tgl8_shift = findViewById(R.id.tgl8_shift);
        tgl9_shift = findViewById(R.id.tgl9_shift);
        tgl10_shift = findViewById(R.id.tgl10_shift);
        tgl11_shift = findViewById(R.id.tgl11_shift);

        tgl1_shift.setText("");
        tgl2_shift.setText("");
        tgl3_shift.setText("");
        tgl4_shift.setText("");
        tgl5_shift.setText("");
        tgl6_shift.setText("");
        tgl7_shift.setText("");
        tgl8_shift.setText("");
        tgl9_shift.setText("");
        tgl10_shift.setText("");
        tgl11_shift.setText("");

        no_shift = findViewById(R.id.LP_noshift);
        // The no-shift image shows until loaded data says otherwise.
        no_shift.setVisibility(View.VISIBLE);


        // back
        findViewById(R.id.btnBackJadShift).setOnClickListener(new JadwalShiftClickListener(this, 1));

        // submit shift
        findViewById(R.id.btn_submitShift).setOnClickListener(new JadwalShiftClickListener(this, 2));
    }

    /**
     * Builds a single parameter "id|start|end" from user_id field 1 and the trimmed label text.
     * For user_id "a|17|b" it starts with "17|", followed by the start label, '|' and the end
     * label. It re-splits user_id itself, so it needs the same three-field format as onCreate.
     */
    public final void jadwalShiftViewLoader(){
        String[] params = new String[1];

        String[] value = user_id.split("\\|");

        // The URL is stored in a field rather than passed in params.
        detai_url = "https://app.example/androidCabang/jadwalShiftView.php";

        params[0] = value[1] + "|" + awal.getText().toString().trim() + "|" + akhir.getText().toString().trim();
        new ScreenTask(4, this).execute(params);
    }
}
