/*
 * Looks up a list row's child views once so an adapter can reuse them: two framework text slots,
 * two framework icon slots and an edit icon from the app's resources. An id absent from the row
 * leaves its field null.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavo.cabang.R;

public final class RowViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final ImageView secondaryIcon;
    public final ImageView editIcon;

    public RowViewHolder(View row) {
        this.title = (TextView) row.findViewById(android.R.id.text1);
        this.subtitle = (TextView) row.findViewById(android.R.id.text2);
        this.icon = (ImageView) row.findViewById(android.R.id.icon1);
        this.secondaryIcon = (ImageView) row.findViewById(android.R.id.icon2);
        this.editIcon = (ImageView) row.findViewById(R.id.edit_query);
    }
}
