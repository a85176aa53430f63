package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor assigns none of these views, so each stays null until set from outside.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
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
