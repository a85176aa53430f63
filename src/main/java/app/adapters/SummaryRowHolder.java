/*
 * Holder of plain references for one release summary row; it finds nothing itself and the adapter
 * fills it once.
 */
package app.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields stay null until RecordAdapter's default branch (rv_release_summary) assigns them; day1
 * to day11 are the eleven day cells of one employee's release summary.
 */
public final class SummaryRowHolder extends RecyclerView.ViewHolder {
    public TextView numberText, nameText, ratingText, commentText;
    public TextView day1, day2, day3, day4, day5, day6, day7, day8, day9, day10, day11;
    /**
     * Like the text fields, ratingBar stays null until the adapter assigns it.
     */
    public RatingBar ratingBar;

    public SummaryRowHolder(View itemView) {
        super(itemView);
    }
}
