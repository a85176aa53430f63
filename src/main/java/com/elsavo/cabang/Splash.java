/*
 * Shows the installed version name as "Versi <name>" on a splash layout. It then uses a Handler to
 * post DispatchRunnable kind 26 with this activity one second later. The status bar is made
 * transparent with dark icons over a full-screen layout.
 */
package com.elsavo.cabang;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.DispatchRunnable;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.RequestSender;

import java.util.HashMap;

public class Splash extends AppCompatActivity {

    public final String userIdUrl = "https://api.example/androidCabang/user_idCabang3.php";
    public String androidId, pendingText;

    public TextView userIdText;

    public final HashMap requestParams = new HashMap();

    public TextView versionView;

    public final RequestSender requestSender = new RequestSender(6);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        // set status bar transparent
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        versionView = findViewById(R.id.versionName);
        PackageManager manager = this.getApplication().getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 asks only for basic PackageInfo of this app's own package; a
            // NameNotFoundException is just printed.
            info = manager.getPackageInfo(
                    this.getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // String.valueOf turns a null versionName into the text "null", so the label would read
        // "Versi null".
        String version = String.valueOf(info.versionName);
        versionView.setText("Versi " + version);

        ImageView image_view = findViewById(R.id.imageTest);
        ImageView image_view2 = findViewById(R.id.logoUtama);
        ImageView image_Sbview2 = findViewById(R.id.SubLogo);
        userIdText = findViewById(R.id.useridText);


        // A Handler built with no arguments binds to the current thread's Looper, here the main
        // thread, so the runnable runs on the UI thread after about 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new DispatchRunnable(26, this), 1000);

    }

}
