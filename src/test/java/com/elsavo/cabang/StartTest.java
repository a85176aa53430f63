/*
 * Drives Splash and Login end to end. The first test follows a new device through Splash to Login,
 * logs in, and checks that the second Splash opens the dashboard with the outlet's data. The
 * second test tries each refused login and checks its message.
 */
package com.elsavo.cabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 1 (Splash) and job 2 (Login), from the launcher against the backend stand-in. */
public class StartTest extends AppTest {

    /** An unknown device goes to Login; the login binds it, so Splash then hands it to the dashboard. */
    @Test
    public void newDeviceLogsInAndKnownDeviceOpensTheDashboard() throws Exception {
        Splash splash = start(Splash.class);
        assertEquals("Versi 1.0", text(splash, R.id.versionName));
        // Splash sends the id only after a full second. At 900 ms, even with real time for a
        // reply, the field is still empty, and the last 100 ms bring -1 and open Login.
        later(900);
        Thread.sleep(500); // time enough for a reply, had the id gone out before one second
        later(0);
        assertEquals("", text(splash, R.id.useridText));
        later(100);
        Login login = follow(splash, Login.class);
        assertEquals("-1", text(splash, R.id.useridText));
        assertTrue(splash.isFinishing());
        assertEquals(NEW_DEVICE, login.getIntent().getStringExtra("ANDROID_MACHINE_ID"));

        logIn(login, "kemang", "kemang123");
        Splash again = follow(login, Splash.class);
        assertTrue(login.isFinishing());
        later(1000);
        MainActivity main = follow(again, MainActivity.class);
        assertEquals("Elsavo Kemang", text(main, R.id.NamaCabangTxt));
        assertEquals("Jl. Kemang Raya No. 10, Jakarta Selatan", text(main, R.id.alamatTxt));
        assertEquals("021-7190001", text(main, R.id.telpTxt));
        // Nicknames are awaited, since they fill in after the outlet fields that are asserted at
        // once.
        await(() -> text(main, R.id.NickCR).equals("Sinta"));
        assertEquals("Budi", text(main, R.id.NickSTY));
    }

    /** Wrong password (0), an outlet bound to another device (-2) and a closed outlet (-3). */
    @Test
    public void failedLoginsShowTheirMessageAndStayOnLogin() {
        Splash splash = start(Splash.class);
        later(1000);
        Login login = follow(splash, Login.class);
        String[][] cases = {
            {"kemang", "salah", "TIDAK BERHASIL LOGIN, Silahkan ulangi beberapa saat lagi."},
            {"depok", "depok123", "Login Outlet masih aktif di perangkat lain."},
            {"bekasi", "bekasi123", "Outlet ini belum beroperasinal."},
        };
        for (String[] c : cases) {
            // The dialog that was open before this login is kept, so the wait below ends only on a
            // new dialog and not on the previous case's one.
            AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
            logIn(login, c[0], c[1]);
            await(() -> ShadowDialog.getLatestDialog() != before);
            AlertDialog dialog = dialog();
            assertEquals(c[2], ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            answer(AlertDialog.BUTTON_POSITIVE);
            assertFalse(dialog.isShowing());
        }
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
