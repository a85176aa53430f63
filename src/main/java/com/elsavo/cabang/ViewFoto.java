/*
 * Shows one employee card built entirely from the pipe-separated KARY_DATA extra, in a top-sales
 * layout or a portfolio layout chosen by field 8. Fields 1 to 3 fill the Nama, Jab and Cab views.
 * Field 5 drives both the rating text and the star bar, and field 6 fills the second rating text.
 * Field 7 is the whole image path passed through RequestSender.backendUrl to Picasso.
 */
package com.elsavo.cabang;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.material.card.MaterialCardView;

import app.base.NavClickListener;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.RequestSender;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ViewFoto extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_view_foto);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window win = getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);

        getIntent().getStringExtra( "ANDROID_USER_ID" );
        String karyData = getIntent().getStringExtra( "KARY_DATA" );
        // The string needs at least ten fields, since field 9 is read. split drops trailing empty
        // fields, so an empty last field leaves too few and throws ArrayIndexOutOfBoundsException.
        String[] data = karyData.split("\\|");

        TextView noUrut = findViewById(R.id.NoUrut_TopSales);
        TextView nama = findViewById(R.id.Nama_TopSales);
        TextView jabatan = findViewById(R.id.Jab_TopSales);
        TextView cabang = findViewById(R.id.Cab_TopSales);
        TextView omzet = findViewById(R.id.Omzet_TopSales);
        TextView angkaRating = findViewById(R.id.AngkaRat_TopSales);
        TextView urating = findViewById(R.id.Urat_TopSales);
        TextView judulText = findViewById(R.id.judulTopSales);
        TextView jdlOmzetText = findViewById(R.id.jdlOmzet);
        TextView sopText = findViewById(R.id.sopText);
        // A value of "-1" means no SOP text and clears the view.
        if (! data[9].equals("-1")) {
            sopText.setText(data[9]);
        } else {
            sopText.setText("");
        }
        ImageView imgPhoto = findViewById(R.id.img_TopSales);
        RatingBar ratingBar = findViewById(R.id.rating_TopSales);
        MaterialCardView hasilKaryaCard = findViewById(R.id.SOP_hasilkaryaku);
        hasilKaryaCard.setVisibility(View.GONE);
        // Only an exact "SALES" match gives the ranked layout. For example, fields 0 and 4 of "3"
        // and "150.000" show "3." and "Rp. 150.000". Any other value hides the rank and omzet and
        // puts field 4 into the jdlOmzet view instead.
        if (data[8].equals("SALES")) {
            noUrut.setText(data[0] + ".");
            noUrut.setVisibility(View.VISIBLE);
            omzet.setVisibility(View.VISIBLE);
            omzet.setText("Rp. " + data[4]);
            judulText.setText("Top Sales Hari Ini");
            hasilKaryaCard.setVisibility(View.GONE);
        } else {
            noUrut.setVisibility(View.INVISIBLE);
            hasilKaryaCard.setVisibility(View.VISIBLE);
            judulText.setText("Hasil Karya Ku");
            omzet.setVisibility(View.GONE);
            jdlOmzetText.setText(data[4]);
        }
        nama.setText(data[1]);
        jabatan.setText(data[2]);
        cabang.setText(data[3]);
        angkaRating.setText(data[5]);
        urating.setText(data[6]);
        // Float.parseFloat needs a dot decimal such as "4.5". A comma or empty value throws
        // NumberFormatException before the photo and back button are set up.
        ratingBar.setRating(Float.parseFloat(data[5]));
        RequestCreator request = Picasso.with(imgPhoto.getContext()).load(RequestSender.backendUrl(data[7]));
        request.fit();
        request.memoryPolicy(MemoryPolicy.NO_STORE);
        request.into(imgPhoto);
        findViewById(R.id.btnBackTopSales).setOnClickListener(new NavClickListener(4, this));
    }

}
