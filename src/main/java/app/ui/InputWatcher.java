/*
 * TextWatcher that does all its work in afterTextChanged. After every edit it reads only the
 * field's length, so typing, pasting and clearing all end in the same button state.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elsavo.cabang.UrutanBantuan;
import com.elsavo.cabang.UrutanKerjaCR;
import com.elsavo.cabang.UrutanTambah;

/**
 * Watches a picker screen's password field; kind picks the screen: 2 UrutanBantuan, 3
 * UrutanKerjaCR, any other value UrutanTambah. While the field holds text the active button is
 * shown and the deactivated one hidden; an empty field puts the deactivated button back. The
 * password itself is checked by the active button's own click, not here.
 */
public final class InputWatcher implements TextWatcher {
    public final int kind;
    /**
     * Held as Object and cast on the first edit to the screen that kind names; a mismatch throws
     * ClassCastException.
     */
    public final Object activity;

    public InputWatcher(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Typing "a" gives length 1, so the active button shows and the deactivated one hides;
        // deleting it gives length 0 and swaps them back.
        boolean typed = editable.length() > 0;
        switch (kind) {
            case 2:
                UrutanBantuan bantuan = (UrutanBantuan) activity;
                bantuan.activateButton.setVisibility(typed ? View.VISIBLE : View.INVISIBLE);
                bantuan.deactivateButton.setVisibility(typed ? View.INVISIBLE : View.VISIBLE);
                // Returning ends the case, so the default branch's cast is never reached.
                return;
            case 3:
                UrutanKerjaCR kerja = (UrutanKerjaCR) activity;
                kerja.activeButton.setVisibility(typed ? View.VISIBLE : View.INVISIBLE);
                kerja.deactiveButton.setVisibility(typed ? View.INVISIBLE : View.VISIBLE);
                return;
            default:
                UrutanTambah tambah = (UrutanTambah) activity;
                tambah.activeButton.setVisibility(typed ? View.VISIBLE : View.INVISIBLE);
                tambah.deactiveButton.setVisibility(typed ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
