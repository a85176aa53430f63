/*
 * Shows each ItemEntry as a button labelled with its code and keeps one row highlighted.
 * onCreateViewHolder inflates the row and stores its Context, which both the bind and
 * ItemClickListener use to load drawables and colors. onBindViewHolder paints each row from
 * selectedPosition, and a click passed to ItemClickListener moves selectedPosition to that row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.cabang.R;

import app.booking.ItemEntry;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Row to highlight. The int default of 0 highlights the first row until a click moves it; a
     * negative value highlights no row and makes the click handler skip refreshing an old one.
     */
    public int selectedPosition;
    public ArrayList items;
    public Context context;


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        Object entry = items.get(position);

        // Each entry must be an ItemEntry, or this cast throws ClassCastException.
        categoryHolder.categoryButton.setText(((ItemEntry) entry).code);
        // Every bind paints the look of selectedPosition, so a row refreshed by notifyItemChanged
        // or bound again keeps its highlight; ItemClickListener also paints the clicked row directly.
        boolean selected = position == selectedPosition;
        categoryHolder.categoryButton.setBackgroundDrawable(ContextCompat.getDrawable(context, selected ? R.drawable.btn_global_mysalon : R.drawable.btn_kategori));
        categoryHolder.categoryButton.setTextColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.black));
        // A new listener is made on every bind, so it always carries the position this holder was
        // last bound to.
        categoryHolder.categoryButton.setOnClickListener(new ItemClickListener(this, categoryHolder, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.rv_pilih_perawatan, parent, false);
        // Overwritten on each holder creation and null before the first one, so binds and clicks
        // rely on a holder having been created.
        this.context = itemView.getContext();
        CategoryHolder holder;

        holder = new CategoryHolder(itemView);
        holder.categoryButton = (AppCompatButton) itemView.findViewById(R.id.katButton);

        return holder;
    }
}
