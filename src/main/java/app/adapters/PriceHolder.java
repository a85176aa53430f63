/*
 * Holds a row's title and price TextViews; the constructor only passes the view on, so both stay
 * null until assigned.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PriceHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView priceText;

    public PriceHolder(@NonNull View itemView) {
        super(itemView);
    }
}
