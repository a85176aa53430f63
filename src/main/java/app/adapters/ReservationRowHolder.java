/*
 * Holds a reservation row view plus three text views that RecordAdapter assigns after inflating
 * its layout.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReservationRowHolder extends RecyclerView.ViewHolder {
    public TextView number, name, price;

    public ReservationRowHolder(View itemView) {
        super(itemView);
    }
}
