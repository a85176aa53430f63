/*
 * Binds one numbered row per BookingEntry from the '|' fields of its treatment, and colours the
 * treatment name by the record's state. onCreateViewHolder looks up the row's views once and
 * stores the Context used for colors. A click on the treatment name goes to a RowClickListener
 * with the row's position and action 0.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.cabang.R;

import app.booking.BookingEntry;

import app.ui.RequestSender;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each row's BookingEntry.treatment is a '|'-separated record, and this adapter shows selected
 * fields of it in the row's views.
 */
public final class DetailJasaAdapter extends RecyclerView.Adapter {

    public ArrayList items;
    public HashMap requestParams;
    public RequestSender requestSender;
    /**
     * Set from the row view in onCreateViewHolder and read by onBindViewHolder to resolve colors.
     */
    public Context context;
    public String url;


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        BookingEntry item = (BookingEntry) items.get(position);

        String transaction = item.treatment;
        // split takes a regex, so the bar is escaped. Index 13 is read, so the record needs at
        // least 14 fields, or ArrayIndexOutOfBoundsException follows. Trailing empty fields are
        // dropped by split and count against that.
        String segs[] = transaction.split("\\|");


        // Numbering is 1-based: position 0 shows "1.".
        itemHolder.numberText.setText((position + 1) + ".");
        // Field 2 must be a plain integer, or parseInt throws NumberFormatException.
        int jmlJP = Integer.parseInt(segs[2]);
        // Every branch sets a color, so a reused holder never keeps the previous row's color.
        // Example: field 2 = 2, field 3 not "SELESAI", field 7 "PRINT" gives
        // blue_btn_bg_pressed_color; field 2 = 1 with field 7 "TIDAK" gives warnaMysalon; field 3
        // "SELESAI" always gives black.
        if (jmlJP > 1 && !segs[3].equals("SELESAI") && segs[7].equals("PRINT")) {
            itemHolder.treatmentText.setTextColor(ContextCompat.getColor(context, R.color.blue_btn_bg_pressed_color));
        } else if (segs[7].equals("TIDAK") && !segs[3].equals("SELESAI")) {
            itemHolder.treatmentText.setTextColor(ContextCompat.getColor(context, R.color.warnaMysalon));
        } else {
            itemHolder.treatmentText.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        itemHolder.treatmentText.setText(segs[5]);
        itemHolder.byText.setText(segs[1]);
        itemHolder.startText.setText(segs[8]);
        itemHolder.minDurationText.setText(segs[9]);
        // Field 3 is shown here and is also the field tested against "SELESAI" above.
        itemHolder.durationText.setText(segs[3]);
        itemHolder.priceText.setText(segs[11]);
        itemHolder.qtyText.setText(segs[10]);
        itemHolder.subtotalText.setText(segs[13]);
        itemHolder.discountText.setText(segs[12]);

        // A fresh listener per bind ties the click to the current position.
        itemHolder.treatmentText.setOnClickListener(new RowClickListener(position, 0, this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.rv_detail_jasa, parent, false);
        this.context = itemView.getContext();
        final ItemViewHolder holder = new ItemViewHolder(itemView);

        holder.treatmentText = itemView.findViewById(R.id.jpText);
        holder.byText = itemView.findViewById(R.id.byText);
        holder.startText = itemView.findViewById(R.id.startText);
        holder.minDurationText = itemView.findViewById(R.id.minDurasiText);
        holder.durationText = itemView.findViewById(R.id.durasiText);
        holder.priceText = itemView.findViewById(R.id.hargaText);
        holder.qtyText = itemView.findViewById(R.id.qtyText);
        holder.subtotalText = itemView.findViewById(R.id.subText);
        holder.numberText = itemView.findViewById(R.id.noJP);
        holder.discountText = itemView.findViewById(R.id.discText);

        return holder;
    }
}
