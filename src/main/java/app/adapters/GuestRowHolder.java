/*
 * Holder that only carries three text references for a guest registration row.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields stay null until RecordAdapter's view-type 3 branch (rv_list_registrasi_tamu) assigns
 * them.
 */
public final class GuestRowHolder extends RecyclerView.ViewHolder {
    /**
     * Set once when the row is created, then rewritten on every bind of a recycled row.
     */
    public TextView registrationText, nominalText, numberText;

    public GuestRowHolder(View itemView) {
        super(itemView);
    }
}
