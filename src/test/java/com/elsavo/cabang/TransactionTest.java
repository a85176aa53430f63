/*
 * Tests the transaction detail and the two screens it opens, each starting from a transaction on
 * the Kemang dashboard. Detail lines are compared as treatment|worker|status|price strings built
 * by line. add opens UrutanTambah and waits for its queues, so tests can press rows by index.
 * Several tests go back to the detail and check that the change made on the child screen shows
 * there.
 */
package com.elsavo.cabang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import app.booking.BookingEntry;
import app.booking.ItemEntry;

import org.junit.Test;

/** Job 11 (DetailJasa), job 12 (UrutanTambah) and job 13 (UrutanBantuan), from the Kemang dashboard. */
public class TransactionTest extends AppTest {

    /**
     * Checks the header, both lines and the totals, then changes the first line's status through
     * its dialog.
     */
    @Test
    public void detailShowsTheTransactionAndSavesTheStepChosenOnALine() {
        DetailJasa detail = detail(kemang(), 0);
        assertEquals("Ayu Lestari", text(detail, R.id.nmTamu));
        assertEquals("KMG-1001", text(detail, R.id.trxTxt));
        assertEquals("MBR-10001", text(detail, R.id.memberTxt));
        assertEquals("GOLD", text(detail, R.id.kategoriTxt));
        // Line prices come after the 10% discount: 225.000 + 31.500 gives the 256.500 total, and
        // 285.000 less 28.500 gives the same.
        assertEquals("Rp. 256.500", text(detail, R.id.totalTrx));
        View coloring = detail.detailRecycler.getChildAt(0);
        assertEquals("Hair Coloring|Budi|PROSES|225.000", line(coloring));
        assertEquals("Cuci Blow|Sinta|SELESAI|31.500", line(detail.detailRecycler.getChildAt(1)));
        assertEquals("285.000 28.500 256.500", text(detail, R.id.hargaJPText) + " " + text(detail, R.id.discJPText)
                + " " + text(detail, R.id.subTotText));
        assertEquals("Rina", text(detail, R.id.YgBantu));
        assertEquals(View.VISIBLE, detail.btnAktifByr.getVisibility());
        await(() -> detail.foto.getDrawable() != null);

        // Tapping the name of a line in PROSES offers the next steps, and item 1 is SELESAI.
        tap(coloring.findViewById(R.id.jpText));
        later(1000);
        AlertDialog choice = dialog();
        assertArrayEquals(new CharSequence[] {"PARKIR", "SELESAI"}, shadowOf(choice).getItems());
        shadowOf(choice).clickOnItem(1);
        // The new status shows only after the list is refreshed.
        pull(detail.refresh);
        await(() -> text(detail.detailRecycler.getChildAt(0), R.id.durasiText).equals("SELESAI"));
    }

    @Test
    public void addingATreatmentWithTheWorkersPinAppendsItToTheTransaction() {
        DetailJasa detail = detail(kemang(), 0);
        UrutanTambah pick = add(detail);
        assertEquals("Ayu Lestari KMG-1001", text(pick, R.id.nmTamu_Tbh) + " " + text(pick, R.id.trxTxt_tbh));
        // Queue rows show a rank before the name. The first stylist row holds Budi as its first
        // photo and Andi, ranked 2, as its second.
        assertEquals("1. Sinta", text(pick.recyclerViewCr.getChildAt(0), R.id.NamaCR_Tbh1));
        assertEquals("2. Andi", text(pick.recyclerViewSty.getChildAt(0), R.id.NamaSTY_Tbh2));
        press(pick.recyclerViewSty.getChildAt(0).findViewById(R.id.imgSTY_Tbh1));
        later(1000);
        assertEquals("Budi", text(pick, R.id.nmKrywn_Tbh));
        pick.passwordField.setText("1111");
        press(pick.activeButton);
        assertEquals("SALAH PASSWORD", toast());
        pick.passwordField.setText("4444");
        press(pick.activeButton);

        PilihPerawatan choose = follow(pick, PilihPerawatan.class);
        assertEquals("Ayu Lestari, KMG-1001", text(choose, R.id.namaPrwtnMember));
        // Items and the promo arrive after the screen opens, so both are awaited before the promo
        // is closed.
        await(() -> choose.itemRecycler.getChildCount() > 0 && choose.promoLayout.getVisibility() == View.VISIBLE);
        press(choose.findViewById(R.id.btnClosePromo));
        press(choose.itemRecycler.getChildAt(0).findViewById(R.id.fotoItem1));
        later(1000);
        await(() -> text(choose, R.id.itemTotal).equals("1"));
        press(choose.findViewById(R.id.LL_SimpanPrwtn));
        await(choose::isFinishing);

        back(detail);
        // The added Cuci Blow becomes the third line at 31.500, and the total grows from 256.500
        // to 288.000.
        assertEquals("Cuci Blow|Budi|PROSES|31.500", line(detail.detailRecycler.getChildAt(2)));
        assertEquals("Rp. 288.000", text(detail, R.id.totalTrx));
    }

    @Test
    public void recordingAHelperWithHerPinShowsHerOnTheDetail() {
        DetailJasa detail = detail(kemang(), 0);
        press(detail.findViewById(R.id.btnHlp));
        UrutanBantuan help = follow(detail, UrutanBantuan.class);
        await(() -> help.bonusList.getChildCount() == 2);
        View sinta = help.bonusList.getChildAt(0);
        assertEquals("1. Sinta", text(sinta, R.id.NamaCR_Tbh1));
        help.bonusAdapter.notifyItemChanged(1); // a row bound again keeps its rank
        later(20);
        assertEquals("3. Dewi", text(help.bonusList.getChildAt(1), R.id.NamaCR_Tbh1));
        // The first bonus row shows two people, Sinta and Rina, each with a photo.
        ImageView sintaPhoto = sinta.findViewById(R.id.imgCR_Tbh1), rinaPhoto = sinta.findViewById(R.id.imgCR_Tbh2);
        await(() -> sintaPhoto.getDrawable() != null && rinaPhoto.getDrawable() != null);
        Object pair = help.bonusItems.get(0);
        String dewi = ((BookingEntry) help.bonusItems.get(1)).treatment; // no photo (-1)
        // Binding the row to a pair of Dewi's records, and Dewi has no photo, must clear both
        // photos rather than keep the old ones. The original pair is put back afterwards so Sinta
        // can be pressed.
        help.bonusItems.set(0, new BookingEntry("", "", "", dewi + "@" + dewi));
        help.bonusAdapter.notifyItemChanged(0);
        later(20);
        assertNull(sintaPhoto.getDrawable());
        assertNull(rinaPhoto.getDrawable());
        help.bonusItems.set(0, pair);
        help.bonusAdapter.notifyItemChanged(0);
        later(20);
        press(sinta.findViewById(R.id.imgCR_Tbh1));
        later(1000);
        // Sinta's photo opens the PIN popup with her name and job. 3333 is refused and 1111 is
        // accepted.
        assertEquals("Sinta Creative Reception", text(help, R.id.nmKrywn_UrBtnv) + " " + text(help, R.id.jbtnKrywn_UrBtn));
        help.passwordField.setText("3333");
        press(help.activateButton);
        assertEquals("SALAH PASSWORD", toast());
        help.passwordField.setText("1111");
        press(help.activateButton);
        await(help::isFinishing);
        assertEquals("Bantuan untuk melakukan perawatan sudah tercatat.", toast());

        back(detail);
        // Helpers are listed one per line, with Sinta after Rina, who was already there.
        assertEquals("Rina\nSinta", text(detail, R.id.YgBantu));
    }

    /** Someone other than the worker: asked first; YA and the PIN ask for a release, which then blocks adding. */
    @Test
    public void choosingSomeoneElseAsksAndHisReleaseRequestBlocksAdding() {
        DetailJasa detail = detail(kemang(), 0);
        UrutanTambah pick = add(detail);
        // Andi is the second photo of the first stylist row and not the worker on the line, so
        // pressing him asks first.
        View andi = pick.recyclerViewSty.getChildAt(0).findViewById(R.id.imgSTY_Tbh2);
        press(andi);
        later(1000);
        assertEquals("Anda bukan Karyawan yang melakukan PEKERJAAN, apakah akan tetap melakukan tambahan perawatan ? ",
                shadowOf(dialog()).getMessage().toString());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(View.INVISIBLE, pick.popUpLayout.getVisibility());

        press(andi);
        later(1000);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Andi", text(pick, R.id.nmKrywn_Tbh));
        pick.passwordField.setText("5555");
        press(pick.activeButton);
        // Andi's PIN adds no treatment but sends a release request, and after its OK the picker
        // closes.
        await(() -> shadowOf(dialog()).getMessage().toString().startsWith("PERMINTAAN RELEASE sedang di proses"));
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(pick.isFinishing());

        back(detail);
        // The pending release now stops Tambah Perawatan from opening the picker.
        press(detail.btnTmbhPrwtn);
        assertEquals("Masih ada permintaan release sedang di proses, silahkan tunggu beberapa saat lagi untuk melakukan "
                + "tambah perawatan.", shadowOf(dialog()).getMessage().toString());
    }

    /** A paid transaction cannot be paid again; a closed one closes the screen, and with no queue help is refused. */
    @Test
    public void paidAndClosedTransactionsRefuseTheirActions() {
        // The second Kemang transaction is paid, so the pay button is swapped for matiByr.
        DetailJasa paid = detail(kemang(), 1);
        assertEquals("KMG-1002", text(paid, R.id.trxTxt));
        assertEquals(View.INVISIBLE, paid.btnAktifByr.getVisibility());
        assertEquals(View.VISIBLE, paid.matiByr.getVisibility());

        // A hand-made TRX_DETAIL with the paid screen's user id, on which the screen finishes
        // itself.
        DetailJasa closed = start(DetailJasa.class, "ANDROID_USER_ID", paid.userId,
                "TRX_DETAIL", "9999|Tamu|0|10:00|-1|KMG-9999|PROSES|-1");
        await(closed::isFinishing);
        closed.findViewById(R.id.btnHlp).performClick();
        assertEquals("Tidak ada karyawan di Urutan Kerja", toast());
    }

    /** Batal after a stylist's popup drops that stylist's pick, also after a CR's popup, on both queues. */
    @Test
    public void cancelAfterAStylistPickDropsThatPickOnBothQueues() {
        // Each cancel must clear the pick mark of the stylist chosen just before it. A CR popup is
        // opened and cancelled first on each screen.
        DetailJasa detail = detail(kemang(), 0);
        UrutanTambah pick = add(detail);
        press(pick.recyclerViewCr.getChildAt(0).findViewById(R.id.imgCR_Tbh1));
        later(1000);
        press(pick.cancelButton);
        press(pick.recyclerViewSty.getChildAt(0).findViewById(R.id.imgSTY_Tbh1));
        later(1000);
        assertEquals("Budi", text(pick, R.id.nmKrywn_Tbh));
        press(pick.cancelButton);
        // An empty note on the first stylist item means Budi's pick was dropped.
        assertEquals("", ((ItemEntry) pick.itemsSty.get(0)).note);

        press(detail.findViewById(R.id.btnHlp));
        UrutanBantuan help = follow(detail, UrutanBantuan.class);
        // Both queues of UrutanBantuan load after it opens, so both are awaited before their rows
        // are pressed.
        await(() -> help.bonusList.getChildCount() == 2 && help.addList.getChildCount() > 0);
        press(help.bonusList.getChildAt(0).findViewById(R.id.imgCR_Tbh1));
        later(1000);
        press(help.cancelButton);
        press(help.addList.getChildAt(0).findViewById(R.id.imgSTY_Tbh1));
        later(1000);
        assertEquals("Budi", text(help, R.id.nmKrywn_UrBtnv));
        press(help.cancelButton);
        assertEquals("", ((ItemEntry) help.addItems.get(0)).note);
    }

    /** "Tambah Perawatan" on the detail opens UrutanTambah with its queues loaded. */
    private static UrutanTambah add(DetailJasa detail) {
        press(detail.btnTmbhPrwtn);
        UrutanTambah pick = follow(detail, UrutanTambah.class);
        // Two stylist rows mean the queues are loaded, so callers can take rows by index.
        await(() -> pick.recyclerViewSty.getChildCount() == 2);
        return pick;
    }

    /**
     * Joins the treatment, worker, status and price of a detail row with |, the form in which the
     * tests compare lines.
     */
    private static String line(View row) {
        return text(row, R.id.jpText) + "|" + text(row, R.id.byText) + "|" + text(row, R.id.durasiText) + "|"
                + text(row, R.id.subText);
    }
}
