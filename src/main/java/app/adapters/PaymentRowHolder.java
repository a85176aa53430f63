package app.adapters;

import android.view.View;
import android.widget.TextView;

import i1.e1_2;

/**
 * Fields stay null until RecordAdapter's view-type 0 branch assigns them.
 */
public final class PaymentRowHolder extends e1_2 {
    public TextView orderNumber, employeeName, categoryName, categoryCost, discount, price;

    public PaymentRowHolder(View itemView) {
        super(itemView);
    }
}
