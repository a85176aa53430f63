/*
 * Login screen that takes the machine id from the launching intent and hands the login tap to a
 * shared click handler. onCreate makes the status bar transparent with dark icons and finds the
 * username field and login button. It then attaches ClickAction with this activity, the username
 * field and code 3. The request map, sender and string fields are public so that the handler can
 * reach the activity's state.
 */
package com.elsavo.cabang;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.ui.ClickAction;
import app.ui.RequestSender;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class Login extends AppCompatActivity {

    public final HashMap requestParams = new HashMap<>();
    public final RequestSender requestSender = new RequestSender(6);

    /**
     * Read from the ANDROID_MACHINE_ID extra, unlike the other screens here, which read
     * ANDROID_USER_ID.
     */
    public String android_id;
    /**
     * None of these four is assigned in this class; they stay null unless set from outside it.
     */
    public String errorMessage, loginUrl, password, username;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        Intent intent = getIntent();
        android_id = intent.getStringExtra("ANDROID_MACHINE_ID");
        // Only the username view is passed to ClickAction; no password view is looked up here.
        TextView usernameInput = findViewById(R.id.inputUsername);
        Button btnLogin = findViewById(R.id.btn_login);
        //Handle button click
        btnLogin.setOnClickListener(new ClickAction(Login.this, usernameInput, 3));
    }

}
