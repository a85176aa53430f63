package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor leaves every view field null; the creating adapter must assign each one before
 * binding.
 */
public final class ReviewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView dateText;
    public TextView commentText;
    public ImageView photo1;
    public ImageView photo2;
    public ImageView photo3;
    public ImageView starIcon1;
    public ImageView starIcon2;
    public ImageView starIcon3;
    public ImageView starIcon4;
    public ImageView starIcon5;
    public ImageView starIcon6;
    public ImageView starIcon7;
    public ImageView starIcon8;
    public AppCompatRatingBar ratingBar;
    public TextView priceText;

    public ReviewHolder(View itemView) {
        super(itemView);
    }
}
