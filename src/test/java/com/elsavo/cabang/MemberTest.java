/*
 * Exercises the add-member form end to end: tests start activities with intent extras, wait on
 * background replies, then read field text, view visibility and toasts. The main path reaches
 * AddMember through the MEMBER category of the treatment picker, which memberCategory prepares by
 * closing the promo, dragging the category strip and pressing its fifth button. form then drags
 * the form so its lower buttons can be pressed. The other tests start AddMember directly with an
 * outlet string, category 84 and a standby pair, so the outlet's card stock and the backend reply
 * decide what the form shows.
 */
package com.elsavo.cabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

/** Job 10: add a member with OTP (AddMember, opened by choosing item 84), and the branches of its save. */
public class MemberTest extends AppTest {

    @Test
    public void choosingTheMemberCardAddsAMemberWithOtp() {
        // The card number is fetched before any input, so the test waits for it before checking
        // that Save is visible.
        PilihPerawatan treatments = memberCategory();
        press(treatments.itemRecycler.getChildAt(0).findViewById(R.id.fotoItem1));
        // The intent that opened AddMember is kept so a second form can be opened later with
        // exactly the same extras.
        Intent opened = next(treatments, AddMember.class);
        AddMember member = form(start(AddMember.class, opened));
        await(() -> text(member, R.id.noM_AddM).equals("MBR-10021"));
        assertEquals(View.VISIBLE, member.newMemberButton.getVisibility());

        type(member, R.id.HP_AddM, "081255555555");
        press(member.findViewById(R.id.btn_getOTP));
        // Getting an OTP starts the countdown at 300 before the code arrives. Five seconds later
        // it reads 295, so it counts down once per second.
        assertEquals("300 s", text(member, R.id.OTPCountdown));
        await(() -> !text(member, R.id.otpGetText).isEmpty());
        later(5000);
        assertEquals("295 s", text(member, R.id.OTPCountdown));
        String first = text(member, R.id.otpGetText);
        // Resending restarts the countdown at 300, and the wait for a different code shows that
        // each request issues a new OTP.
        press(member.findViewById(R.id.btn_resendOTP));
        assertEquals("300 s", text(member, R.id.OTPCountdown));
        await(() -> !text(member, R.id.otpGetText).equals(first));

        type(member, R.id.Nama_AddM, "Gita Putri");
        type(member, R.id.Email_AddM, "gita@mail.example");
        // The code shown on screen is typed back, so the entered OTP matches the one sent.
        type(member, R.id.inputOTP, text(member, R.id.otpGetText));
        press(member.findViewById(R.id.btnSimpan_AddM));
        await(member::isFinishing);

        // The same intent now shows the next number (MBR-10021 becomes MBR-10022), so the
        // successful save used up one card from the stock.
        AddMember again = start(AddMember.class, opened);
        await(() -> text(again, R.id.noM_AddM).equals("MBR-10022"));
    }

    /** Save refuses an empty OTP, phone or name, an OTP other than the one sent, a phone of a member, and a missing e-mail. */
    @Test
    public void saveRefusesEmptyFieldsAWrongOtpAndAMembersPhone() {
        // The outlet string, category code and a standby pair joined by a tilde are passed
        // directly; form scrolls so Save can be reached.
        AddMember member = form(start(AddMember.class, "ANDROID_USER_ID", KEMANG_U, "KODE_JS", "84", "STANDBY_RELEASE", SINTA + "~" + SINTA));
        await(() -> member.newMemberButton.getVisibility() == View.VISIBLE);
        View save = member.findViewById(R.id.btnSimpan_AddM);
        // Each press is made with exactly one field still failing, which pins the order of the
        // checks. Getting an OTP needs a phone number. Save checks the OTP field, then the phone,
        // then the name, then the OTP value. Reordering the checks would change which toast
        // appears.
        press(member.findViewById(R.id.btn_getOTP));
        assertEquals("No. HP WAJIB diisi.", toast());
        press(save);
        assertEquals("OTP WAJIB diisi.", toast());
        type(member, R.id.inputOTP, "123456");
        press(save);
        assertEquals("No. HP WAJIB diisi.", toast());
        type(member, R.id.HP_AddM, "081234567890");
        press(save);
        assertEquals("Nama Member WAJIB diisi.", toast());
        type(member, R.id.Nama_AddM, "Ayu");
        press(save);
        // 123456 was never sent, so it is refused even though the phone and name are filled.
        assertEquals("OTP tidak valid", toast());

        press(member.findViewById(R.id.btn_getOTP));
        await(() -> !text(member, R.id.otpGetText).isEmpty());
        type(member, R.id.inputOTP, text(member, R.id.otpGetText));
        press(save);
        // A correct OTP for an existing member's phone passes the OTP check and is refused only by
        // the backend lookup, so the toast is awaited rather than read at once.
        await(() -> "No. HP sudah terdaftar, silahkan menggunakan nomer yang lain".equals(toast()));

        type(member, R.id.HP_AddM, "081255555555");
        press(member.findViewById(R.id.btn_getOTP));
        // Requesting an OTP for the new phone replaces the code on screen, so the wait is for it
        // to differ from the code typed earlier.
        await(() -> !text(member, R.id.otpGetText).equals(text(member, R.id.inputOTP)));
        type(member, R.id.inputOTP, text(member, R.id.otpGetText));
        press(save);
        // The e-mail check comes only after the phone lookup, and a refusal leaves the form open.
        await(() -> "E-mail WAJIB diisi.".equals(toast()));
        assertFalse(member.isFinishing());
    }

    /** The card number comes from the outlet's stock: an empty stock hides Save; without a reply (backend down) it says so and Save stays hidden. */
    @Test
    public void emptyStockHidesSaveAndAFailedReplyIsReported() {
        // This outlet has no card stock left, so the number field shows the stock-empty message
        // instead of a number and Save stays invisible.
        AddMember bekasi = start(AddMember.class, "ANDROID_USER_ID", "3|BKS|Elsavo Bekasi|Jl. Ahmad Yani No. 8|Bekasi|021-8850003|bekasi|-|-|-|0",
                "KODE_JS", "84", "STANDBY_RELEASE", SINTA + "~" + SINTA);
        await(() -> !text(bekasi, R.id.noM_AddM).isEmpty());
        assertEquals("STOK KARTU MEMBER HABIS, silahkan hubungi Kantor Pusat.", text(bekasi, R.id.noM_AddM));
        assertEquals(View.INVISIBLE, bekasi.newMemberButton.getVisibility());

        // With the backend stopped the card request gets no reply: a toast reports it, the number
        // stays empty and Save stays invisible.
        backend.stop();
        AddMember offline = start(AddMember.class, "ANDROID_USER_ID", KEMANG_U, "KODE_JS", "84", "STANDBY_RELEASE", SINTA + "~" + SINTA);
        await(() -> "Ada kesalahan data, silahkan coba beberapa saat lagi".equals(toast()));
        assertEquals("", text(offline, R.id.noM_AddM));
        assertEquals(View.INVISIBLE, offline.newMemberButton.getVisibility());
    }

    /** Back on AddMember drops the pending card: the MEMBER grid shows it unchosen and the count is 0. */
    @Test
    public void backDropsThePendingCard() {
        PilihPerawatan treatments = memberCategory();
        View card = treatments.itemRecycler.getChildAt(0);
        press(card.findViewById(R.id.fotoItem1));
        AddMember member = start(AddMember.class, next(treatments, AddMember.class));
        // Opening AddMember marks the card as chosen in the picker, so the count is 1 before Back
        // is pressed.
        await(() -> text(treatments, R.id.itemTotal).equals("1"));
        press(member.findViewById(R.id.btnBackAddM));
        await(member::isFinishing);

        // Pressing the category again rebuilds the grid. Waiting for a new first child ensures the
        // check mark is read from the reloaded item, not from the old card view.
        press(treatments.categoryRecycler.getChildAt(4).findViewById(R.id.katButton));
        await(() -> treatments.itemRecycler.getChildAt(0) != card && treatments.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, treatments.itemRecycler.getChildAt(0).findViewById(R.id.checkItem).getVisibility());
        assertEquals("0", text(treatments, R.id.itemTotal));
    }

    /** PilihPerawatan for Kemang's waiting guest Bapak Hendra, promo closed, MEMBER category shown. */
    private static PilihPerawatan memberCategory() {
        // The standby pair is joined by @ here, while AddMember takes it joined by a tilde.
        PilihPerawatan screen = start(PilihPerawatan.class, "ANDROID_USER_ID", KEMANG_U, "STANDBY_RELEASE", SINTA + "@" + SINTA,
                "TAMU_DETAIL", "Bapak Hendra|-|NON|-1|-1|-1|-1|-1", "TAMU_RELEASE", "TAMU");
        await(() -> screen.itemRecycler.getChildCount() > 0 && screen.progressLayout.getVisibility() == View.GONE);
        // The promo overlay has to be closed before the category strip can be touched.
        press(screen.findViewById(R.id.btnClosePromo));
        // Dragging left by 300 brings the MEMBER category into the fifth laid-out position that
        // getChildAt(4) reads.
        drag(screen.categoryRecycler, -300, 0);
        press(screen.categoryRecycler.getChildAt(4).findViewById(R.id.katButton));
        // Waits until the first item is the member card and loading has finished, so the grid has
        // been fully replaced.
        await(() -> text(screen.itemRecycler.getChildAt(0), R.id.JudulItem1).equals("Kartu Member")
                && screen.progressLayout.getVisibility() == View.GONE);
        return screen;
    }

    /** Scrolls the form up so that its lower buttons (resend, save) are on the screen. */
    private static AddMember form(AddMember screen) {
        // Dragging the content root up by 300 brings the resend and save buttons on screen.
        drag(screen.findViewById(android.R.id.content), 0, -300);
        return screen;
    }

    /** A finger drag from the view's centre by (dx, dy), as a user scrolls a list or a form. */
    private static void drag(View view, float dx, float dy) {
        // The drag starts at the centre and moves in 10 steps; the 20 ms that follow let the
        // scroll settle before the caller reads views.
        finger(view, view.getWidth() / 2f, view.getHeight() / 2f, dx, dy, 10);
        later(20);
    }
}
