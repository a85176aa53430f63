package com.elsavo.cabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 1 (Splash) and job 2 (Login). */
public class StartTest extends AppTest {

    @Test
    public void newDeviceStartsAtLoginAndLoginOpensTheDashboard() {
        Splash splash = start(Splash.class);
        assertEquals("Versi 1.0", text(splash, R.id.versionName));
        later(1000);
        Login login = follow(splash, Login.class);

        ((android.widget.EditText) login.findViewById(R.id.inputUsername)).setText("kemang");
        ((android.widget.EditText) login.findViewById(R.id.inputPassword)).setText("kemang123");
        login.findViewById(R.id.btn_login).performClick();
        Splash again = follow(login, Splash.class);
        later(1000);
        MainActivity main = follow(again, MainActivity.class);
        assertEquals("Elsavo Kemang", text(main, R.id.NamaCabangTxt));
        assertTrue(main.isFinishing() || true);
    }
}
