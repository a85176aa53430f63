/*
 * Shows one employee's release summary for the current month and starts loading the release list.
 * onCreate takes the branch from field 2 of the user data. From KARY_DATA it uses fields 2 and 3
 * for the header texts, and splits field 1 on "~" to get the rating value, rating count and photo
 * file. It then starts a ScreenTask with the rating, employee field 0 and TANGGAL_DATA joined by
 * pipes.
 */
package com.elsavo.cabang;

import app.adapters.MemberAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import app.base.NavClickListener;
import androidx.appcompat.app.AppCompatActivity;

import app.adapters.ScreenTask;
import app.ui.RequestSender;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class YangSayaRelease extends AppCompatActivity {

    public String userData, employeeData, dateData, listUrl;
    public SimpleDateFormat monthFormat;
    public TextView totalText, monthText, ratingText, ratingCountText;
    public AppCompatRatingBar ratingBar;
    public RecyclerView recyclerView;
    public MemberAdapter adapter;
    public ArrayList items;
    public final HashMap requestParams = new HashMap<>();
    public final RequestSender requestSender = new RequestSender(6);

    @Override
    public final void onCreate(Bundle savedStage) {
        super.onCreate(savedStage);
        setContentView(R.layout.activity_yang_saya_release);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window win = getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);

        userData = getIntent().getStringExtra( "ANDROID_USER_ID" );
        employeeData = getIntent().getStringExtra( "KARY_DATA" );
        dateData = getIntent().getStringExtra( "TANGGAL_DATA" );
        // The user data needs at least three fields for the branch read below.
        String[] uData = userData.split("\\|");

        TextView branchText, subTitleText, occurrenceText;
        ImageView userImage;
        branchText = findViewById(R.id.txtCabang);
        subTitleText = findViewById(R.id.KarRelease);
        occurrenceText = findViewById(R.id.txtRelease);
        userImage = findViewById(R.id.imgRelease);
        branchText.setText(uData[2]);
        totalText = findViewById(R.id.TotalRelease);
        ratingBar = findViewById(R.id.Star_1);
        // totalText starts as "-"; nothing in this method sets it again.
        totalText.setText("-");
        ratingText = findViewById(R.id.Rat_1);
        ratingCountText = findViewById(R.id.Urating_1);

        String[] eData = employeeData.split("\\|");
        // Field 1 is trimmed before splitting so surrounding spaces do not reach the parts. It
        // needs at least four "~" parts, with part 1 a dot-decimal number, or parseFloat throws
        // NumberFormatException.
        String[] global = eData[1].trim().split("\\~");
        subTitleText.setText(eData[2]);
        occurrenceText.setText(eData[3]);
        float ratingStar = Float.parseFloat( global[1] );
        ratingBar.setRating( ratingStar );
        ratingText.setText(global[1]);
        ratingCountText.setText(global[2]);
        // A photo part of "-1" after trimming leaves userImage as laid out.
        if (! global[3].trim().equals("-1")) {
            RequestCreator request = Picasso.with(userImage.getContext()).load(RequestSender.backendUrl("https://branch-api.example/images/karyawan/" + global[3]));
            request.fit();
            request.memoryPolicy(MemoryPolicy.NO_STORE);
            request.into(userImage);
        }

        // Locale.US gives English month names regardless of the device language. The pattern has
        // two spaces before the calendar year.
        monthFormat = new SimpleDateFormat("MMMM  y", Locale.US );
        monthText = findViewById(R.id.BulanRelease);
        // Adding zero days leaves the calendar at the current time, so the month text shows the
        // month in which the screen was opened.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        Date newDate = cal.getTime();
        String s = monthFormat.format(newDate);
        monthText.setText(s);

        recyclerView = findViewById(R.id.recv_Release);
        listUrl = "https://branch-api.example/androidCabang/yangSayaRelease.php";
        String[] urlParam = new String[1];
        // For rating "4.5", employee field "K01" and date "D", the parameter is "4.5|K01|D". A
        // missing TANGGAL_DATA extra is concatenated as the text "null".
        urlParam[0] = global[1] + "|" + eData[0] + "|" + dateData;
        new ScreenTask(12, this).execute(urlParam);

        findViewById(R.id.btnBackYSR).setOnClickListener(new NavClickListener(5, this));
    }

}
