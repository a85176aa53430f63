package app.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields stay null until RecordAdapter's default branch (rv_release_summary) assigns them; hour1
 * to hour11 are the eleven day cells of one employee's release summary.
 */
public final class SummaryRowHolder extends RecyclerView.ViewHolder {
    public TextView numberText, nameText, ratingText, commentText;
    public TextView hour1, hour2, hour3, hour4, hour5, hour6, hour7, hour8, hour9, hour10, hour11;
    public RatingBar ratingBar;

    public SummaryRowHolder(View itemView) {
        super(itemView);
    }
}
