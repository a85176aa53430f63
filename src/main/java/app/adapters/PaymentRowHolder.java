/*
 * Holds a payment row view plus six text views that RecordAdapter's onCreateViewHolder fills; the
 * constructor sets none of them.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PaymentRowHolder extends RecyclerView.ViewHolder {
    public TextView orderNumber, employeeName, categoryName, categoryCost, discount, price;

    public PaymentRowHolder(View itemView) {
        super(itemView);
    }
}
