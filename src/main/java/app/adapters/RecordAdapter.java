/*
 * Binds a list of BookingEntry items to one of five row layouts, chosen once by the viewType given
 * to the constructor rather than per row. onCreateViewHolder inflates that layout, stores the
 * inflated view's context in the shared context field and looks up the child views into the
 * matching holder. onBindViewHolder then splits the entry's treatment string on '|' and copies
 * parts by index into that holder. Both methods switch on the same field, so the cast in bind
 * matches the holder built in create. The guest branch of bind reads context, which a create call
 * has already stored, because RecyclerView creates a holder before binding it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.BookingEntry;

import com.elsavo.cabang.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and each bind
 * branch casts to its concrete holder type.
 */
public final class RecordAdapter extends RecyclerView.Adapter {
    /**
     * Selects layout and binding for every row: 0 payment, 1 reservation, 2 ReviewHolder rows, 3
     * guest rows, and any other value summary rows. The type argument that RecyclerView passes to
     * onCreateViewHolder is never read, so one adapter never mixes layouts.
     */
    public final int viewType;
    /**
     * The caller's list is stored as given, not copied, so the caller's later changes to it show
     * once the adapter is notified. Every bind branch casts elements to BookingEntry, so any other
     * element type throws ClassCastException.
     */
    public final ArrayList items;
    /**
     * Set by every onCreateViewHolder call from the inflated row. Only the guest branch of bind
     * reads it, for its colour lookups; it stays null until the first row is created.
     */
    public Context context;

    /**
     * A null list is stored as given and fails with NullPointerException at the first getItemCount
     * call.
     */
    public RecordAdapter(ArrayList items , int viewType) {
        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // All five cases return items.size(), so the row count never depends on viewType. An empty
        // list yields zero rows, and bind is never called.
        switch (viewType) {
            case 0 :
                return items.size();
            case 1 :
                return items.size();
            case 2 :
                return items.size();
            case 3 :
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        // Each branch splits treatment with String.split, which drops trailing empty strings, so a
        // row ending in empty fields has fewer parts than its '|' count suggests. Reading a
        // missing index throws ArrayIndexOutOfBoundsException.
        switch (viewType) {
            case 0:
                PaymentRowHolder paymentRowHolder = (PaymentRowHolder) baseHolder;
                // Reads parts 1, 5, 10, 11, 12, 13 and 15, so treatment needs at least 16 parts
                // after splitting.
                String[] UI = ((BookingEntry) this.items.get(position)).treatment.split("\\|");
                // Row numbers are 1-based: position 0 shows "1.". This branch adds no space after
                // the dot, unlike the other branches.
                paymentRowHolder.orderNumber.setText((position+1)+".");
                // Part 5 fills the category name and part 1 the employee name; part 0 is not used
                // in this branch.
                paymentRowHolder.categoryName.setText(UI[5]);
                paymentRowHolder.employeeName.setText(UI[1]);
                // Example: parts 10 = "2", 11 = "50000" and 15 = "100000" give "2 x Rp. 50000 =
                // Rp. 100000". The parts are joined as text, and no arithmetic checks that they
                // agree.
                paymentRowHolder.categoryCost.setText(UI[10] +" x Rp. "+ UI[11] +" = Rp. "+UI[15]);
                // Parts 13 and 12 go into price and discount unchanged, with only a prefix added;
                // no number parsing happens here.
                paymentRowHolder.price.setText("Rp. "+UI[13]);
                paymentRowHolder.discount.setText("Disc Member Rp. "+UI[12]);
                break;
            case 1 :
                ReservationRowHolder reservasiRowHolder = (ReservationRowHolder) baseHolder;
                // Part 0 is the name and part 6 the price, both shown as stored, so at least 7
                // parts are needed.
                String[] UI2 = ((BookingEntry) this.items.get(position)).treatment.split("\\|");
                reservasiRowHolder.number.setText((position+1)+". ");
                reservasiRowHolder.name.setText(UI2[0]);
                reservasiRowHolder.price.setText(UI2[6]);
                break;
            case 2 :
                ReviewHolder reviewRowHolder = (ReviewHolder) baseHolder;
                // Parts 2 and 3 are joined with '-' for the name, so at least 4 parts are needed
                // before the icon checks even begin.
                String[] UI5 = ((BookingEntry) this.items.get(position)).treatment.split("\\|");
                reviewRowHolder.numberText.setText((position+1)+". ");
                reviewRowHolder.nameText.setText(UI5[2]+"-"+UI5[3]);
                // Part 1 is trimmed and split on '~'. Its second piece becomes both the rating
                // text and the bar value, and its third piece the comment. Example: " a~4.5~ok"
                // gives rating text "4.5", bar 4.5 and comment "ok". A second piece that is not a
                // number throws NumberFormatException in Float.parseFloat, and fewer than three
                // pieces throws ArrayIndexOutOfBoundsException.
                String[] ratingParts = UI5[1].trim().split("\\~");
                reviewRowHolder.ratingText.setText(ratingParts[1]);
                reviewRowHolder.ratingBar.setRating(Float.parseFloat(ratingParts[1]));
                reviewRowHolder.commentText.setText(ratingParts[2]);

                // Fields from index 4 on each map to one icon; icons without a field stay hidden
                reviewRowHolder.dayIcon1.setVisibility(View.INVISIBLE);
                reviewRowHolder.dayIcon2.setVisibility(View.INVISIBLE);
                reviewRowHolder.dayIcon3.setVisibility(View.INVISIBLE);
                reviewRowHolder.dayIcon4.setVisibility(View.INVISIBLE);
                reviewRowHolder.dayIcon5.setVisibility(View.INVISIBLE);
                reviewRowHolder.dayIcon6.setVisibility(View.INVISIBLE);
                reviewRowHolder.dayIcon7.setVisibility(View.INVISIBLE);
                reviewRowHolder.dayIcon8.setVisibility(View.INVISIBLE);
                reviewRowHolder.dayIcon9.setVisibility(View.INVISIBLE);
                reviewRowHolder.dayIcon10.setVisibility(View.INVISIBLE);
                reviewRowHolder.dayIcon11.setVisibility(View.INVISIBLE);
                // Each part is trimmed before comparing. "1", "2", "4", "5" and "-1" each pick
                // their own drawable, and anything else, such as "3", "0" or an empty part, gets
                // dayoff. Example: a row with 6 parts shows only dayIcon1 and dayIcon2.
                if (UI5.length > 4) {
                    // Making the icon visible undoes the reset above. INVISIBLE, unlike GONE,
                    // keeps each hidden icon's space, so visible icons keep their positions
                    // whatever the part count.
                    reviewRowHolder.dayIcon1.setVisibility(View.VISIBLE);
                    // The tests run in order and stop at the first match, so exactly one drawable
                    // is set for each visible icon.
                    if (UI5[4].trim().equals("1")) {
                        reviewRowHolder.dayIcon1.setImageResource(R.drawable.sunny);
                    }else if (UI5[4].trim().equals("2")) {
                        reviewRowHolder.dayIcon1.setImageResource(R.drawable.sleep);
                    }else if (UI5[4].trim().equals("4")) {
                        reviewRowHolder.dayIcon1.setImageResource(R.drawable.ijin);
                    }else if (UI5[4].trim().equals("5")) {
                        reviewRowHolder.dayIcon1.setImageResource(R.drawable.mangkir);
                    }else if (UI5[4].trim().equals("-1")) {
                        reviewRowHolder.dayIcon1.setImageResource(R.drawable.ic_minus);
                    }else {
                        reviewRowHolder.dayIcon1.setImageResource(R.drawable.dayoff);
                    }
                }
                // Applies the same code-to-drawable mapping as part 4, here to part 5 for
                // dayIcon2. Each block checks the length on its own, so a row with 6 parts shows
                // nothing past this icon.
                if (UI5.length > 5) {
                    reviewRowHolder.dayIcon2.setVisibility(View.VISIBLE);
                    if (UI5[5].trim().equals("1")) {
                        reviewRowHolder.dayIcon2.setImageResource(R.drawable.sunny);
                    }else if (UI5[5].trim().equals("2")) {
                        reviewRowHolder.dayIcon2.setImageResource(R.drawable.sleep);
                    }else if (UI5[5].trim().equals("4")) {
                        reviewRowHolder.dayIcon2.setImageResource(R.drawable.ijin);
                    }else if (UI5[5].trim().equals("5")) {
                        reviewRowHolder.dayIcon2.setImageResource(R.drawable.mangkir);
                    }else if (UI5[5].trim().equals("-1")) {
                        reviewRowHolder.dayIcon2.setImageResource(R.drawable.ic_minus);
                    }else {
                        reviewRowHolder.dayIcon2.setImageResource(R.drawable.dayoff);
                    }
                }
                // Part 6 drives dayIcon3. The image is set only when this block runs, so a hidden
                // icon can still hold an earlier row's drawable, but it stays invisible.
                if (UI5.length > 6) {
                    reviewRowHolder.dayIcon3.setVisibility(View.VISIBLE);
                    if (UI5[6].trim().equals("1")) {
                        reviewRowHolder.dayIcon3.setImageResource(R.drawable.sunny);
                    }else if (UI5[6].trim().equals("2")) {
                        reviewRowHolder.dayIcon3.setImageResource(R.drawable.sleep);
                    }else if (UI5[6].trim().equals("4")) {
                        reviewRowHolder.dayIcon3.setImageResource(R.drawable.ijin);
                    }else if (UI5[6].trim().equals("5")) {
                        reviewRowHolder.dayIcon3.setImageResource(R.drawable.mangkir);
                    }else if (UI5[6].trim().equals("-1")) {
                        reviewRowHolder.dayIcon3.setImageResource(R.drawable.ic_minus);
                    }else {
                        reviewRowHolder.dayIcon3.setImageResource(R.drawable.dayoff);
                    }
                }
                // From here fields 7 to 14 fill dayIcon4 to dayIcon11 in order; dayIcon1 to
                // dayIcon3 took fields 4 to 6.
                if (UI5.length > 7) {
                    reviewRowHolder.dayIcon4.setVisibility(View.VISIBLE);
                    if (UI5[7].trim().equals("1")) {
                        reviewRowHolder.dayIcon4.setImageResource(R.drawable.sunny);
                    }else if (UI5[7].trim().equals("2")) {
                        reviewRowHolder.dayIcon4.setImageResource(R.drawable.sleep);
                    }else if (UI5[7].trim().equals("4")) {
                        reviewRowHolder.dayIcon4.setImageResource(R.drawable.ijin);
                    }else if (UI5[7].trim().equals("5")) {
                        reviewRowHolder.dayIcon4.setImageResource(R.drawable.mangkir);
                    }else if (UI5[7].trim().equals("-1")) {
                        reviewRowHolder.dayIcon4.setImageResource(R.drawable.ic_minus);
                    }else {
                        reviewRowHolder.dayIcon4.setImageResource(R.drawable.dayoff);
                    }
                }
                if (UI5.length > 8) {
                    reviewRowHolder.dayIcon5.setVisibility(View.VISIBLE);
                    if (UI5[8].trim().equals("1")) {
                        reviewRowHolder.dayIcon5.setImageResource(R.drawable.sunny);
                    }else if (UI5[8].trim().equals("2")) {
                        reviewRowHolder.dayIcon5.setImageResource(R.drawable.sleep);
                    }else if (UI5[8].trim().equals("4")) {
                        reviewRowHolder.dayIcon5.setImageResource(R.drawable.ijin);
                    }else if (UI5[8].trim().equals("5")) {
                        reviewRowHolder.dayIcon5.setImageResource(R.drawable.mangkir);
                    }else if (UI5[8].trim().equals("-1")) {
                        reviewRowHolder.dayIcon5.setImageResource(R.drawable.ic_minus);
                    }else {
                        reviewRowHolder.dayIcon5.setImageResource(R.drawable.dayoff);
                    }
                }
                if (UI5.length > 9) {
                    reviewRowHolder.dayIcon6.setVisibility(View.VISIBLE);
                    if (UI5[9].trim().equals("1")) {
                        reviewRowHolder.dayIcon6.setImageResource(R.drawable.sunny);
                    }else if (UI5[9].trim().equals("2")) {
                        reviewRowHolder.dayIcon6.setImageResource(R.drawable.sleep);
                    }else if (UI5[9].trim().equals("4")) {
                        reviewRowHolder.dayIcon6.setImageResource(R.drawable.ijin);
                    }else if (UI5[9].trim().equals("5")) {
                        reviewRowHolder.dayIcon6.setImageResource(R.drawable.mangkir);
                    }else if (UI5[9].trim().equals("-1")) {
                        reviewRowHolder.dayIcon6.setImageResource(R.drawable.ic_minus);
                    }else {
                        reviewRowHolder.dayIcon6.setImageResource(R.drawable.dayoff);
                    }
                }
                if (UI5.length > 10) {
                    reviewRowHolder.dayIcon7.setVisibility(View.VISIBLE);
                    if (UI5[10].trim().equals("1")) {
                        reviewRowHolder.dayIcon7.setImageResource(R.drawable.sunny);
                    }else if (UI5[10].trim().equals("2")) {
                        reviewRowHolder.dayIcon7.setImageResource(R.drawable.sleep);
                    }else if (UI5[10].trim().equals("4")) {
                        reviewRowHolder.dayIcon7.setImageResource(R.drawable.ijin);
                    }else if (UI5[10].trim().equals("5")) {
                        reviewRowHolder.dayIcon7.setImageResource(R.drawable.mangkir);
                    }else if (UI5[10].trim().equals("-1")) {
                        reviewRowHolder.dayIcon7.setImageResource(R.drawable.ic_minus);
                    }else {
                        reviewRowHolder.dayIcon7.setImageResource(R.drawable.dayoff);
                    }
                }
                if (UI5.length > 11) {
                    reviewRowHolder.dayIcon8.setVisibility(View.VISIBLE);
                    if (UI5[11].trim().equals("1")) {
                        reviewRowHolder.dayIcon8.setImageResource(R.drawable.sunny);
                    }else if (UI5[11].trim().equals("2")) {
                        reviewRowHolder.dayIcon8.setImageResource(R.drawable.sleep);
                    }else if (UI5[11].trim().equals("4")) {
                        reviewRowHolder.dayIcon8.setImageResource(R.drawable.ijin);
                    }else if (UI5[11].trim().equals("5")) {
                        reviewRowHolder.dayIcon8.setImageResource(R.drawable.mangkir);
                    }else if (UI5[11].trim().equals("-1")) {
                        reviewRowHolder.dayIcon8.setImageResource(R.drawable.ic_minus);
                    }else {
                        reviewRowHolder.dayIcon8.setImageResource(R.drawable.dayoff);
                    }
                }
                // Here the visibility call shares the line with the length check, but the order
                // matches the blocks above: show the icon first, then pick its image.
                if (UI5.length > 12) { reviewRowHolder.dayIcon9.setVisibility(View.VISIBLE);
                    if (UI5[12].trim().equals("1")) {
                        reviewRowHolder.dayIcon9.setImageResource(R.drawable.sunny);
                    }else if (UI5[12].trim().equals("2")) {
                        reviewRowHolder.dayIcon9.setImageResource(R.drawable.sleep);
                    }else if (UI5[12].trim().equals("4")) {
                        reviewRowHolder.dayIcon9.setImageResource(R.drawable.ijin);
                    }else if (UI5[12].trim().equals("5")) {
                        reviewRowHolder.dayIcon9.setImageResource(R.drawable.mangkir);
                    }else if (UI5[12].trim().equals("-1")) {
                        reviewRowHolder.dayIcon9.setImageResource(R.drawable.ic_minus);
                    }else {
                        reviewRowHolder.dayIcon9.setImageResource(R.drawable.dayoff);
                    }
                }
                if (UI5.length > 13) { reviewRowHolder.dayIcon10.setVisibility(View.VISIBLE);
                    if (UI5[13].trim().equals("1")) {
                        reviewRowHolder.dayIcon10.setImageResource(R.drawable.sunny);
                    }else if (UI5[13].trim().equals("2")) {
                        reviewRowHolder.dayIcon10.setImageResource(R.drawable.sleep);
                    }else if (UI5[13].trim().equals("4")) {
                        reviewRowHolder.dayIcon10.setImageResource(R.drawable.ijin);
                    }else if (UI5[13].trim().equals("5")) {
                        reviewRowHolder.dayIcon10.setImageResource(R.drawable.mangkir);
                    }else if (UI5[13].trim().equals("-1")) {
                        reviewRowHolder.dayIcon10.setImageResource(R.drawable.ic_minus);
                    }else {
                        reviewRowHolder.dayIcon10.setImageResource(R.drawable.dayoff);
                    }
                }
                // Part 14 is the last part read, and any later parts are ignored; a row with 15 or
                // more parts shows all eleven icons.
                if (UI5.length > 14) { reviewRowHolder.dayIcon11.setVisibility(View.VISIBLE);
                    if (UI5[14].trim().equals("1")) {
                        reviewRowHolder.dayIcon11.setImageResource(R.drawable.sunny);
                    }else if (UI5[14].trim().equals("2")) {
                        reviewRowHolder.dayIcon11.setImageResource(R.drawable.sleep);
                    }else if (UI5[14].trim().equals("4")) {
                        reviewRowHolder.dayIcon11.setImageResource(R.drawable.ijin);
                    }else if (UI5[14].trim().equals("5")) {
                        reviewRowHolder.dayIcon11.setImageResource(R.drawable.mangkir);
                    }else if (UI5[14].trim().equals("-1")) {
                        reviewRowHolder.dayIcon11.setImageResource(R.drawable.ic_minus);
                    }else {
                        reviewRowHolder.dayIcon11.setImageResource(R.drawable.dayoff);
                    }
                }
                break;
            case 3 :
                GuestRowHolder guestRowHolder = (GuestRowHolder) baseHolder;
                // The 1-based row number shown before the name; position 2 gives "3. ".
                int index = position + 1;
                // Reads parts 1, 2, 5 and 7, so at least 8 parts are needed.
                String[] UI3 = ((BookingEntry) this.items.get(position)).treatment.split("\\|");
                // The comparison is not trimmed, so " -1" with a leading space takes the else
                // branch.
                if (UI3[7].equals("-1")) {
                    // A "-1" in field 7 goes through RankTextHelper with the black colour; any other
                    // value appends " + " and uses the other colour resource. Both colour lookups
                    // need context already stored by view creation.
                    RankTextHelper.setPrefixed(new StringBuilder().append(index).append(". "), UI3[1], guestRowHolder.registrationText);
                    guestRowHolder.registrationText.setTextColor(ContextCompat.getColor(context, R.color.black));
                } else {
                    // Example: position 0 with part 1 "ABC" shows "1. ABC + ".
                    guestRowHolder.registrationText.setText(index+". "+UI3[1]+" + ");
                    guestRowHolder.registrationText.setTextColor(ContextCompat.getColor(context, R.color.warnaMysalon));
                }
                // Parts 2 and 5 are shown as stored, with no formatting.
                guestRowHolder.nominalText.setText(UI3[2]);
                guestRowHolder.numberText.setText(UI3[5]);
                break;
            default:
                SummaryRowHolder summaryRowHolder = (SummaryRowHolder) baseHolder;
                // The same 1-based numbering as the other branches: position 4 shows "5. ". Field 1
                // follows the same '~' rules as the review branch, including the float parse.
                String[] UI4 = ((BookingEntry) this.items.get(position)).treatment.split("\\|");
                summaryRowHolder.numberText.setText((position+1)+". ");
                summaryRowHolder.nameText.setText(UI4[2]+"-"+UI4[3]);
                String[] ratingParts2 = UI4[1].trim().split("\\~");
                summaryRowHolder.ratingText.setText(ratingParts2[1]);
                summaryRowHolder.ratingBar.setRating(Float.parseFloat(ratingParts2[1]));
                summaryRowHolder.commentText.setText(ratingParts2[2]);
                // Reset before the length checks so a recycled holder shows no day cells left
                // from a longer row; fields 4 to 14 fill day1 to day11 and later fields are
                // ignored.
                summaryRowHolder.day1.setVisibility(View.INVISIBLE);
                summaryRowHolder.day2.setVisibility(View.INVISIBLE);
                summaryRowHolder.day3.setVisibility(View.INVISIBLE);
                summaryRowHolder.day4.setVisibility(View.INVISIBLE);
                summaryRowHolder.day5.setVisibility(View.INVISIBLE);
                summaryRowHolder.day6.setVisibility(View.INVISIBLE);
                summaryRowHolder.day7.setVisibility(View.INVISIBLE);
                summaryRowHolder.day8.setVisibility(View.INVISIBLE);
                summaryRowHolder.day9.setVisibility(View.INVISIBLE);
                summaryRowHolder.day10.setVisibility(View.INVISIBLE);
                summaryRowHolder.day11.setVisibility(View.INVISIBLE);
                // Each part is shown untrimmed with " x" appended, but the "-1" test is trimmed,
                // so " -1" still shows "-". Example: part 4 = "3" shows "3 x", and part 4 = "-1"
                // shows "-".
                if (UI4.length > 4) {
                    summaryRowHolder.day1.setVisibility(View.VISIBLE);
                    if (!UI4[4].trim().equals("-1")) {
                        summaryRowHolder.day1.setText(UI4[4]+" x");
                    } else {
                        summaryRowHolder.day1.setText("-");
                    }
                }
                // This branch has no fixed set of codes like the icon branch: any other text, even
                // an empty part, is shown with " x" appended.
                if (UI4.length > 5) {
                    summaryRowHolder.day2.setVisibility(View.VISIBLE);
                    if (!UI4[5].trim().equals("-1")) {
                        summaryRowHolder.day2.setText(UI4[5]+" x");
                    } else {
                        summaryRowHolder.day2.setText("-");
                    }
                }
                if (UI4.length > 6) {
                    summaryRowHolder.day3.setVisibility(View.VISIBLE);
                    if (!UI4[6].trim().equals("-1")) {
                        summaryRowHolder.day3.setText(UI4[6]+" x");
                    } else {
                        summaryRowHolder.day3.setText("-");
                    }
                }
                if (UI4.length > 7) {
                    summaryRowHolder.day4.setVisibility(View.VISIBLE);
                    if (!UI4[7].trim().equals("-1")) {
                        summaryRowHolder.day4.setText(UI4[7]+" x");
                    } else {
                        summaryRowHolder.day4.setText("-");
                    }
                }
                if (UI4.length > 8) {
                    summaryRowHolder.day5.setVisibility(View.VISIBLE);
                    if (!UI4[8].trim().equals("-1")) {
                        summaryRowHolder.day5.setText(UI4[8]+" x");
                    } else {
                        summaryRowHolder.day5.setText("-");
                    }
                }
                if (UI4.length > 9) {
                    summaryRowHolder.day6.setVisibility(View.VISIBLE);
                    if (!UI4[9].trim().equals("-1")) {
                        summaryRowHolder.day6.setText(UI4[9]+" x");
                    } else {
                        summaryRowHolder.day6.setText("-");
                    }
                }
                if (UI4.length > 10) {
                    summaryRowHolder.day7.setVisibility(View.VISIBLE);
                    if (!UI4[10].trim().equals("-1")) {
                        summaryRowHolder.day7.setText(UI4[10]+" x");
                    } else {
                        summaryRowHolder.day7.setText("-");
                    }
                }
                if (UI4.length > 11) {
                    summaryRowHolder.day8.setVisibility(View.VISIBLE);
                    if (!UI4[11].trim().equals("-1")) {
                        summaryRowHolder.day8.setText(UI4[11]+" x");
                    } else {
                        summaryRowHolder.day8.setText("-");
                    }
                }
                if (UI4.length > 12) {
                    summaryRowHolder.day9.setVisibility(View.VISIBLE);
                    if (!UI4[12].trim().equals("-1")) {
                        summaryRowHolder.day9.setText(UI4[12]+" x");
                    } else {
                        summaryRowHolder.day9.setText("-");
                    }
                }
                if (UI4.length > 13) {
                    summaryRowHolder.day10.setVisibility(View.VISIBLE);
                    if (!UI4[13].trim().equals("-1")) {
                        summaryRowHolder.day10.setText(UI4[13]+" x");
                    } else {
                        summaryRowHolder.day10.setText("-");
                    }
                }
                // day11 takes part 14, so a row with exactly 15 parts fills every day cell.
                if (UI4.length > 14) {
                    summaryRowHolder.day11.setVisibility(View.VISIBLE);
                    if (!UI4[14].trim().equals("-1")) {
                        summaryRowHolder.day11.setText(UI4[14]+" x");
                    } else {
                        summaryRowHolder.day11.setText("-");
                    }
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Starts null, but every case, default included, assigns a holder, so the method never
        // returns null.
        RecyclerView.ViewHolder baseHolder = null;
        // Switches on the viewType field, not on the type argument. The same field decides the
        // cast in onBindViewHolder, which keeps the two methods in step.
        switch (viewType) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row itself. parent is still
                // passed so that the row's layout parameters come from the RecyclerView.
                View rowView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_pembayaran_perawatan, parent, false);
                // Each creation overwrites context, and the guest branch of bind reads whatever
                // value the latest creation stored.
                context = rowView1.getContext();
                PaymentRowHolder paymentRowHolder = new PaymentRowHolder(rowView1);
                // findViewById returns null for an id missing from the inflated layout, which
                // would surface as a NullPointerException when bind calls setText on that view.
                paymentRowHolder.categoryName = rowView1.findViewById(R.id.NamaKategori);
                paymentRowHolder.employeeName = rowView1.findViewById(R.id.OlehKaryawan);
                paymentRowHolder.categoryCost = rowView1.findViewById(R.id.BiayaperKategori);
                paymentRowHolder.price = rowView1.findViewById(R.id.hrg_prwtn);
                paymentRowHolder.orderNumber = rowView1.findViewById(R.id.noUrut_ByrPrwtn);
                paymentRowHolder.discount = rowView1.findViewById(R.id.disc_prwtn);
                baseHolder = paymentRowHolder;
                break;
            case 1:
                View rowView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_reservasi, parent, false);
                context = rowView2.getContext();
                ReservationRowHolder reservationRowHolder = new ReservationRowHolder(rowView2);
                reservationRowHolder.number = rowView2.findViewById(R.id.reservasi_noUrut);
                reservationRowHolder.name = rowView2.findViewById(R.id.reservasi_nama);
                reservationRowHolder.price = rowView2.findViewById(R.id.reservasi_harga);
                baseHolder = reservationRowHolder;
                break;
            case 2:
                View rowView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_jadwal_shift, parent, false);
                context = rowView3.getContext();
                ReviewHolder reviewHolder = new ReviewHolder(rowView3);
                reviewHolder.numberText = rowView3.findViewById(R.id.noText);
                reviewHolder.nameText = rowView3.findViewById(R.id.Nama_jadShift);
                reviewHolder.ratingText = rowView3.findViewById(R.id.angkaRat_jadShift);
                reviewHolder.commentText = rowView3.findViewById(R.id.Urat_jadShift);
                // Bind fills dayIcon1 to dayIcon11 from parts 4 to 14 in field order, so this
                // assignment order, not the id names, decides which view shows which part.
                reviewHolder.dayIcon1 = rowView3.findViewById(R.id.ijin_jadShift);
                reviewHolder.dayIcon2 = rowView3.findViewById(R.id.mangkir_jadShift);
                reviewHolder.dayIcon3 = rowView3.findViewById(R.id.shift2_jadShift);
                reviewHolder.dayIcon4 = rowView3.findViewById(R.id.shift1_jadShift);
                reviewHolder.dayIcon5 = rowView3.findViewById(R.id.silang_jadShift);
                reviewHolder.dayIcon6 = rowView3.findViewById(R.id.dayoff_jadShift);
                reviewHolder.dayIcon7 = rowView3.findViewById(R.id.minus_jadShift);
                reviewHolder.dayIcon8 = rowView3.findViewById(R.id.ijin2_jadShift);
                reviewHolder.dayIcon9 = rowView3.findViewById(R.id.mangkir2_jadShift);
                reviewHolder.dayIcon10 = rowView3.findViewById(R.id.shift22_jadShift);
                reviewHolder.dayIcon11 = rowView3.findViewById(R.id.shift11_jadShift);
                // The RatingBar receives the float parsed from the second '~' piece of part 1
                // during bind.
                reviewHolder.ratingBar = rowView3.findViewById(R.id.Rat_jadShift);
                baseHolder = reviewHolder;
                break;
            case 3:
                View rowView4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_list_registrasi_tamu, parent, false);
                // This is the only holder type whose bind reads context, for the text colour of
                // registrationText.
                context = rowView4.getContext();
                GuestRowHolder guestRowHolder = new GuestRowHolder(rowView4);
                guestRowHolder.registrationText = rowView4.findViewById(R.id.reg_tamu);
                guestRowHolder.nominalText = rowView4.findViewById(R.id.tamu_nominal);
                guestRowHolder.numberText = rowView4.findViewById(R.id.nomer_tamu);
                baseHolder = guestRowHolder;
                break;
            default:
                // Any viewType other than 0 to 3 lands here, so an unexpected value still gets
                // summary rows rather than failing in create.
                View rowView5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_release_summary, parent, false);
                context = rowView5.getContext();
                SummaryRowHolder summaryRowHolder = new SummaryRowHolder(rowView5);
                summaryRowHolder.numberText = rowView5.findViewById(R.id.no_RSum);
                summaryRowHolder.nameText = rowView5.findViewById(R.id.Nama_RSum);
                summaryRowHolder.ratingText = rowView5.findViewById(R.id.angkaRat_RSum);
                summaryRowHolder.commentText  = rowView5.findViewById(R.id.Urat_RSum);
                // day1 to day11 receive parts 4 to 14 in this order during bind.
                summaryRowHolder.day1 = rowView5.findViewById(R.id.h1_RSum);
                summaryRowHolder.day2 = rowView5.findViewById(R.id.h2_RSum);
                summaryRowHolder.day3 = rowView5.findViewById(R.id.h3_RSum);
                summaryRowHolder.day4 = rowView5.findViewById(R.id.h4_RSum);
                summaryRowHolder.day5 = rowView5.findViewById(R.id.h5_RSum);
                summaryRowHolder.day6 = rowView5.findViewById(R.id.h6_RSum);
                summaryRowHolder.day7 = rowView5.findViewById(R.id.h7_RSum);
                summaryRowHolder.day8 = rowView5.findViewById(R.id.h8_RSum);
                summaryRowHolder.day9 = rowView5.findViewById(R.id.h9_RSum);
                summaryRowHolder.day10 = rowView5.findViewById(R.id.h10_RSum);
                summaryRowHolder.day11 = rowView5.findViewById(R.id.h11_RSum);
                summaryRowHolder.ratingBar = rowView5.findViewById(R.id.Rat_RSum);
                baseHolder = summaryRowHolder;
                break;
        }
        // RecyclerView later passes this holder back to onBindViewHolder as baseHolder, where the
        // matching branch casts it.
        return baseHolder;
    }

}
