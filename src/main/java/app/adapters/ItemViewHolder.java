/*
 * Keeps ten public TextView slots for one RecyclerView row; the constructor only hands the row
 * view to the base class, so every slot stays null until assigned.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView numberText;
    public TextView priceText;
    public TextView minDurationText;
    public TextView startText;
    public TextView treatmentText;
    public TextView discountText;
    public TextView byText;
    public TextView durationText;
    public TextView qtyText;
    public TextView subtotalText;

    public ItemViewHolder(View view) {
        super(view);
    }
}
