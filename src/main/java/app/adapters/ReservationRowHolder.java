package app.adapters;

import android.view.View;
import android.widget.TextView;

import i1.e1_2;

/**
 * Fields stay null until RecordAdapter's view-type 1 branch assigns them.
 */
public final class ReservationRowHolder extends e1_2 {
    public TextView number, name, price;

    public ReservationRowHolder(View itemView) {
        super(itemView);
    }
}
