/*
 * Keeps the payment screen's total in step with the tips input. onTextChanged first stores the
 * trimmed text in screen.tips, and afterTextChanged then uses that length to decide whether to
 * recompute.
 */
package app.booking;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.elsavo.cabang.BayarPerawatan;

import java.text.DecimalFormat;

public final class BayarPerawatanTextWatcher implements TextWatcher {
    public final EditText amountInput;
    public final BayarPerawatan screen;

    public BayarPerawatanTextWatcher(BayarPerawatan bayarPerawatan, EditText editText) {
        this.screen = bayarPerawatan;
        this.amountInput = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        BayarPerawatan bayar = this.screen;
        // The total is recomputed only once the trimmed text has at least 4 characters. For
        // example, "5000" with disc_amt 1000 gives 6000. Text that is not a number makes
        // parseFloat throw.
        if (bayar.tips.length() >= 4) {
            float amount = Float.parseFloat(this.amountInput.getText().toString().trim()) + bayar.disc_amt;
            bayar.tips_amt = amount;
            // The pattern groups thousands and drops decimals, so 6000 is shown as "Rp. 6,000"
            // with the locale's grouping separator.
            DecimalFormat formatter = new DecimalFormat("##,##0");
            bayar.totBayarBig.setText("Rp. " + formatter.format(amount));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        this.screen.tips = text.toString().trim();
    }
}
