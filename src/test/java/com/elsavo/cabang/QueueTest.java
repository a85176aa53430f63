/*
 * Taps the dashboard's CR and stylist photos to open the work-order queue, then goes on to guest
 * registration or the treatment picker. queue opens a queue and waits for its rows. pick taps an
 * employee photo in the first row and then advances the clock one second, because the row acts
 * after a delay. A tap leads to the PIN pop-up, a confirmation dialog or the next screen. Which
 * one depends on the employee's standby state, a pending release request and any unsaved
 * registration. Tests answer the dialogs and check which screen follows.
 */
package com.elsavo.cabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Job 5 (serve a guest from the dashboard) and job 6 (pick the working employee, UrutanKerjaCR). */
public class QueueTest extends AppTest {

    /** Opens the CR or STY queue from the dashboard and waits for its rows. */
    private static UrutanKerjaCR queue(MainActivity main, int photo) {
        tap(main.findViewById(photo));
        UrutanKerjaCR queue = follow(main, UrutanKerjaCR.class);
        // Waits for at least one row and for loading to end, so later lookups see a loaded row.
        await(() -> queue.recyclerView.getChildCount() > 0 && queue.progressLayout.getVisibility() == View.GONE);
        return queue;
    }

    /** Taps an employee photo in the first queue row; the row acts a second later. */
    private static void pick(UrutanKerjaCR queue, int photo) {
        tap(queue.recyclerView.getChildAt(0).findViewById(photo));
        // One second lets the row's delayed action run before the caller checks the pop-up or
        // dialog.
        later(1000);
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
        // The correct PIN 4444 makes the activate button visible.
        type(queue, R.id.pass_CR, "4444");
        assertEquals(View.VISIBLE, queue.activeButton.getVisibility());
        tap(queue.activeButton);
        RegisterTamu guests = follow(queue, RegisterTamu.class);
        assertEquals("Budi", text(guests, R.id.namaKrywnRT));
        assertEquals("Senior Stylist - Elsavo Kemang", text(guests, R.id.jabKrywnRT));
        // The queue finishes once registration opens.
        assertTrue(queue.isFinishing());
    }

    /** Release-state routing of the dashboard tap, and the queue's non-standby confirmation and PIN check. */
    @Test
    public void releaseRequestForAnotherCrIsPendingUntilCancelled() {
        MainActivity main = kemang();
        UrutanKerjaCR queue = queue(main, R.id.img_CR);
        assertEquals("Urutan Kerja CR", text(queue, R.id.judulStandBy));
        // The second employee is not on standby, so a confirmation dialog appears instead of the
        // PIN pop-up.
        pick(queue, R.id.imgCR_UK2);
        assertEquals("Anda bukan Karyawan STANDBY, apakah akan tetap melakukan Registrasi Tamu ? ",
                shadowOf(dialog()).getMessage().toString());
        // Declining leaves the row's release status empty and the pop-up closed.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("", ((app.booking.BookingEntry) queue.items.get(0)).releaseStatus);
        assertEquals(View.GONE, queue.popUpLayout.getVisibility());

        pick(queue, R.id.imgCR_UK2);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Rina", text(queue, R.id.nmKrywn_CR));
        type(queue, R.id.pass_CR, "1111");
        tap(queue.activeButton);
        // later(0) lets posted work run before the toast and the loading layout are checked after
        // the wrong PIN 1111.
        later(0);
        assertEquals("SALAH PASSWORD", toast());
        assertEquals(View.GONE, queue.progressLayout.getVisibility());
        type(queue, R.id.pass_CR, "2222");
        // The correct PIN for this employee sends a release request. An INFORMASI dialog confirms
        // it, and after it is closed the queue finishes.
        tap(queue.activeButton);
        await(() -> shadowOf(dialog()).getTitle().toString().equals("INFORMASI"));
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(queue.isFinishing());

        // While the request is pending, the dashboard tap shows a KONFIRMASI dialog naming who was
        // asked instead of opening the queue. The positive answer keeps waiting.
        tap(main.findViewById(R.id.img_CR));
        await(() -> shadowOf(dialog()).getTitle().toString().equals("KONFIRMASI"));
        assertEquals("PERMINTAAN RELEASE ke Sinta sedang di proses.", shadowOf(dialog()).getMessage().toString());
        assertEquals(View.GONE, main.progressLayout.getVisibility());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Silahkan ditunggu.", toast());
        tap(main.findViewById(R.id.img_CR));
        await(() -> dialog().isShowing());
        // The negative answer cancels the request; after the reload the same tap opens the queue
        // again.
        answer(AlertDialog.BUTTON_NEGATIVE);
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
        // Background tasks are held in a list, so the dashboard load has not finished when the CR
        // photo is tapped. The tap does nothing and leaves the loading layout gone.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        MainActivity main = follow(splash, MainActivity.class);
        tap(main.findViewById(R.id.img_CR));
        later(0);
        assertEquals(View.GONE, main.progressLayout.getVisibility());
        // Restoring the executor and running the held tasks completes the load. The earlier tap
        // still has started no activity.
        ShadowPausedAsyncTask.reset();
        held.forEach(Runnable::run);
        loaded(main);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Once the standby data is loaded, the stylist tap goes straight to registration for the
        // released employee.
        tap(main.findViewById(R.id.img_sty));
        RegisterTamu guests = follow(main, RegisterTamu.class);
        assertEquals("Tono", text(guests, R.id.namaKrywnRT));
    }

    /** An unsaved registration (U field 10 not 0): Lanjut resumes it in PilihPerawatan, Input Baru drops it. */
    @Test
    public void unsavedRegistrationIsResumedOrDropped() {
        HashMap<String, String> form = new HashMap<>();
        // Saves a temporary transaction through the backend before the dashboard starts. The
        // dashboard then finds an unsaved registration and shows tombolPlus.
        form.put("f_name", SINTA + "@" + SINTA + "@1@Bapak Hendra|-|NON|-1|-1|-1|-1|-1@1|Cuci Blow@SIMPAN");
        new app.ui.RequestSender(6).sendPostRequest(form, "http://x/androidCabang/simpanTrxTemp_2.php");
        MainActivity main = kemang();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tombolPlus).getVisibility());
        UrutanKerjaCR queue = queue(main, R.id.img_CR);
        pick(queue, R.id.imgCR_UK1);
        // With an unsaved registration the pick shows a dialog instead of the PIN pop-up; the
        // positive button resumes the registration.
        assertEquals(View.GONE, queue.popUpLayout.getVisibility());
        answer(AlertDialog.BUTTON_POSITIVE);
        PilihPerawatan treatments = follow(queue, PilihPerawatan.class);
        // The resumed picker carries the saved guest and the saved employee.
        assertEquals("Bapak Hendra", text(treatments, R.id.namaPrwtnMember));
        assertEquals("Sinta", text(treatments, R.id.namaKrywnPrwtn));
        assertTrue(queue.isFinishing());

        UrutanKerjaCR again = queue(main, R.id.img_CR);
        pick(again, R.id.imgCR_UK1);
        // The negative button drops the saved registration. After pull-to-refresh and the reload,
        // tombolPlus is hidden.
        answer(AlertDialog.BUTTON_NEGATIVE);
        await(again::isFinishing);
        pull(main.refreshLayout);
        reloaded(main);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tombolPlus).getVisibility());
    }
}
