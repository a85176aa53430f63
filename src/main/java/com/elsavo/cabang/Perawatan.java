/*
 * Sets up a full-screen summary screen. onCreate draws the window edge to edge, applies a
 * WindowInsetsHandler to the root view, writes the previous month into monthText, binds the
 * recycler and wires the button to a NavClickListener. onResume rereads the user id, sets
 * summaryUrl and starts a new ScreenTask with the user id each time the screen resumes.
 */
package com.elsavo.cabang;

import app.adapters.MemberAdapter;
import app.adapters.ScreenTask;
import app.ui.RequestSender;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.e0_2;
import androidx.activity.f0_2;
import androidx.activity.p_2;
import androidx.activity.q_2;
import androidx.activity.r_2;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import app.base.NavClickListener;

import handlers.WindowInsetsHandler;

import androidx.core.view.ViewCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class Perawatan extends AppCompatActivity {

    public static final int INITIAL_MODE = 0;

    public final HashMap requestParams = new HashMap();
    public final RequestSender requestSender = new RequestSender(6);
    public RecyclerView treatmentRecycler;
    public ArrayList treatmentItems;
    public MemberAdapter treatmentAdapter;
    public SimpleDateFormat monthFormat;
    public TextView monthText;
    public String userId;
    public String summaryUrl;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // Lay the content out behind the system bars, picking light or dark bars from the resources.
        f0_2 statusBarStyle = new f0_2(0, 0, e0_2.n);
        f0_2 navigationBarStyle = new f0_2(p_2.a, p_2.b, e0_2.n);
        View decorView = getWindow().getDecorView();
        boolean statusBarDark = (Boolean) e0_2.n.c(decorView.getResources());
        boolean navigationBarDark = (Boolean) e0_2.n.c(decorView.getResources());
        r_2 edgeToEdge = new q_2();
        Window window = getWindow();
        edgeToEdge.a(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        setContentView(R.layout.activity_perawatan);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsHandler(20));

        // The current time is only printed to standard output, which Android sends to logcat; it
        // is not used further.
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);

        // Locale.US fixes English month names whatever the device locale, so the label is the full
        // English month name followed by the four-digit year.
        this.monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
        this.monthText = findViewById(R.id.prwtnpilihBln);

        Calendar cal = Calendar.getInstance();
        // The previous month; in January the year steps back as well.
        cal.add(Calendar.MONTH, -1);
        String formatted = this.monthFormat.format(cal.getTime());
        this.monthText.setText(formatted);

        this.treatmentRecycler = findViewById(R.id.recv_jnsPrwtn);
        (findViewById(R.id.btnPrwtn)).setOnClickListener(new NavClickListener(3, this));
    }

    /**
     * summaryUrl is set before the task starts, and a fresh ScreenTask with 6 is built on each
     * resume, so a task runs on every return to the screen with the current user id.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.userId = getIntent().getStringExtra("ANDROID_USER_ID");
        String[] params = new String[]{this.userId};
        this.summaryUrl = "https://backend.example/androidCabang/summaryPerawatan.php";
        new ScreenTask(6, this).execute(params);
    }
}
