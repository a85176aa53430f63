/*
 * Handles clicks for two adapters through one action code fixed at construction. For
 * ServiceAdapter rows, photo taps use odd codes 1–9 and check-icon taps use 2, 4, 6, 8 and 0. Each
 * code picks one of five '@'-separated records in the row's BookingEntry.treatment; the listener
 * toggles that slot's check icon and passes the record, the entry's trimmed branch and a save or
 * delete action to ServiceAdapter.submitTransaction. For CategoryAdapter rows the code is 10, and
 * a click moves selectedPosition to this row and repaints the old and new rows.
 */
package app.adapters;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.elsavo.cabang.R;

import app.booking.BookingEntry;

public final class ItemClickListener implements View.OnClickListener {
    public final ViewHolder holder;
    public final RecyclerView.Adapter owner;
    /**
     * Adapter position at bind time; both adapters attach a new listener on every bind.
     */
    public final int position;
    /**
     * Selects the branch in onClick: 0–9 come from the ServiceAdapter constructor, and the
     * category constructor fixes 10.
     */
    public final int action;

    /**
     * Used by ServiceAdapter; owner and holder must be the ServiceAdapter and ServiceHolder of the
     * bound row, since the numbered cases cast to those types.
     */
    public ItemClickListener(ServiceAdapter owner, int position, ServiceHolder holder, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
        this.holder = holder;

    }

    /**
     * Action 10 matches no case, so these clicks always reach the default branch.
     */
    public ItemClickListener(CategoryAdapter owner, CategoryHolder holder, int position) {
        this.action = 10;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Odd codes save slot (code + 1) / 2 and even codes delete slot code / 2, with 0 standing
        // for slot 5. Example: code 5 reads record index 2 and checkIcon3; code 6 clears that same
        // slot.
        switch (this.action) {
            // Reached by 10 and by any code outside 0–9. It casts owner and holder to the category
            // types, so only the CategoryAdapter constructor may produce such a code.
            default:
                // The previous row is rebound at the list's next layout, by which time this
                // position is recorded, so its bind paints the plain look (the highlight when it is
                // this row). This holder is highlighted directly and its position recorded.
                if (((CategoryAdapter) owner).selectedPosition >= 0) {
                    ((CategoryAdapter) owner).notifyItemChanged(((CategoryAdapter) owner).selectedPosition);
                }
                ((CategoryHolder) holder).categoryButton.setBackgroundDrawable(ContextCompat.getDrawable(((CategoryAdapter) owner).context, R.drawable.btn_global_mysalon));
                ((CategoryHolder) holder).categoryButton.setTextColor(ContextCompat.getColor(((CategoryAdapter) owner).context, R.color.white));
                ((CategoryAdapter) owner).selectedPosition = position;
                break;
            // The icon change below touches only this view. The next bind recomputes every check
            // icon from field 8 of each record, which this listener never changes.
            case 1:     //simpan dari foto1
                BookingEntry curr1 = (BookingEntry) ((ServiceAdapter) owner).items.get(position);
                // Record 0 exists for any treatment that split leaves non-empty.
                String data1[] = curr1.treatment.split("\\@");
                String data11[] = data1[0].split("\\|");
                // Field 0 of the record becomes PNo, which submitTransaction compares with 84. A
                // non-numeric field throws NumberFormatException before the icon is shown or
                // anything is sent.
                int PNo1 = Integer.parseInt(data11[0]);

                ((ServiceHolder) holder).checkIcon1.setVisibility(View.VISIBLE);

                ((ServiceAdapter) owner).submitTransaction(RankTextHelper.concat(new StringBuilder().append(((BookingEntry) ((ServiceAdapter) owner).items.get(position)).employee), data1[0], "@SIMPAN"), ((BookingEntry) ((ServiceAdapter) owner).items.get(position)).branch.trim(), "SIMPAN", PNo1);
                break;
            // Deletes pass 0 as PNo, and submitTransaction reads PNo only when saving.
            case 2:     //hapus dari foto1
                BookingEntry curr2 = (BookingEntry) ((ServiceAdapter) owner).items.get(position);
                // Only the record text is needed here; its fields are not parsed.
                String data2[] = curr2.treatment.split("\\@");

                ((ServiceHolder) holder).checkIcon1.setVisibility(View.INVISIBLE);

                ((ServiceAdapter) owner).submitTransaction(RankTextHelper.concat(new StringBuilder().append(((BookingEntry) ((ServiceAdapter) owner).items.get(position)).employee), data2[0], "@HAPUS"), ((BookingEntry) ((ServiceAdapter) owner).items.get(position)).branch.trim(), "HAPUS", 0);
                break;
            case 3:     //simpan dari foto2
                BookingEntry curr3 = (BookingEntry) ((ServiceAdapter) owner).items.get(position);
                String data3[] = curr3.treatment.split("\\@");
                // Index 1 needs at least two records. ServiceAdapter shows slot 2, and with it
                // this photo, only when the split gives that many.
                String data31[] = data3[1].split("\\|");
                int PNo2 = Integer.parseInt(data31[0]);

                ((ServiceHolder) holder).checkIcon2.setVisibility(View.VISIBLE);

                ((ServiceAdapter) owner).submitTransaction(RankTextHelper.concat(new StringBuilder().append(((BookingEntry) ((ServiceAdapter) owner).items.get(position)).employee), data3[1], "@SIMPAN"), ((BookingEntry) ((ServiceAdapter) owner).items.get(position)).branch.trim(), "SIMPAN", PNo2);
                break;
            case 4:     //hapus dari foto2
                BookingEntry curr4 = (BookingEntry) ((ServiceAdapter) owner).items.get(position);
                // Same record as case 3: index 1, slot 2.
                String data4[] = curr4.treatment.split("\\@");

                ((ServiceHolder) holder).checkIcon2.setVisibility(View.INVISIBLE);

                ((ServiceAdapter) owner).submitTransaction(RankTextHelper.concat(new StringBuilder().append(((BookingEntry) ((ServiceAdapter) owner).items.get(position)).employee), data4[1], "@HAPUS"), ((BookingEntry) ((ServiceAdapter) owner).items.get(position)).branch.trim(), "HAPUS", 0);
                break;
            case 5:     //simpan dari foto3
                BookingEntry curr5 = (BookingEntry) ((ServiceAdapter) owner).items.get(position);
                String data5[] = curr5.treatment.split("\\@");
                // Slot 3 reads record index 2, present only when the treatment has at least three
                // records.
                String data51[] = data5[2].split("\\|");
                int PNo3 = Integer.parseInt(data51[0]);

                ((ServiceHolder) holder).checkIcon3.setVisibility(View.VISIBLE);

                ((ServiceAdapter) owner).submitTransaction(RankTextHelper.concat(new StringBuilder().append(((BookingEntry) ((ServiceAdapter) owner).items.get(position)).employee), data5[2], "@SIMPAN"), ((BookingEntry) ((ServiceAdapter) owner).items.get(position)).branch.trim(), "SIMPAN", PNo3);
                break;
            case 6:     //hapus dari foto3
                BookingEntry curr6 = (BookingEntry) ((ServiceAdapter) owner).items.get(position);
                // Index 2 again, matching case 5's slot.
                String data6[] = curr6.treatment.split("\\@");

                ((ServiceHolder) holder).checkIcon3.setVisibility(View.INVISIBLE);

                ((ServiceAdapter) owner).submitTransaction(RankTextHelper.concat(new StringBuilder().append(((BookingEntry) ((ServiceAdapter) owner).items.get(position)).employee), data6[2], "@HAPUS"), ((BookingEntry) ((ServiceAdapter) owner).items.get(position)).branch.trim(), "HAPUS", 0);
                break;
            case 7:     //simpan dari foto4
                BookingEntry curr7 = (BookingEntry) ((ServiceAdapter) owner).items.get(position);
                String data7[] = curr7.treatment.split("\\@");
                // Slot 4 reads record index 3; example: a treatment with four '@'-separated
                // records gives indices 0–3, so this is the last one.
                String data71[] = data7[3].split("\\|");
                int PNo4 = Integer.parseInt(data71[0]);

                ((ServiceHolder) holder).checkIcon4.setVisibility(View.VISIBLE);

                ((ServiceAdapter) owner).submitTransaction(RankTextHelper.concat(new StringBuilder().append(((BookingEntry) ((ServiceAdapter) owner).items.get(position)).employee), data7[3], "@SIMPAN"), ((BookingEntry) ((ServiceAdapter) owner).items.get(position)).branch.trim(), "SIMPAN", PNo4);
                break;
            case 8:     //hapus dari foto4
                BookingEntry curr8 = (BookingEntry) ((ServiceAdapter) owner).items.get(position);
                // Index 3, the record behind checkIcon4.
                String data8[] = curr8.treatment.split("\\@");

                ((ServiceHolder) holder).checkIcon4.setVisibility(View.INVISIBLE);

                ((ServiceAdapter) owner).submitTransaction(RankTextHelper.concat(new StringBuilder().append(((BookingEntry) ((ServiceAdapter) owner).items.get(position)).employee), data8[3], "@HAPUS"), ((BookingEntry) ((ServiceAdapter) owner).items.get(position)).branch.trim(), "HAPUS", 0);
                break;
            case 9:     //simpan dari foto5
                BookingEntry curr9 = (BookingEntry) ((ServiceAdapter) owner).items.get(position);
                String data9[] = curr9.treatment.split("\\@");
                // Slot 5 reads record index 4, the last record ServiceAdapter ever shows.
                String data91[] = data9[4].split("\\|");
                int PNo5 = Integer.parseInt(data91[0]);

                ((ServiceHolder) holder).checkIcon5.setVisibility(View.VISIBLE);

                ((ServiceAdapter) owner).submitTransaction(RankTextHelper.concat(new StringBuilder().append(((BookingEntry) ((ServiceAdapter) owner).items.get(position)).employee), data9[4], "@SIMPAN"), ((BookingEntry) ((ServiceAdapter) owner).items.get(position)).branch.trim(), "SIMPAN", PNo5);
                break;
            // Code 0 stands for slot 5's delete and reads the same index 4 as case 9.
            case 0:     //hapus dari foto5
                BookingEntry curra = (BookingEntry) ((ServiceAdapter) owner).items.get(position);
                String dataa[] = curra.treatment.split("\\@");

                ((ServiceHolder) holder).checkIcon5.setVisibility(View.INVISIBLE);

                ((ServiceAdapter) owner).submitTransaction(RankTextHelper.concat(new StringBuilder().append(((BookingEntry) ((ServiceAdapter) owner).items.get(position)).employee), dataa[4], "@HAPUS"), ((BookingEntry) ((ServiceAdapter) owner).items.get(position)).branch.trim(), "HAPUS", 0);
                break;

        }
    }
}
