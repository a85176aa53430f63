/*
 * Tests PilihPerawatan as the Depok dashboard opens it for the standby CR's guest, and once
 * started directly for a paid Kemang transaction. crGuest presses the CR on the dashboard, follows
 * to the chooser, pauses the dashboard and waits for the items. This lets the tests later resume
 * the dashboard and check the new registration or the changed CR button.
 */
package com.elsavo.cabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.booking.BookingEntry;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Job 9: choose treatments (PilihPerawatan), and the branches its save and its new-employee button rest on. */
public class TreatmentTest extends AppTest {
    /**
     * A pipe-separated worker record for Budi, passed twice and joined by @ as the STANDBY_RELEASE
     * of the paid-transaction test.
     */
    private static final String BUDI = "201|Budi|budi.jpg|4444|Budi Santoso|Senior Stylist|4.9|210";

    @Test
    public void depokGuestChoosesTreatmentsAndIsRegisteredOnTheDashboard() {
        device(DEPOK_DEVICE);
        ActivityController<MainActivity> main = dashboard();
        PilihPerawatan screen = crGuest(main);
        assertEquals("Citra Dewi, MBR-10002, SILVER", text(screen, R.id.namaPrwtnMember));
        assertEquals("Nina", text(screen, R.id.namaKrywnPrwtn));
        assertEquals(View.GONE, main.get().progressLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.promoLayout.getVisibility());
        assertEquals("Member SILVER: diskon 5% untuk semua perawatan\nPromo Selasa: Hair Spa diskon 20%", text(screen, R.id.isiPromo));
        press(screen.findViewById(R.id.btnClosePromo));
        assertEquals(View.GONE, screen.promoLayout.getVisibility());

        // Five categories are shown with HAIR WASH / CUCI first, and its items fill the list at
        // start.
        assertEquals(5, screen.categoryRecycler.getChildCount());
        assertEquals("HAIR WASH / CUCI", text(screen.categoryRecycler.getChildAt(0), R.id.katButton));
        View row = screen.itemRecycler.getChildAt(0);
        assertEquals("Cuci Blow", text(row, R.id.JudulItem1));
        assertEquals("Rp. 35.000", text(row, R.id.hargaItem1));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.checkItem).getVisibility());
        await(() -> ((ImageView) row.findViewById(R.id.fotoItem1)).getDrawable() != null);
        ImageView blowPhoto = screen.itemRecycler.getChildAt(1).findViewById(R.id.fotoItem1);
        await(() -> blowPhoto.getDrawable() != null);
        // The third @-part of the first item's treatment is Hair Wash Premium, which has no image.
        // Put into row 1, it clears the photo that row showed before.
        String premium = ((BookingEntry) screen.items.get(0)).treatment.split("@")[2]; // no image (-1)
        screen.items.set(1, new BookingEntry("", "", "", premium));
        screen.itemAdapter.notifyItemChanged(1);
        later(20);
        assertEquals("Hair Wash Premium", text(screen.itemRecycler.getChildAt(1), R.id.JudulItem1));
        assertNull(blowPhoto.getDrawable());
        // Pressing the photo chooses the item, shows its check mark and brings the count to 1.
        press(row.findViewById(R.id.fotoItem1));
        assertEquals(View.VISIBLE, row.findViewById(R.id.checkItem).getVisibility());
        await(() -> text(screen, R.id.itemTotal).equals("1"));

        press(screen.categoryRecycler.getChildAt(1).findViewById(R.id.katButton));
        await(() -> text(screen.itemRecycler.getChildAt(0), R.id.JudulItem1).equals("Potong Wanita")
                && screen.progressLayout.getVisibility() == View.GONE);
        // Pressing the chosen category again still ends with progress hidden and its text kept
        // white.
        press(screen.categoryRecycler.getChildAt(1).findViewById(R.id.katButton)); // the chosen one again
        await(() -> screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(screen.getColor(R.color.white),
                ((TextView) screen.categoryRecycler.getChildAt(1).findViewById(R.id.katButton)).getCurrentTextColor());
        View cut = screen.itemRecycler.getChildAt(0);
        press(cut.findViewById(R.id.fotoItem1));
        await(() -> text(screen, R.id.itemTotal).equals("2"));
        // Pressing the check mark unchooses the item, and the count drops back to 1.
        press(cut.findViewById(R.id.checkItem));
        assertEquals(View.INVISIBLE, cut.findViewById(R.id.checkItem).getVisibility());
        await(() -> text(screen, R.id.itemTotal).equals("1"));
        press(screen.categoryRecycler.getChildAt(0).findViewById(R.id.katButton));
        // Back on the first category the list is rebuilt, yet Cuci Blow is still checked, so
        // choices survive a category change.
        await(() -> screen.itemRecycler.getChildAt(0) != cut && screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.itemRecycler.getChildAt(0).findViewById(R.id.checkItem).getVisibility());

        press(screen.findViewById(R.id.LL_SimpanPrwtn));
        await(screen::isFinishing);
        // The dashboard was paused behind the chooser, so resuming it is the return from the saved
        // screen.
        main.resume();
        reloaded(main.get());
        assertEquals(2, main.get().registrationRecycler.getChildCount());
        View registration = main.get().registrationRecycler.getChildAt(1);
        assertEquals("2. Citra Dewi", text(registration, R.id.reg_tamu));
        // 33.250 is Cuci Blow's 35.000 less the 5% SILVER discount named in the promo.
        assertEquals("33.250", text(registration, R.id.tamu_nominal));
        assertEquals("DPK-1004", text(registration, R.id.nomer_tamu));
    }

    /** Save with nothing chosen warns and stays; "Baru" asks first: Batal keeps the screen, Lanjut drops the release. */
    @Test
    public void emptySaveIsRefusedAndTheNewEmployeeButtonDropsTheReleaseOnlyWhenConfirmed() {
        device(DEPOK_DEVICE);
        ActivityController<MainActivity> main = dashboard();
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

        main.resume();
        reloaded(main.get());
        // With the release dropped, the CR button now opens UrutanKerjaCR instead of the chooser.
        press(main.get().findViewById(R.id.img_CR));
        follow(main.get(), UrutanKerjaCR.class);
    }

    /** Items chosen for a paid transaction (TRX) are refused with the save message. */
    @Test
    public void paidTransactionRefusesAppendedItems() {
        // Started directly: TAMU_DETAIL carries TRX and names KMG-1002, the transaction that
        // TransactionTest finds paid.
        PilihPerawatan paid = start(PilihPerawatan.class, "ANDROID_USER_ID", KEMANG_U, "STANDBY_RELEASE", BUDI + "@" + BUDI,
                "TAMU_DETAIL", "Bapak Rudi|-|TRX|-1|-1|-1|1002|KMG-1002", "TAMU_RELEASE", "TAMU");
        chooseFirstItem(paid);
        press(paid.findViewById(R.id.LL_SimpanPrwtn));
        // The refusal comes as a toast, not a dialog, and is awaited since it follows the save.
        await(() -> "Ada kesalahan saat simpan transaksi, silahkan ulang beberapa saat lagi.".equals(toast()));
        assertFalse(paid.isFinishing());
    }

    /** Taps the standby CR (its release is approved with guest G5) and opens PilihPerawatan, the dashboard paused behind it. */
    private static PilihPerawatan crGuest(ActivityController<MainActivity> main) {
        press(main.get().findViewById(R.id.img_CR));
        PilihPerawatan screen = follow(main.get(), PilihPerawatan.class);
        // Pausing the dashboard here makes the later main.resume() a real pause and resume, as
        // when the chooser closes on a device.
        main.pause();
        // The wait ends once item rows are shown and progress is hidden.
        await(() -> screen.itemRecycler.getChildCount() > 0 && screen.progressLayout.getVisibility() == View.GONE);
        return screen;
    }

    /** Closes the promo and picks the first item of HAIR WASH / CUCI (Cuci Blow). */
    private static void chooseFirstItem(PilihPerawatan screen) {
        // Items load after the screen opens, so rows are awaited before the promo is closed and
        // the first photo is pressed.
        await(() -> screen.itemRecycler.getChildCount() > 0);
        press(screen.findViewById(R.id.btnClosePromo));
        press(screen.itemRecycler.getChildAt(0).findViewById(R.id.fotoItem1));
        await(() -> text(screen, R.id.itemTotal).equals("1"));
    }
}
