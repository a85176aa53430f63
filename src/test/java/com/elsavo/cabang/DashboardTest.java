/*
 * Tests the dashboard on top of AppTest: most tests bind the Depok device so Splash goes straight
 * to MainActivity, then check what the seed puts on screen, moving the device clock to turn the
 * carousels and the top-sales pages. Others change backend data by posting transactions as another
 * desk would, by restarting the server on an edited seed, or by switching on a newer store
 * version, and then check what a pull, a resume or the update flow shows. Every test runs with
 * frames tied to the device clock, set up and undone by the Before and After pair below.
 */
package com.elsavo.cabang;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import app.ui.RequestSender;
import updater.AppUpdateFactory;
import updater.AppUpdateManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

/** Job 3 (dashboard), job 4 (ViewFoto) and job 23 (update check), reached from Splash on a bound device. */
public class DashboardTest extends AppTest {

    @Test
    public void dashboardShowsTheBranchDay() {
        // depok returns only after the load chain has ended, so every section below is already
        // filled.
        MainActivity main = depok();
        assertEquals("Elsavo Depok", text(main, R.id.NamaCabangTxt));
        assertEquals("Jl. Margonda Raya No. 45, Depok", text(main, R.id.alamatTxt));
        assertEquals("021-7770002", text(main, R.id.telpTxt));
        assertEquals("Selamat datang di Elsavo Depok", text(main, R.id.run_txtAtas));
        assertEquals("Kartu member baru Rp. 100.000, langsung diskon 5%", text(main, R.id.run_txt));
        // standby cards: nick, rating, rating count
        assertEquals("Lia 4.7 60", text(main, R.id.NickCR) + " " + text(main, R.id.Rat_stbCR) + " " + text(main, R.id.Urating_stbCR));
        assertEquals("Joko 4.8 95", text(main, R.id.NickSTY) + " " + text(main, R.id.Rat_stbSTY) + " " + text(main, R.id.Urating_stbSTY));
        // INVISIBLE no-staff images show that both standby cards were filled from the seed.
        assertEquals(View.INVISIBLE, main.noCrStbImage.getVisibility());
        assertEquals(View.INVISIBLE, main.noStyStbImage.getVisibility());
        // today's registrations
        assertEquals(1, main.registrationRecycler.getChildCount());
        // The row is number, guest, amount and code joined with spaces, as registration builds it
        // below.
        assertEquals("1. Ibu Mega 90.000 DPK-1003", registration(main, 0));
        // sales carousel: best first, the next one four seconds later
        View page = main.slideCarousel.t.getChildAt(0);
        assertEquals("Budi Elsavo Kemang 4.9 210", text(page, R.id.namaKaryawan) + " " + text(page, R.id.namaCabang)
                + " " + text(page, R.id.angkaRat_TSK) + " " + text(page, R.id.Urating_TSK));
        // Four seconds of device time turn the sales carousel one page.
        later(4000);
        assertEquals("Joko", text(main.slideCarousel.t.getChildAt(0), R.id.namaKaryawan));
        // top sales lines: a page of five, the next (empty) page ten seconds later, then back
        assertEquals("1. Elsavo Kemang : Rp. 306.500", text(main, R.id.txt1_TSC));
        assertEquals("2. Elsavo Depok : Rp. 90.000", text(main, R.id.txt2_TSC));
        later(10000);
        assertEquals("", text(main, R.id.txt1_TSC));
        later(10000);
        assertEquals("1. Elsavo Kemang : Rp. 306.500", text(main, R.id.txt1_TSC));
        // results carousel and tomorrow's reservations
        assertEquals("Joko Smoothing", text(main.resultCarousel.t.getChildAt(0), R.id.nama_Hasil) + " "
                + text(main.resultCarousel.t.getChildAt(0), R.id.jasa_Hasil));
        // The expected date comes from the device clock with English month names, so the check
        // follows the day the test runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(new SimpleDateFormat("dd MMMM yyyy", Locale.US).format(tomorrow.getTime()), text(main, R.id.tglReservasi));
        assertEquals("1", text(main, R.id.totalReservasi));
        View reservation = main.reservationRecycler.getChildAt(0);
        assertEquals("1. Ibu Rini Rp. 90.000", text(reservation, R.id.reservasi_noUrut)
                + text(reservation, R.id.reservasi_nama) + " " + text(reservation, R.id.reservasi_harga));
    }

    @Test
    public void carouselPhotosOpenTheirCards() {
        MainActivity main = depok();
        // Tapping the photo on the shown sales page opens its card in ViewFoto.
        press(main.slideCarousel.t.getChildAt(0).findViewById(R.id.img_TSK));
        ViewFoto sales = follow(main, ViewFoto.class);
        // Lets ViewFoto's first frame run before its texts are read.
        later(20);
        assertEquals("Top Sales Hari Ini", text(sales, R.id.judulTopSales));
        assertEquals("1. Budi Santoso Senior Stylist Elsavo Kemang Rp. 225.000 4.9 210", String.join(" ",
                text(sales, R.id.NoUrut_TopSales), text(sales, R.id.Nama_TopSales), text(sales, R.id.Jab_TopSales),
                text(sales, R.id.Cab_TopSales), text(sales, R.id.Omzet_TopSales), text(sales, R.id.AngkaRat_TopSales),
                text(sales, R.id.Urat_TopSales)));
        tap(sales.findViewById(R.id.btnBackTopSales));
        later(20);
        // isFinishing shows the back button called finish without the activity having to be
        // destroyed.
        assertTrue(sales.isFinishing());

        press(main.resultCarousel.t.getChildAt(0).findViewById(R.id.img_Hasil));
        ViewFoto result = follow(main, ViewFoto.class);
        later(20);
        assertEquals("Hasil Karya Ku", text(result, R.id.judulTopSales));
        // Only the result card is checked for the SOP block being VISIBLE.
        assertEquals(View.VISIBLE, result.findViewById(R.id.SOP_hasilkaryaku).getVisibility());
        assertEquals("Joko Elsavo Depok Smoothing 4.8 Lurus natural 16:40", String.join(" ",
                text(result, R.id.Nama_TopSales), text(result, R.id.Cab_TopSales),
                text(result, R.id.jdlOmzet), text(result, R.id.AngkaRat_TopSales), text(result, R.id.Urat_TopSales),
                text(result, R.id.sopText)));
        tap(result.findViewById(R.id.btnBackTopSales));
        later(20);
        assertTrue(result.isFinishing());
    }

    /** A newer version in the store: once it has downloaded the dashboard offers it, and Install completes it. */
    @Test
    public void newerVersionInTheStoreIsOfferedAndInstalledFromTheBar() {
        AppUpdateFactory.instance = null; // a new process: no earlier test's dashboard listens for install states
        // Set before depok so the manager built for this dashboard sees a newer version.
        AppUpdateManager.newerVersion = true;
        try {
            MainActivity main = depok();
            ViewGroup content = main.findViewById(android.R.id.content);
            // Child 1 of the content frame is the snackbar the dashboard added after its own
            // layout at child 0.
            View bar = content.getChildAt(1);
            assertEquals("New version is ready!", text(bar, R.id.snackbar_text));
            assertEquals("Install", text(bar, R.id.snackbar_action));
            assertEquals(View.VISIBLE, bar.findViewById(R.id.snackbar_action).getVisibility());
            press(bar.findViewById(R.id.snackbar_action));
            // After Install the snackbar is gone and only the layout is left.
            assertEquals(1, content.getChildCount());
            // The update manager logs completeUpdate under the PlayCore tag, and this log shows
            // Install asked for it.
            assertTrue(ShadowLog.getLogsForTag("PlayCore").stream()
                    .anyMatch(log -> log.msg.equals("AppUpdateService: completeUpdate(com.elsavo.cabang)")));
        } finally {
            // Reset in finally so a failed assertion does not leave the flag on for later tests.
            AppUpdateManager.newerVersion = false;
        }
    }

    /** An outlet without standby staff, registrations, reservations, results or running texts. */
    @Test
    public void emptyOutletShowsTheNoneImages() throws IOException {
        // Replacements are from, to pairs: the Bekasi account's '-' device field becomes
        // NEW_DEVICE, so Splash opens its dashboard, and every 'emp|121|' record gets a leading
        // '#'.
        reseed("bekasi123|-|0", "bekasi123|" + NEW_DEVICE + "|0", "emp|121|", "#emp|121|");
        // No device call is needed, since startBackend already set NEW_DEVICE.
        MainActivity main = dashboard().get();
        assertEquals("Elsavo Bekasi", text(main, R.id.NamaCabangTxt));
        // Joining the four texts checks that all of them are empty at once.
        assertEquals("", text(main, R.id.run_txtAtas) + text(main, R.id.run_txt) + text(main, R.id.NickCR) + text(main, R.id.NickSTY));
        assertEquals(View.VISIBLE, main.noCrStbImage.getVisibility());
        assertEquals(View.VISIBLE, main.noStyStbImage.getVisibility());
        assertEquals(View.VISIBLE, main.noRegYetImage.getVisibility());
        // With no registrations the list is GONE and the no-registration image is shown instead.
        assertEquals(View.GONE, main.registrationRecycler.getVisibility());
        assertEquals("", text(main, R.id.totalReservasi));
        assertEquals("", text(main.resultCarousel.t.getChildAt(0), R.id.nama_Hasil));
    }

    /** Another desk saves a transaction; a pull reloads the chain, and so does coming back to the screen. */
    @Test
    public void pullAndResumeReloadChangedBackendData() {
        device(DEPOK_DEVICE);
        // The controller is kept so the dashboard can be paused and resumed later.
        ActivityController<MainActivity> controller = dashboard();
        MainActivity main = controller.get();
        serve("111", "Ibu Sari|-|NON|-1|-1|-1|-1|-1", "31"); // Lia, Creambath
        // pull moves past the two-second delay; await then lets the reload chain finish.
        pull(main.refreshLayout);
        // Both one more registration row and one more sales page must appear before the checks
        // run.
        await(() -> main.registrationRecycler.getChildCount() == 2 && main.slideCarousel.getPageCount() == 5);
        assertEquals("Nina", text(main, R.id.NickCR));
        assertEquals("2. Ibu Sari 90.000 DPK-1004", registration(main, 1));

        serve("112", "Bapak Dodi|-|NON|-1|-1|-1|-1|-1", "10"); // Nina, Potong Wanita
        // Pausing and resuming runs onResume again, which reloads the chain without a pull.
        controller.pause().resume();
        await(() -> main.registrationRecycler.getChildCount() == 3 && main.slideCarousel.getPageCount() == 6);
        assertEquals("Lia", text(main, R.id.NickCR));
    }

    /** A stopped dashboard stops turning its top-sales pages, and turns them again once it is back. */
    @Test
    public void stoppedDashboardStopsTurningTopSalesPagesUntilItIsBack() {
        device(DEPOK_DEVICE);
        ActivityController<MainActivity> controller = dashboard();
        MainActivity main = controller.get();
        // While stopped the page cycle does not turn, so after 10 s the first page is still shown.
        controller.pause().stop();
        later(10000);
        assertEquals("1. Elsavo Kemang : Rp. 306.500", text(main, R.id.txt1_TSC));
        controller.restart().resume();
        // reloaded waits for the chain run by the restart, so the next 10 s are counted from a
        // running cycle.
        reloaded(main);
        later(10000);
        assertEquals("", text(main, R.id.txt1_TSC));
    }

    /**
     * Frames only as the clock is moved: the endless running-text animation would otherwise
     * move the clock some 20 s while the dashboard is first shown.
     */
    @Before
    public void framesWithTheClock() {
        // A 16 ms frame delay ties Choreographer frames to looper time, so the running text only
        // moves as later moves the clock.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
    }

    @After
    public void framesAsBefore() {
        // The delay is static, so it is reset after each test rather than carried into other
        // classes.
        ShadowChoreographer.setPostFrameCallbackDelay(0);
    }

    // ---- helpers

    private static String registration(MainActivity main, int row) {
        // Row views are read in order name, amount, code; e.g. row 0 of the Depok dashboard gives
        // '1. <guest> 90.000 DPK-1003'.
        View view = main.registrationRecycler.getChildAt(row);
        return text(view, R.id.reg_tamu) + " " + text(view, R.id.tamu_nominal) + " " + text(view, R.id.nomer_tamu);
    }

    /** Another desk of outlet 2 saves a transaction for the guest with one item by the employee. */
    private static void serve(String employee, String guest, String item) {
        HashMap<String, String> form = new HashMap<>();
        // f_name joins with @ the employee twice, outlet 2, the guest record, the item and SIMPAN;
        // e.g. serve("111", g, "31") sends 111@111@2@g@31@SIMPAN.
        form.put("f_name", employee + "@" + employee + "@2@" + guest + "@" + item + "@SIMPAN");
        RequestSender desk = new RequestSender(6);
        // The first post must answer "1"; the second, sent below with only the outlet number, is
        // not checked.
        assertEquals("1", desk.sendPostRequest(form, "https://app.example/androidCabang/simpanTrxTemp_2.php"));
        form.put("f_name", "2");
        desk.sendPostRequest(form, "https://app.example/androidCabang/simpanTrx.php");
    }

    /** Restarts the backend stand-in on the seed with the given replacements (from, to, ...). */
    private void reseed(String... replacements) throws IOException {
        // Reads the seed as UTF-8 and applies each pair in order, replacing every occurrence of
        // its from text.
        String seed = new String(getClass().getResourceAsStream("/seed.txt").readAllBytes(), UTF_8);
        for (int i = 0; i < replacements.length; i += 2) {
            seed = seed.replace(replacements[i], replacements[i + 1]);
        }
        // The old server is stopped first; backendOn then points backend.url at the new one, which
        // stopBackend stops after the test.
        backend.stop();
        backendOn(new ByteArrayInputStream(seed.getBytes(UTF_8)));
    }
}
