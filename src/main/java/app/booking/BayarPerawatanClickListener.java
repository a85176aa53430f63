/*
 * Handles clicks on the payment screen by action code. Code 0 closes the screen, code 1 hides the
 * non-cash popup, and any other code sets the popup's label to the chosen payment kind and then
 * shows it.
 */
package app.booking;

import android.view.View;

import com.elsavo.cabang.BayarPerawatan;

public final class BayarPerawatanClickListener implements View.OnClickListener {
    public final int action;
    public final BayarPerawatan screen;

    public BayarPerawatanClickListener(BayarPerawatan bayarPerawatan, int action) {
        this.action = action;
        this.screen = bayarPerawatan;
    }

    @Override
    public final void onClick(View v) {
        BayarPerawatan bayar = this.screen;
        switch (this.action) {
            case 0:
                bayar.finish();
                break;
            case 1:
                bayar.popUpNonTunai.setVisibility(View.INVISIBLE);
                break;
            case 2:
                bayar.cardNumberLabel.setText("QRIS");
                bayar.popUpNonTunai.setVisibility(View.VISIBLE);
                break;
            // Every code other than 0, 1 and 2 ends here, so card payment is the fallback label.
            default:
                bayar.cardNumberLabel.setText("NON TUNAI KARTU");
                bayar.popUpNonTunai.setVisibility(View.VISIBLE);
                break;
        }
    }
}
