/*
 * Adapter that turns a list of BookingEntry records into numbered rows. Construction fixes the
 * list and viewType. onCreateViewHolder inflates the layout for that viewType and finds its views
 * once, and onBindViewHolder splits the entry's treatment string and writes the fields into the
 * holder it created. The type argument RecyclerView passes to onCreateViewHolder is not consulted,
 * so all rows of one instance share one layout.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.cabang.R;

import app.booking.BookingEntry;

import app.ui.RequestSender;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * Plain read-only lists of four screens. viewType is fixed per instance and picks the row layout
 * and the '|'-separated format of each BookingEntry.treatment: 0 Perawatan's treatment summary
 * "treatment|count|amount", 1 ResetAkun's reset history "phone|name|resetDate|employeeName", 2
 * YangSayaRelease's releases "date|guest|treatment|amount|..." (the screen appends its user and
 * employee records, which are not shown), and 3 RegisterTamu's waiting guests
 * "name|-|type|memberNo|level|photo|headerId|trxNo". Rows have no click handling of their own;
 * RegisterTamu's row taps go through RowTouchListener.
 */
public final class MemberAdapter extends RecyclerView.Adapter {
    /**
     * Both callbacks switch on this same value, so the holder class created always matches the
     * class cast at bind time.
     */
    public final int viewType;
    /**
     * Held by reference, not copied, so the rows follow whatever the caller later adds to or
     * removes from this list; every element must be a BookingEntry or the bind cast throws.
     */
    public final ArrayList items;

    public MemberAdapter(ArrayList items, int viewType) {
        super();
        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are numbered from 1. A record with fewer fields than its type reads throws
        // ArrayIndexOutOfBoundsException, as in the other adapters.
        String[] fields = ((BookingEntry) items.get(position)).treatment.split("\\|");
        // A record may carry more fields than its type reads; the extra ones are ignored.
        switch (viewType) {
            case 0:
                // "HAIR WASH|12|600000" shows "1. HAIR WASH" and "12 x = Rp. 600000".
                PriceHolder summaryHolder = (PriceHolder) holder;
                summaryHolder.titleText.setText((position + 1) + ". " + fields[0]);
                summaryHolder.priceText.setText(fields[1] + " x = Rp. " + fields[2]);
                break;
            case 1:
                ImageRowHolder resetHolder = (ImageRowHolder) holder;
                // The reset row puts the name first: "P|N|D|E" at position 0 shows "1. N", then
                // "P", "D" and "E".
                resetHolder.label.setText((position + 1) + ". " + fields[1]);
                resetHolder.detail.setText(fields[0]);
                resetHolder.time.setText(fields[2]);
                resetHolder.amount.setText(fields[3]);
                break;
            case 2:
                ImageRowHolder releaseHolder = (ImageRowHolder) holder;
                // A release "D|G|CUT|50000" at position 1 shows "2. G", "D", "CUT" and "Rp.
                // 50000".
                releaseHolder.label.setText((position + 1) + ". " + fields[1]);
                releaseHolder.time.setText(fields[0]);
                releaseHolder.detail.setText(fields[2]);
                releaseHolder.amount.setText("Rp. " + fields[3]);
                break;
            default:
                ImageRowHolder guestHolder = (ImageRowHolder) holder;
                guestHolder.label.setText((position + 1) + ". " + fields[0]);
                // The type field is MEM, NON or TRX. Members show their number and level and
                // open transactions their transaction number, as PilihPerawatan labels the guest.
                guestHolder.time.setText(fields[2]);
                if (fields[2].equals("MEM")) {
                    // A member with number M01 and level GOLD shows "M01, GOLD".
                    guestHolder.detail.setText(fields[3] + ", " + fields[4]);
                } else if (fields[2].equals("TRX")) {
                    guestHolder.detail.setText(fields[7]);
                } else {
                    // NON, and any type other than MEM or TRX, shows only a dash.
                    guestHolder.detail.setText("-");
                }
                // A photo field of "-1" means no photo, and clears the row's icon.
                if (!fields[5].trim().equals("-1")) {
                    // The file name in fields[5] is appended to the member image path and passed
                    // through backendUrl. fit scales the image to the icon's size, and NO_STORE
                    // keeps it out of Picasso's memory cache, so a changed photo is not served
                    // from memory next time.
                    RequestCreator request = Picasso.with(guestHolder.icon.getContext()).load(RequestSender.backendUrl("https://app.example/images/member/" + fields[5]));
                    request.fit();
                    request.memoryPolicy(MemoryPolicy.NO_STORE);
                    request.into(guestHolder.icon);
                } else {
                    // Loading null cancels any pending load for this recycled icon, so a row
                    // without a photo does not keep the previous row's picture.
                    Picasso.with(guestHolder.icon.getContext()).load((String) null).into(guestHolder.icon);
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView;
        switch (viewType) {
            case 0:
                // Inflating with the parent but attachToRoot false applies the parent's layout
                // params and leaves adding the row to RecyclerView.
                itemView = layoutInflater.inflate(R.layout.rv_summary_perawatan, parent, false);
                PriceHolder summaryHolder = new PriceHolder(itemView);
                summaryHolder.titleText = itemView.findViewById(R.id.nama_SumPrwtn);
                summaryHolder.priceText = itemView.findViewById(R.id.jml_SumPrwtn);
                return summaryHolder;
            case 1:
                itemView = layoutInflater.inflate(R.layout.rv_reset_akun, parent, false);
                ImageRowHolder resetHolder = new ImageRowHolder(itemView);
                resetHolder.label = itemView.findViewById(R.id.nama_RstAkun);
                resetHolder.detail = itemView.findViewById(R.id.hp_RstAkun);
                resetHolder.time = itemView.findViewById(R.id.tgl_RstAkun);
                // On the reset row the amount view shows the employee field, not a price.
                resetHolder.amount = itemView.findViewById(R.id.kary_RstAkun);
                return resetHolder;
            case 2:
                itemView = layoutInflater.inflate(R.layout.rv_yang_saya_release, parent, false);
                ImageRowHolder releaseHolder = new ImageRowHolder(itemView);
                releaseHolder.label = itemView.findViewById(R.id.tamu_YSR);
                releaseHolder.time = itemView.findViewById(R.id.tgl_YSR);
                releaseHolder.detail = itemView.findViewById(R.id.prwtn_YSR);
                releaseHolder.amount = itemView.findViewById(R.id.jml_YSR);
                return releaseHolder;
            default:
                // No amount view: guest rows leave that field null.
                itemView = layoutInflater.inflate(R.layout.rv_register_tamu, parent, false);
                ImageRowHolder guestHolder = new ImageRowHolder(itemView);
                guestHolder.label = itemView.findViewById(R.id.nama_RegTamu);
                guestHolder.time = itemView.findViewById(R.id.jenis_RegTamu);
                guestHolder.detail = itemView.findViewById(R.id.member_RegTamu);
                // Only this branch sets icon, and only the default bind branch reads it.
                guestHolder.icon = itemView.findViewById(R.id.foto_RegTamu);
                return guestHolder;
        }
    }
}
