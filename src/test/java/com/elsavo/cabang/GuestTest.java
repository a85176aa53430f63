/*
 * Tests the guest screens, started directly with the extras ANDROID_USER_ID (an outlet record) and
 * STANDBY_RELEASE (two employee records joined by @), or reached by a tap from another screen.
 * Each test waits for the backend-filled lists to reach a row count, then types into fields and
 * taps buttons, checking the rows, the phone-lookup text, the toasts and which screen starts next.
 * Blank input, unknown phones and an empty list reply must leave lists unchanged and start
 * nothing.
 */
package com.elsavo.cabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.RegisterTamuTask;

import org.junit.Test;

/** Job 7 (RegisterTamu), job 8 (ResetAkun), job 19 (RegNM) and job 20 (RegNM1). */
public class GuestTest extends AppTest {
    /** SR of Sinta chosen as herself, as UrutanKerjaCR puts it for the standby. */
    private static final String SINTA_SINTA = SINTA + "@" + SINTA;

    /**
     * Returns once the list shows exactly rows entries; any other count fails when the await
     * deadline passes.
     */
    private static RegisterTamu guests(String user, String standbyRelease, int rows) {
        RegisterTamu guests = start(RegisterTamu.class, "ANDROID_USER_ID", user, "STANDBY_RELEASE", standbyRelease);
        await(() -> guests.listRecycler.getChildCount() == rows);
        return guests;
    }

    /**
     * Kemang outlet with the standby CR as herself; returns once at least one reset row is listed.
     */
    private static ResetAkun reset() {
        ResetAkun reset = start(ResetAkun.class, "ANDROID_USER_ID", KEMANG_U, "STANDBY_RELEASE", SINTA_SINTA);
        await(() -> reset.memberRecyclerView.getChildCount() > 0);
        return reset;
    }

    /** Types the text into the field and taps the button. */
    private static void type(Activity screen, int field, String text, int button) {
        type(screen, field, text);
        tap(screen.findViewById(button));
        // later(0) runs tasks already due, such as the click the button posted, without moving the
        // clock.
        later(0);
    }

    @Test
    public void waitingGuestsListAddsAWalkInAndATapServesTheGuest() {
        // The Kemang seed has three waiting guests.
        RegisterTamu guests = guests(KEMANG_U, SINTA_SINTA, 3);
        RecyclerView list = guests.listRecycler;
        assertEquals("Sinta", text(guests, R.id.namaKrywnRT));
        assertEquals("1. Ayu Lestari", text(list.getChildAt(0), R.id.nama_RegTamu));
        assertEquals("MBR-10001, GOLD", text(list.getChildAt(0), R.id.member_RegTamu));
        assertEquals("3. Ibu Ratna", text(list.getChildAt(2), R.id.nama_RegTamu));
        // Calls the list task's completion directly with an empty reply, which must show the error
        // toast and leave the three rows in place.
        new RegisterTamuTask(guests, 0).onPostExecute(""); // an empty reply to the list request
        assertEquals("Ada kesalahan data, silahkan coba beberapa saat lagi", toast());
        assertEquals(3, list.getChildCount());
        // The walk-in button adds a non-member row at the end, numbered after the existing three.
        tap(guests.findViewById(R.id.btn_NM));
        await(() -> list.getChildCount() == 4);
        assertEquals("4. Tamu Non Member 7", text(list.getChildAt(3), R.id.nama_RegTamu));
        // Tapping a guest row opens PilihPerawatan for that guest with the same employee and
        // closes the list.
        tap(list.getChildAt(1));
        PilihPerawatan treatments = follow(guests, PilihPerawatan.class);
        assertEquals("Bapak Hendra", text(treatments, R.id.namaPrwtnMember));
        assertEquals("Sinta", text(treatments, R.id.namaKrywnPrwtn));
        assertTrue(guests.isFinishing());
    }

    @Test
    public void memberAccountResetAfterAPhoneCheckIsListed() {
        RegisterTamu guests = guests(KEMANG_U, SINTA_SINTA, 3);
        // The reset link opens ResetAkun and finishes the guest list.
        tap(guests.findViewById(R.id.LL_resAkun));
        ResetAkun reset = follow(guests, ResetAkun.class);
        assertTrue(guests.isFinishing());
        assertEquals("Creative Reception - Elsavo Kemang", text(reset, R.id.jabKrywnRA));
        await(() -> reset.memberRecyclerView.getChildCount() == 1);
        assertEquals("1. Citra Dewi", text(reset.memberRecyclerView.getChildAt(0), R.id.nama_RstAkun));
        // A known member's phone fills txtCekNoHP with member number, name, level and phone.
        type(reset, R.id.HP_RA, "081234567890", R.id.btnnext_RA);
        await(() -> !text(reset, R.id.txtCekNoHP).isEmpty());
        assertEquals("No Member : MBR-10001\nNama           : Ayu Lestari\nLevel            : GOLD\nHP                : 081234567890",
                text(reset, R.id.txtCekNoHP));
        // Reset puts the checked member first in the list and clears both the lookup text and the
        // phone field.
        tap(reset.findViewById(R.id.btnreset_RA));
        await(() -> reset.memberRecyclerView.getChildCount() == 2);
        View row = reset.memberRecyclerView.getChildAt(0);
        assertEquals("1. Ayu Lestari", text(row, R.id.nama_RstAkun));
        assertEquals("081234567890", text(row, R.id.hp_RstAkun));
        assertEquals("Sinta", text(row, R.id.kary_RstAkun));
        assertEquals("", text(reset, R.id.txtCekNoHP));
        assertEquals("", text(reset, R.id.HP_RA));
    }

    @Test
    public void dashboardReleaseButtonChecksAMembersPhone() {
        MainActivity main = depok();
        // The dashboard's release button opens RegNM.
        press(main.findViewById(R.id.releaseButton));
        RegNM check = follow(main, RegNM.class);
        type(check, R.id.HP_NM, "081298765432", R.id.btnnext_NM);
        await(() -> !text(check, R.id.txtCekNoHP).isEmpty());
        // Unlike ResetAkun, RegNM adds an email line to the lookup text.
        assertEquals("No Member : MBR-10002\nNama           : Citra Dewi\nLevel            : SILVER\nHP                : 081298765432"
                + "\nemail            : citra@mail.example", text(check, R.id.txtCekNoHP));
    }

    @Test
    public void nonMemberNameGoesInFrontOfTheGuestDetail() {
        RegNM1 name = start(RegNM1.class, "ANDROID_USER_ID", KEMANG_U, "STANDBY_RELEASE", SINTA_SINTA,
                "TAMU_DETAIL", "-|NON|-1|-1|-1|-1|-1");
        assertEquals("Creative Reception - Elsavo Kemang", text(name, R.id.jabKrywnNM1));
        // Spaces around the typed name are trimmed before it replaces the leading '-' of
        // TAMU_DETAIL.
        type(name, R.id.Nama_NM1, " Ibu Wati ", R.id.btnnext_NM1);
        // peek leaves the intent queued, so follow can still take it below.
        Intent next = shadowOf(name).peekNextStartedActivity();
        assertEquals("Ibu Wati|-|NON|-1|-1|-1|-1|-1", next.getStringExtra("TAMU_DETAIL"));
        PilihPerawatan treatments = follow(name, PilihPerawatan.class);
        assertEquals("Ibu Wati", text(treatments, R.id.namaPrwtnMember));
        assertTrue(name.isFinishing());
    }

    /** Empty phone or name fields are refused with a toast and nothing is sent or started. */
    @Test
    public void emptyFieldsAreRefused() {
        ResetAkun reset = reset();
        // Reset without a checked phone is refused.
        press(reset.findViewById(R.id.btnreset_RA));
        assertEquals("No. HP wajib diisi, dan data harus valid", toast());
        // A single space counts as an empty phone.
        type(reset, R.id.HP_RA, " ", R.id.btnnext_RA);
        assertEquals("No. HP wajib diisi", toast());
        RegNM check = start(RegNM.class, "ANDROID_USER_ID", KEMANG_U);
        type(check, R.id.HP_NM, "", R.id.btnnext_NM);
        assertEquals("No. HP wajib diisi", toast());
        RegNM1 name = start(RegNM1.class, "ANDROID_USER_ID", KEMANG_U, "STANDBY_RELEASE", SINTA_SINTA, "TAMU_DETAIL", "-|NON");
        type(name, R.id.Nama_NM1, "  ", R.id.btnnext_NM1);
        assertEquals("Nama Tamu wajib diisi", toast());
        // A second of device time lets any request already sent come back, so the still-empty
        // texts show none was sent.
        later(1000);
        assertEquals("", text(reset, R.id.txtCekNoHP));
        assertEquals("", text(check, R.id.txtCekNoHP));
        // No started screen and not finishing: RegNM1 stayed where it was.
        assertTrue(shadowOf(name).getNextStartedActivity() == null && !name.isFinishing());
    }

    /** cekNoHP: an unknown phone is not registered (and cannot be reset); an account without card is no member. */
    @Test
    public void unknownAndCardlessPhones() {
        RegNM check = start(RegNM.class, "ANDROID_USER_ID", KEMANG_U);
        type(check, R.id.HP_NM, "081255555555", R.id.btnnext_NM);
        await(() -> text(check, R.id.txtCekNoHP).equals("BELUM TERDAFTAR"));
        ((android.widget.TextView) check.findViewById(R.id.txtCekNoHP)).setText("");
        type(check, R.id.HP_NM, "081377788899", R.id.btnnext_NM);
        // An account without a card also reads as not registered on RegNM.
        await(() -> text(check, R.id.txtCekNoHP).equals("BELUM TERDAFTAR"));

        ResetAkun reset = reset();
        type(reset, R.id.HP_RA, "081377788899", R.id.btnnext_RA);
        await(() -> !text(reset, R.id.txtCekNoHP).isEmpty());
        // ResetAkun shows the cardless account's name, level and phone, with no member number.
        assertEquals("Nama      : Fani Rahma\nLevel     : SILVER\nHP        : 081377788899", text(reset, R.id.txtCekNoHP));
        type(reset, R.id.HP_RA, "081255555555", R.id.btnnext_RA);
        await(() -> text(reset, R.id.txtCekNoHP).equals("BELUM TERDAFTAR"));
        tap(reset.findViewById(R.id.btnreset_RA));
        await(() -> "No. HP wajib diisi, dan data harus valid".equals(toast()));
        // After an unknown phone the reset is refused and the list keeps its single row.
        assertEquals(1, reset.memberRecyclerView.getChildCount());
    }

    /** A guest list for an employee released by the standby has no walk-in button; back closes it. */
    @Test
    public void releasedEmployeeHasNoWalkInButtonAndBackCloses() {
        String tono = "212|Tono|-1|1234|Tono Wijaya|Stylist|4.3|20";
        // The Depok list has two waiting guests for this released pair.
        RegisterTamu guests = guests(DEPOK_U, JOKO + "@" + tono, 2);
        assertEquals("1. Citra Dewi", text(guests.listRecycler.getChildAt(0), R.id.nama_RegTamu));
        assertEquals(View.INVISIBLE, guests.findViewById(R.id.btn_NM).getVisibility());
        tap(guests.findViewById(R.id.btnBackNewReg));
        // Runs the posted click so the back button's finish is called.
        later(0);
        assertTrue(guests.isFinishing());
    }
}
