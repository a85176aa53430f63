package app.adapters;

import android.view.View;
import android.widget.TextView;

import i1.e1_2;

/**
 * The constructor assigns none of these views, so each stays null until set from outside.
 */
public final class ItemViewHolder extends e1_2 {
    public TextView countText;
    public TextView dateText;
    public TextView emailText;
    public TextView levelText;
    public TextView nameText;
    public TextView noteText;
    public TextView phoneText;
    public TextView priceText;
    public TextView timeText;
    public TextView totalText;

    public ItemViewHolder(View view) {
        super(view);
    }
}
