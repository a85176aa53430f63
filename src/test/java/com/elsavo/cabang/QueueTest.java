package com.elsavo.cabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Job 5 (serve a guest from the dashboard) and job 6 (pick the working employee, UrutanKerjaCR). */
public class QueueTest extends AppTest {
    static final String SINTA = "101|Sinta|sinta.jpg|1111|Sinta Maharani|Creative Reception|4.8|120";

    /** The dashboard once its whole load chain (standby cards ... tomorrow's reservations) has answered. */
    static MainActivity ready(MainActivity main) {
        await(() -> !text(main, R.id.NickCR).isEmpty() && !text(main, R.id.totalReservasi).isEmpty());
        return main;
    }

    /** Depok's dashboard: the seed binds Depok to this device, so Splash goes straight to it. */
    static MainActivity depok() {
        device(DEPOK_DEVICE);
        Splash splash = start(Splash.class);
        later(1000);
        return ready(follow(splash, MainActivity.class));
    }

    /** Kemang's dashboard: Splash sends the new device to Login, and the login binds it. */
    static MainActivity kemang() {
        Splash splash = start(Splash.class);
        later(1000);
        Login login = follow(splash, Login.class);
        ((EditText) login.findViewById(R.id.inputUsername)).setText("kemang");
        ((EditText) login.findViewById(R.id.inputPassword)).setText("kemang123");
        login.findViewById(R.id.btn_login).performClick();
        Splash again = follow(login, Splash.class);
        later(1000);
        return ready(follow(again, MainActivity.class));
    }

    /** Opens the CR or STY queue from the dashboard and waits for its rows. */
    static UrutanKerjaCR queue(MainActivity main, int photo) {
        tap(main.findViewById(photo));
        UrutanKerjaCR queue = follow(main, UrutanKerjaCR.class);
        await(() -> queue.recyclerView.getChildCount() > 0 && queue.progressLayout.getVisibility() == View.GONE);
        return queue;
    }

    /** Taps an employee photo in the first queue row; the row acts a second later. */
    static void pick(UrutanKerjaCR queue, int photo) {
        tap(queue.recyclerView.getChildAt(0).findViewById(photo));
        later(1000);
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        later(0);
    }

    /** Waits until the dashboard's load chain has run again (it ends by showing tomorrow's reservation count). */
    static void reloaded(MainActivity main) {
        ((TextView) main.findViewById(R.id.totalReservasi)).setText("");
        ready(main);
    }

    /** Pulls the dashboard down to refresh it; the reload starts two seconds later. */
    static void pull(MainActivity main) {
        View list = main.refreshLayout;
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + 10, d = 100 * main.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        View root = list.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + d / 2, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + d, 0));
        later(2000);
        reloaded(main);
    }

    @Test
    public void tapOnTheStandbyCrServesTheGuestAttachedToItsApprovedRelease() {
        MainActivity main = depok();
        assertEquals("Lia", text(main, R.id.NickCR));
        tap(main.findViewById(R.id.img_CR));
        PilihPerawatan treatments = follow(main, PilihPerawatan.class);
        assertEquals("Citra Dewi, MBR-10002, SILVER", text(treatments, R.id.namaPrwtnMember));
        assertEquals("Nina", text(treatments, R.id.namaKrywnPrwtn));
        assertEquals(View.GONE, main.progressLayout.getVisibility());
    }

    @Test
    public void standbyStylistWithHisPinOpensGuestRegistration() {
        UrutanKerjaCR queue = queue(kemang(), R.id.img_sty);
        assertEquals("Urutan Kerja STYLIST", text(queue, R.id.judulStandBy));
        View row = queue.recyclerView.getChildAt(0);
        assertEquals("1. Budi", text(row, R.id.NamaCR_UK1));
        assertEquals("3. Maya", text(row, R.id.NamaCR_UK3));
        pick(queue, R.id.imgCR_UK1);
        assertEquals(View.VISIBLE, queue.popUpLayout.getVisibility());
        assertEquals("Budi", text(queue, R.id.nmKrywn_CR));
        assertEquals("Senior Stylist", text(queue, R.id.jbtnKrywn_CR));
        ((EditText) queue.findViewById(R.id.pass_CR)).setText("4444");
        assertEquals(View.VISIBLE, queue.activeButton.getVisibility());
        tap(queue.activeButton);
        RegisterTamu guests = follow(queue, RegisterTamu.class);
        assertEquals("Budi", text(guests, R.id.namaKrywnRT));
        assertEquals("Senior Stylist - Elsavo Kemang", text(guests, R.id.jabKrywnRT));
        assertTrue(queue.isFinishing());
    }

    /** Release-state routing of the dashboard tap, and the queue's non-standby confirmation and PIN check. */
    @Test
    public void releaseRequestForAnotherCrIsPendingUntilCancelled() {
        MainActivity main = kemang();
        UrutanKerjaCR queue = queue(main, R.id.img_CR);
        assertEquals("Urutan Kerja CR", text(queue, R.id.judulStandBy));
        pick(queue, R.id.imgCR_UK2);
        assertEquals("Anda bukan Karyawan STANDBY, apakah akan tetap melakukan Registrasi Tamu ? ",
                shadowOf(dialog()).getMessage().toString());
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("", ((app.booking.BookingEntry) queue.items.get(0)).releaseStatus);
        assertEquals(View.GONE, queue.popUpLayout.getVisibility());

        pick(queue, R.id.imgCR_UK2);
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Rina", text(queue, R.id.nmKrywn_CR));
        ((EditText) queue.findViewById(R.id.pass_CR)).setText("1111");
        tap(queue.activeButton);
        later(0);
        assertEquals("SALAH PASSWORD", toast());
        ((EditText) queue.findViewById(R.id.pass_CR)).setText("2222");
        tap(queue.activeButton);
        await(() -> shadowOf(dialog()).getTitle().toString().equals("INFORMASI"));
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(queue.isFinishing());

        tap(main.findViewById(R.id.img_CR));
        await(() -> shadowOf(dialog()).getTitle().toString().equals("KONFIRMASI"));
        assertEquals("PERMINTAAN RELEASE ke Sinta sedang di proses.", shadowOf(dialog()).getMessage().toString());
        assertEquals(View.GONE, main.progressLayout.getVisibility());
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Silahkan ditunggu.", toast());
        tap(main.findViewById(R.id.img_CR));
        await(() -> dialog().isShowing());
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        later(1000);
        reloaded(main);
        assertEquals("UrutanKerjaCR after the cancel", "Urutan Kerja CR", text(queue(main, R.id.img_CR), R.id.judulStandBy));
    }

    /** Approved release without a guest goes to RegisterTamu; a tap before the standby card shows does nothing. */
    @Test
    public void approvedReleaseWithoutGuestOpensRegistrationAndTapsWaitForTheStandby() {
        device(DEPOK_DEVICE);
        Splash splash = start(Splash.class);
        later(1000);
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        MainActivity main = follow(splash, MainActivity.class);
        tap(main.findViewById(R.id.img_CR));
        later(0);
        assertEquals(View.GONE, main.progressLayout.getVisibility());
        ShadowPausedAsyncTask.reset();
        held.forEach(Runnable::run);
        ready(main);
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main.findViewById(R.id.img_sty));
        RegisterTamu guests = follow(main, RegisterTamu.class);
        assertEquals("Tono", text(guests, R.id.namaKrywnRT));
    }

    /** An unsaved registration (U field 10 not 0): Lanjut resumes it in PilihPerawatan, Input Baru drops it. */
    @Test
    public void unsavedRegistrationIsResumedOrDropped() {
        HashMap<String, String> form = new HashMap<>();
        form.put("f_name", SINTA + "@" + SINTA + "@1@Bapak Hendra|-|NON|-1|-1|-1|-1|-1@1|Cuci Blow@SIMPAN");
        new app.ui.ItemFactory(6).sendPostRequest(form, "http://x/androidCabang/simpanTrxTemp_2.php");
        MainActivity main = kemang();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tombolPlus).getVisibility());
        UrutanKerjaCR queue = queue(main, R.id.img_CR);
        pick(queue, R.id.imgCR_UK1);
        assertEquals(View.GONE, queue.popUpLayout.getVisibility());
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        PilihPerawatan treatments = follow(queue, PilihPerawatan.class);
        assertEquals("Bapak Hendra", text(treatments, R.id.namaPrwtnMember));
        assertEquals("Sinta", text(treatments, R.id.namaKrywnPrwtn));
        assertTrue(queue.isFinishing());

        UrutanKerjaCR again = queue(main, R.id.img_CR);
        pick(again, R.id.imgCR_UK1);
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        await(again::isFinishing);
        pull(main);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tombolPlus).getVisibility());
    }
}
