/*
 * Opens the outlet report screens from the dashboard or by intent and checks their content against
 * dates computed from today. Each period screen starts with a default range. The range is changed
 * through a DatePickerDialog driven by pick, and the submit button reloads the screen. The shift
 * and release summaries always span eleven days from the chosen start, while the deposit pickers
 * stop at today. icon reads a row's day icon by position, and assertDeposit reads the seven
 * deposit amounts in a fixed order. Both depend on the layouts keeping that order.
 */
package com.elsavo.cabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 16 (JadwalShift), 17 (SetoranOmzet), 18 (Perawatan), 21 (ReleaseSummary) and 22 (YangSayaRelease). */
public class ReportTest extends AppTest {

    /**
     * Zero-padded day and month. The start fields show picked dates unpadded ("25-2-2024"), while
     * the computed end dates are padded.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    @Test
    public void shiftScheduleLoadsTheElevenDaysFromThePickedStart() {
        JadwalShift shift = open(kemang(), R.id.jsButton, JadwalShift.class);
        assertEquals("Jadwal Shift - Elsavo Kemang", text(shift, R.id.judul));
        // The default range is yesterday through nine days ahead, which is eleven days inclusive.
        assertEquals(LocalDate.now().minusDays(1).format(DAY), text(shift, R.id.perAwal_shift));
        assertEquals(LocalDate.now().plusDays(9).format(DAY), text(shift, R.id.perAkhir_shift));
        RecyclerView rows = shift.findViewById(R.id.recv_jadShift);
        await(() -> rows.getChildCount() == 6);
        // The seed gives Rina (row 1) leave the day after tomorrow and Maya (row 5) an absence yesterday only.
        assertEquals(R.drawable.ijin, icon(rows.getChildAt(1), 3));
        assertEquals(R.drawable.mangkir, icon(rows.getChildAt(5), 0));
        // The absence covers yesterday only, so the same row's icon for day 7 is something else.
        assertNotEquals(R.drawable.mangkir, icon(rows.getChildAt(5), 7));

        shift.findViewById(R.id.perAwal_shift).performClick();
        // The month is 1-based here. From 25 February 2024 the span of eleven days crosses the
        // leap day: 25 to 29 February, then 1 to 6 March, so the end is 06-03-2024.
        pick(2024, 2, 25);
        assertEquals("25-2-2024", text(shift, R.id.perAwal_shift));
        assertEquals("06-03-2024", text(shift, R.id.perAkhir_shift));
        shift.findViewById(R.id.btn_submitShift).performClick();
        // After submit the column headers become day-month dates. 25 February 2024 is a Sunday
        // (Minggu) and 6 March 2024 a Wednesday (Rabu).
        await(() -> text(shift, R.id.tgl1_shift).equals("25-02"));
        assertEquals("Minggu", text(shift, R.id.hari1_shift));
        assertEquals("06-03", text(shift, R.id.tgl11_shift));
        assertEquals("Rabu", text(shift, R.id.hari11_shift));

        assertEquals(6, rows.getChildCount());
        View sinta = rows.getChildAt(0);
        assertEquals("Sinta-Creative Reception", text(sinta, R.id.Nama_jadShift));
        assertEquals("4.8", text(sinta, R.id.angkaRat_jadShift));
        assertEquals("120", text(sinta, R.id.Urat_jadShift));
        // Sinta's week Mon..Sun is 1112123; the period starts on a Sunday.
        int[] icons = {R.drawable.dayoff, R.drawable.sunny, R.drawable.sunny, R.drawable.sunny, R.drawable.sleep,
                R.drawable.sunny, R.drawable.sleep, R.drawable.dayoff, R.drawable.sunny, R.drawable.sunny, R.drawable.sunny};
        // Codes map as 1 sunny, 2 sleep, 3 dayoff. Day 0 is a Sunday (code 3, dayoff), Thursday
        // and Saturday are code 2 (sleep), and days 8 to 10 repeat Monday to Wednesday.
        for (int day = 0; day < 11; day++) {
            assertEquals("day " + day, icons[day], icon(sinta, day));
        }
    }

    @Test
    public void revenueDepositTotalsThePaymentsOfThePeriod() {
        SetoranOmzet deposit = open(kemang(), R.id.soButton, SetoranOmzet.class);
        assertEquals("Setoran Omzet Elsavo Kemang", text(deposit, R.id.judul));
        String today = LocalDate.now().format(DAY);
        assertEquals(today, text(deposit, R.id.perAwal));
        assertEquals(today, text(deposit, R.id.perAkhir));
        // Today: trx 1002, Potong Pria 50.000 by QRIS with a 10.000 tip.
        await(() -> text(deposit, R.id.tot_omzet).equals("Rp. 50.000"));
        // The amounts are, in order: total, discount, after discount, QRIS, non-cash, voucher and
        // tips.
        assertDeposit(deposit, "50.000", "0", "50.000", "50.000", "0", "0", "10.000");

        // From the 10th of last month: also 990 (195.000 by card) and 991 (250.000, GOLD -10%, QRIS, tip 20.000).
        LocalDate start = LocalDate.now().minusMonths(1).withDayOfMonth(10);
        deposit.findViewById(R.id.perAwal).performClick();
        pick(start.getYear(), start.getMonthValue(), 10);
        // The picked start is shown unpadded as day-month-year.
        assertEquals("10-" + start.getMonthValue() + "-" + start.getYear(), text(deposit, R.id.perAwal));
        deposit.findViewById(R.id.btn_submitPeriode).performClick();
        await(() -> text(deposit, R.id.tot_omzet).equals("Rp. 495.000"));
        // 495.000 = 50.000 + 195.000 + 250.000. The discount is 10% of 250.000 = 25.000, leaving
        // 470.000. QRIS is 50.000 + 225.000 = 275.000, card is 195.000, and tips are 10.000 +
        // 20.000.
        assertDeposit(deposit, "495.000", "25.000", "470.000", "275.000", "195.000", "0", "30.000");
    }

    @Test
    public void treatmentSummaryListsLastMonthsTreatments() {
        Perawatan summary = open(kemang(), R.id.LL_perawatan, Perawatan.class);
        // The default month is last month, with the month written in English by name.
        assertEquals(LocalDate.now().minusMonths(1).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)),
                text(summary, R.id.prwtnpilihBln));
        RecyclerView rows = summary.findViewById(R.id.recv_jnsPrwtn);
        await(() -> rows.getChildCount() == 3);
        assertEquals("1. Hair Spa", text(rows.getChildAt(0), R.id.nama_SumPrwtn));
        assertEquals("1 x = Rp. 120.000", text(rows.getChildAt(0), R.id.jml_SumPrwtn));
        assertEquals("2. Potong Wanita", text(rows.getChildAt(1), R.id.nama_SumPrwtn));
        assertEquals("3. Hair Coloring", text(rows.getChildAt(2), R.id.nama_SumPrwtn));
        assertEquals("1 x = Rp. 225.000", text(rows.getChildAt(2), R.id.jml_SumPrwtn));

        summary.findViewById(R.id.btnPrwtn).performClick();
        assertTrue(summary.isFinishing());
    }

    @Test
    public void releaseSummaryCountsEachDaysReleasesAndOpensTheEmployee() {
        MainActivity main = kemang();
        // Started directly with the dashboard's user id instead of through a button.
        ReleaseSummary summary = start(ReleaseSummary.class, "ANDROID_USER_ID", main.userId);
        assertEquals("Yang Saya Release - Elsavo Kemang", text(summary, R.id.judul));
        assertEquals(LocalDate.now().minusDays(1).format(DAY), text(summary, R.id.perAwal_RSum));
        assertEquals(LocalDate.now().plusDays(9).format(DAY), text(summary, R.id.perAkhir_RSum));
        RecyclerView rows = summary.findViewById(R.id.recv_RSum);
        await(() -> rows.getChildCount() == 6);
        // The period starts yesterday, so the second column header is today's day and month.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM")), text(summary, R.id.tgl2_RSum));
        // Budi released his guest (trx 1002) to Andi today, the period's second day.
        View budi = rows.getChildAt(3);
        // Row index 3 is numbered "4. ".
        assertEquals("4. ", text(budi, R.id.no_RSum));
        assertEquals("Budi-Senior Stylist", text(budi, R.id.Nama_RSum));
        assertEquals("4.9", text(budi, R.id.angkaRat_RSum));
        // There is nothing yesterday (column 1), one release today (column 2) and nothing on the
        // last day.
        assertEquals("-", text(budi, R.id.h1_RSum));
        assertEquals("1 x", text(budi, R.id.h2_RSum));
        assertEquals("-", text(budi, R.id.h11_RSum));

        rows.scrollTo(0, budi.getTop()); // the list shows three rows
        tap(budi);
        YangSayaRelease releases = follow(summary, YangSayaRelease.class);
        assertEquals("Elsavo Kemang", text(releases, R.id.txtCabang));
        assertEquals("Budi", text(releases, R.id.KarRelease));
        assertEquals("Senior Stylist", text(releases, R.id.txtRelease));
        RecyclerView list = releases.findViewById(R.id.recv_Release);
        await(() -> list.getChildCount() == 1);
        assertEquals("1x Release", text(releases, R.id.TotalRelease));
        // The month shown is that of the period start, yesterday, which is last month when today
        // is the 1st.
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)),
                text(releases, R.id.BulanRelease));
        assertEquals("4.9", text(releases, R.id.Rat_1));
        assertEquals("210", text(releases, R.id.Urating_1));
        View row = list.getChildAt(0);
        assertEquals("1. Bapak Rudi", text(row, R.id.tamu_YSR));
        assertEquals(LocalDate.now().format(DAY), text(row, R.id.tgl_YSR));
        assertEquals("Potong Pria", text(row, R.id.prwtn_YSR));
        assertEquals("Rp. 50.000", text(row, R.id.jml_YSR));
        ImageView photo = releases.findViewById(R.id.imgRelease);
        // The photo arrives after the list, so it is awaited separately.
        await(() -> photo.getDrawable() != null);
    }

    @Test
    public void datePickersCapAtTodayOrSpanElevenDays() {
        MainActivity main = depok();
        SetoranOmzet deposit = open(main, R.id.soButton, SetoranOmzet.class);
        for (int view : new int[] {R.id.perAwal, R.id.perAkhir}) {
            deposit.findViewById(view).performClick();
            // Both deposit pickers cap their maximum date at today in the device's zone.
            long max = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMaxDate();
            assertEquals(LocalDate.now(), Instant.ofEpochMilli(max).atZone(ZoneId.systemDefault()).toLocalDate());
        }
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The latest dialog is the end-date picker, so yesterday becomes the new end.
        pick(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        assertEquals(yesterday.getDayOfMonth() + "-" + yesterday.getMonthValue() + "-" + yesterday.getYear(),
                text(deposit, R.id.perAkhir));

        ReleaseSummary summary = start(ReleaseSummary.class, "ANDROID_USER_ID", main.userId);
        summary.findViewById(R.id.perAwal_RSum).performClick();
        // The release summary applies the same eleven-day rule as the shift schedule: 25-2-2024
        // ends on 06-03-2024.
        pick(2024, 2, 25);
        assertEquals("25-2-2024", text(summary, R.id.perAwal_RSum));
        assertEquals("06-03-2024", text(summary, R.id.perAkhir_RSum));
    }

    @Test
    public void emptyPeriodsShowZerosAndHideLists() {
        MainActivity main = depok();
        // Depok has no payments today, no treatments last month and Nina released no guest.
        SetoranOmzet deposit = open(main, R.id.soButton, SetoranOmzet.class);
        // When the period is empty, the deposit block still appears, with every amount at zero.
        await(() -> deposit.findViewById(R.id.LL_omzetSet).getVisibility() == View.VISIBLE);
        assertDeposit(deposit, "0", "0", "0", "0", "0", "0", "0");

        Perawatan treatments = open(main, R.id.LL_perawatan, Perawatan.class);
        // An empty treatment list is made invisible rather than shown empty.
        await(() -> treatments.findViewById(R.id.recv_jnsPrwtn).getVisibility() == View.INVISIBLE);

        ReleaseSummary summary = start(ReleaseSummary.class, "ANDROID_USER_ID", main.userId);
        RecyclerView rows = summary.findViewById(R.id.recv_RSum);
        // This outlet has four employee rows.
        await(() -> rows.getChildCount() == 4);
        assertEquals("Nina-Creative Reception", text(rows.getChildAt(1), R.id.Nama_RSum));
        tap(rows.getChildAt(1));
        YangSayaRelease nina = follow(summary, YangSayaRelease.class);
        // With no releases, the list is gone and the count reads 0x.
        await(() -> nina.findViewById(R.id.recv_Release).getVisibility() == View.GONE);
        assertEquals("0x Release", text(nina, R.id.TotalRelease));
    }

    // ---- helpers

    private static <T extends android.app.Activity> T open(MainActivity main, int button, Class<T> screen) {
        // Presses a dashboard button and returns the activity that the press started.
        main.findViewById(button).performClick();
        return follow(main, screen);
    }

    /** Picks year, month (1-12), day in the latest date picker and presses OK. */
    private static void pick(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a 0-based month, hence the subtraction. The 20 ms afterwards let the
        // date listener update the field.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(20);
    }

    /** The drawable resource of a shift row's day icon (the icons follow the name column). */
    private static int icon(View row, int day) {
        // Child 0 is the name column, so day n sits at child 1 + n.
        ImageView icon = (ImageView) ((ViewGroup) row).getChildAt(1 + day);
        // Returns the resource id that the shown drawable was created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void assertDeposit(SetoranOmzet s, String... amounts) {
        int[] views = {R.id.tot_omzet, R.id.disc_omzet, R.id.aftdisc_omzet, R.id.qris_setoran, R.id.nt_setoran,
                R.id.vou_setoran, R.id.tips_SE};
        for (int i = 0; i < views.length; i++) {
            // Every amount is shown with the "Rp. " prefix, including zeros.
            assertEquals("Rp. " + amounts[i], text(s, views[i]));
        }
    }
}
