package com.elsavo.cabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.shadows.ShadowInstrumentation;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 9: choose treatments (PilihPerawatan), and the branches its save and its new-employee button rest on. */
public class TreatmentTest extends AppTest {
    static final String DEPOK_U = "2|DPK|Elsavo Depok|Jl. Margonda Raya No. 45|Depok|021-7770002|depok|-|-|-|0";
    static final String KEMANG_U = "1|KMG|Elsavo Kemang|Jl. Kemang Raya No. 10|Jakarta Selatan|021-7190001|kemang|-|-|-|0";
    static final String JOKO = "211|Joko|joko.jpg|1234|Joko Susilo|Senior Stylist|4.8|95";
    static final String BUDI = "201|Budi|budi.jpg|4444|Budi Santoso|Senior Stylist|4.9|210";

    /** A touch screen: the device is in touch mode, as after the user's first tap. */
    @Before
    public void touchScreen() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void depokGuestChoosesTreatmentsAndIsRegisteredOnTheDashboard() {
        ActivityController<MainActivity> main = depokDashboard();
        PilihPerawatan screen = crGuest(main);
        assertEquals("Citra Dewi, MBR-10002, SILVER", text(screen, R.id.namaPrwtnMember));
        assertEquals("Nina", text(screen, R.id.namaKrywnPrwtn));
        assertEquals(View.VISIBLE, screen.promoLayout.getVisibility());
        assertEquals("Member SILVER: diskon 5% untuk semua perawatan\nPromo Selasa: Hair Spa diskon 20%", text(screen, R.id.isiPromo));
        press(screen.findViewById(R.id.btnClosePromo));
        assertEquals(View.GONE, screen.promoLayout.getVisibility());

        assertEquals(5, screen.categoryRecycler.getChildCount());
        assertEquals("HAIR WASH / CUCI", text(screen.categoryRecycler.getChildAt(0), R.id.katButton));
        View row = screen.itemRecycler.getChildAt(0);
        assertEquals("Cuci Blow", text(row, R.id.JudulItem1));
        assertEquals("Rp. 35.000", text(row, R.id.hargaItem1));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.checkItem).getVisibility());
        await(() -> ((ImageView) row.findViewById(R.id.fotoItem1)).getDrawable() != null);
        press(row.findViewById(R.id.fotoItem1));
        assertEquals(View.VISIBLE, row.findViewById(R.id.checkItem).getVisibility());
        await(() -> text(screen, R.id.itemTotal).equals("1"));

        press(screen.categoryRecycler.getChildAt(1).findViewById(R.id.katButton));
        await(() -> text(screen.itemRecycler.getChildAt(0), R.id.JudulItem1).equals("Potong Wanita")
                && screen.progressLayout.getVisibility() == View.GONE);
        View cut = screen.itemRecycler.getChildAt(0);
        press(cut.findViewById(R.id.fotoItem1));
        await(() -> text(screen, R.id.itemTotal).equals("2"));
        press(cut.findViewById(R.id.checkItem));
        assertEquals(View.INVISIBLE, cut.findViewById(R.id.checkItem).getVisibility());
        await(() -> text(screen, R.id.itemTotal).equals("1"));
        press(screen.categoryRecycler.getChildAt(0).findViewById(R.id.katButton));
        await(() -> screen.itemRecycler.getChildAt(0) != cut && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.itemRecycler.getChildAt(0).findViewById(R.id.checkItem).getVisibility());

        press(screen.findViewById(R.id.LL_SimpanPrwtn));
        await(screen::isFinishing);
        returnTo(main);
        assertEquals(2, main.get().registrationRecycler.getChildCount());
        View registration = main.get().registrationRecycler.getChildAt(1);
        assertEquals("2. Citra Dewi", text(registration, R.id.reg_tamu));
        assertEquals("33.250", text(registration, R.id.tamu_nominal));
        assertEquals("DPK-1004", text(registration, R.id.nomer_tamu));
    }

    /** Save with nothing chosen warns and stays; "Baru" asks first: Batal keeps the screen, Lanjut drops the release. */
    @Test
    public void emptySaveIsRefusedAndTheNewEmployeeButtonDropsTheReleaseOnlyWhenConfirmed() {
        ActivityController<MainActivity> main = depokDashboard();
        PilihPerawatan screen = crGuest(main);
        press(screen.findViewById(R.id.btnClosePromo));
        press(screen.findViewById(R.id.LL_SimpanPrwtn));
        assertEquals("Item Perawatan belum ada yang dipilih.", shadowOf(dialog()).getMessage().toString());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog().isShowing());

        assertEquals(View.VISIBLE, screen.newButton.getVisibility());
        press(screen.newButton);
        assertEquals("Yakin perawatan untuk karyawan lain ???", shadowOf(dialog()).getMessage().toString());
        answer(AlertDialog.BUTTON_NEGATIVE);
        later(2000);
        assertFalse(screen.isFinishing());
        press(screen.newButton);
        answer(AlertDialog.BUTTON_POSITIVE);
        await(screen::isFinishing);

        returnTo(main);
        press(main.get().findViewById(R.id.img_CR));
        follow(main.get(), UrutanKerjaCR.class);
    }

    /** An open transaction (TRX) gets the chosen items appended; a paid one refuses them with the save message. */
    @Test
    public void openTransactionGetsTheItemsAppendedAndAPaidOneRefuses() {
        PilihPerawatan open = start(PilihPerawatan.class, "ANDROID_USER_ID", DEPOK_U, "STANDBY_RELEASE", JOKO + "@" + JOKO,
                "TAMU_DETAIL", "Ibu Mega|-|TRX|-1|-1|-1|1003|DPK-1003", "TAMU_RELEASE", "TAMU");
        assertEquals("Ibu Mega, DPK-1003", text(open, R.id.namaPrwtnMember));
        assertEquals(View.GONE, open.newButton.getVisibility());
        chooseFirstItem(open);
        press(open.findViewById(R.id.LL_SimpanPrwtn));
        await(open::isFinishing);
        ActivityController<MainActivity> main = depokDashboard();
        View registration = main.get().registrationRecycler.getChildAt(0);
        assertEquals("DPK-1003", text(registration, R.id.nomer_tamu));
        assertEquals("125.000", text(registration, R.id.tamu_nominal));

        PilihPerawatan paid = start(PilihPerawatan.class, "ANDROID_USER_ID", KEMANG_U, "STANDBY_RELEASE", BUDI + "@" + BUDI,
                "TAMU_DETAIL", "Bapak Rudi|-|TRX|-1|-1|-1|1002|KMG-1002", "TAMU_RELEASE", "TAMU");
        chooseFirstItem(paid);
        press(paid.findViewById(R.id.LL_SimpanPrwtn));
        await(() -> "Ada kesalahan saat simpan transaksi, silahkan ulang beberapa saat lagi.".equals(toast()));
        assertFalse(paid.isFinishing());
    }

    /** The dashboard of the Depok device bound in the seed, started from Splash and loaded to its end, kept to be resumed. */
    private static ActivityController<MainActivity> depokDashboard() {
        device(DEPOK_DEVICE);
        Splash splash = start(Splash.class);
        later(1000);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        await(() -> text(main.get(), R.id.NickCR).equals("Lia") && main.get().reservationAdapter != null);
        return main;
    }

    /** Taps the standby CR (its release is approved with guest G5) and opens PilihPerawatan, the dashboard paused behind it. */
    private static PilihPerawatan crGuest(ActivityController<MainActivity> main) {
        press(main.get().findViewById(R.id.img_CR));
        PilihPerawatan screen = follow(main.get(), PilihPerawatan.class);
        main.pause();
        await(() -> screen.itemRecycler.getChildCount() > 0 && screen.progressLayout.getVisibility() == View.GONE);
        return screen;
    }

    /** Back on the dashboard: it resumes and its reload runs to its end (tomorrow's reservations), as a user sees it settle. */
    private static void returnTo(ActivityController<MainActivity> main) {
        Object before = main.get().reservationAdapter;
        main.resume();
        await(() -> main.get().reservationAdapter != before);
    }

    /** Closes the promo and picks the first item of HAIR WASH / CUCI (Cuci Blow). */
    private static void chooseFirstItem(PilihPerawatan screen) {
        await(() -> screen.itemRecycler.getChildCount() > 0);
        press(screen.findViewById(R.id.btnClosePromo));
        press(screen.itemRecycler.getChildAt(0).findViewById(R.id.fotoItem1));
        await(() -> text(screen, R.id.itemTotal).equals("1"));
    }

    /** Presses a button of the latest dialog and lets its click run. */
    static void answer(int button) {
        dialog().getButton(button).performClick();
        later(20);
    }

    /** A finger drag from the view's centre by (dx, dy), as a user scrolls a list or a form. */
    static void drag(View view, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 550, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        later(20);
    }

    /** A tap, then the click it posts. */
    static void press(View view) {
        assertNotNull(view);
        tap(view);
        later(20);
    }
}
