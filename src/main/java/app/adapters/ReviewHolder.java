/*
 * Holds a review row's views: name, rating text and bar, comment, number and eleven day icons. The
 * constructor only passes the row view to RecyclerView.ViewHolder, so every field stays null until
 * assigned.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

public final class ReviewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView ratingText;
    public TextView commentText;
    public ImageView dayIcon1;
    public ImageView dayIcon2;
    public ImageView dayIcon3;
    public ImageView dayIcon4;
    public ImageView dayIcon5;
    public ImageView dayIcon6;
    public ImageView dayIcon7;
    public ImageView dayIcon8;
    public ImageView dayIcon9;
    public ImageView dayIcon10;
    public ImageView dayIcon11;
    public AppCompatRatingBar ratingBar;
    public TextView numberText;

    public ReviewHolder(View itemView) {
        super(itemView);
    }
}
