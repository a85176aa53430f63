/*
 * Holds one row view plus four text views and an image view, all public and null until a caller
 * assigns them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageRowHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public TextView time;
    public TextView detail;
    public TextView amount;
    public ImageView icon;

    public ImageRowHolder(View itemView) {
        super(itemView);
    }
}
