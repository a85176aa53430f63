/*
 * Binds a list of booking or item entries to RecyclerView rows, each row showing up to two ranked
 * records (four for view type 2) taken from one entry's text. The entry text is split at '@' into
 * records, and each record is split at '|' into fields that feed the name, rating and photo views.
 * The adapter-wide viewType chooses both the layout in onCreateViewHolder and the branch in
 * onBindViewHolder. firstRank recomputes each row's starting number from the rows above it, and
 * total holds that number while the row is bound. Photo taps go to per-slot listeners that write a
 * combined string back into the tapped entry.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.cabang.R;

import app.booking.BookingEntry;
import app.booking.ItemEntry;

import app.ui.RequestSender;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One adapter instance serves a single layout; the per-row type argument RecyclerView passes in is
 * never consulted, so rows in one adapter cannot mix layouts.
 */
public final class RankAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction. Values 0, 1 and 3 give two-slot rows and 2 gives four-slot rows; any
     * other value falls to the default two-slot branch built from ItemEntry codes.
     */
    public final int viewType;
    /**
     * Raw list read by position. Entries must be BookingEntry for view types 0, 2 and 3 and
     * ItemEntry for the rest, or the casts during binding throw ClassCastException. The click
     * listeners read and write entries of this same list.
     */
    public final ArrayList items;
    /**
     * Rank printed before the next name of the row being bound.
     */
    public int total;

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list are
     * seen by the next count and bind.
     */
    public RankAdapter(ArrayList items, int viewType) {
        super();
        this.viewType = viewType;
        new HashMap();
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Every view type returns the entry count: one row per entry, however many records the
        // entry's text holds.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
        }
        return this.items.size();
    }

    /**
     * Each branch follows the same steps: set the row's first rank, split the entry text into
     * records and fields, fill the first slot, hide the extra slots, show and fill one more slot
     * for each further record up to the layout's limit, and attach the photo listeners. The row
     * must be bound with its current adapter position, because both the rank and the listeners
     * depend on n.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        switch (this.viewType) {
            case 0:
                CrViewHolder cr1 = (CrViewHolder) holder;
                // Numbering is continuous whatever order rows bind in: a row starts one past the
                // records shown in the rows above it, and each extra record in a row adds one more.
                // Example: if row 0 has two records it shows 1 and 2, and row 1 then starts at 3.
                this.total = firstRank(n, 2);
                // Both locals hold the same text; the second one is the fallback used when the
                // text has no '@'.
                String treat = ((BookingEntry) this.items.get(n)).treatment;
                String treatn = ((BookingEntry) this.items.get(n)).treatment;
                // String.split drops trailing empty strings, so "x@" counts as one record while
                // "@x" gives an empty first record. firstRank uses the same split, so the ranks
                // shown and the records counted agree.
                String[] apps1 = treat.split("\\@");
                // With several records the first one is used; with a single record, the whole text
                // is that record.
                treat = apps1.length > 1 ? apps1[0] : treatn;
                // Fields are read by position: field 1 goes to the name, field 2 is the photo file
                // name, and fields 6 and 7 fill the two rating views. A record needs a non-empty
                // field at index 7 or later, because split drops trailing empty fields and
                // indexing past the end throws ArrayIndexOutOfBoundsException.
                String[] _D = treat.split("\\|");

                // The first name is prefixed with the row's first rank and a period, e.g. "3. "
                // when this is the third record overall.
                RankTextHelper.setPrefixed(new StringBuilder().append(this.total).append(". "), _D[1], cr1.name1);
                cr1.rating1.setText(_D[6]);
                cr1.urating1.setText(_D[7]);
                // A photo field equal to "-1", ignoring surrounding spaces, sends no image
                // request; the slot is cleared instead, together with any load still under way.
                if (!_D[2].trim().equals("-1")) {
                    loadCrPhoto(_D[2], cr1.photo1);
                } else {
                    Picasso.with(cr1.photo1.getContext()).load((String) null).into(cr1.photo1);
                }
                // Reset before the check because holders are recycled; a holder that last showed
                // two records would otherwise keep a stale second slot. INVISIBLE still reserves
                // the slot's space, so rows keep one height.
                cr1.layout2.setVisibility(View.INVISIBLE);
                if (apps1.length > 1) {
                    // The second record takes the next number, e.g. a row starting at 3 shows 3
                    // and 4.
                    total ++;
                    cr1.layout2.setVisibility(View.VISIBLE);
                    // Only the second record is read here. Records after it are neither shown nor
                    // counted, since firstRank caps this layout at two per row.
                    String[] _D2 = apps1[1].split("\\|");
                    cr1.name2.setText(total + ". " + _D2[1]);
                    cr1.rating2.setText(_D2[6]);
                    cr1.urating2.setText(_D2[7]);
                    if (!_D2[2].trim().equals("-1")) {
                        loadCrPhoto(_D2[2], cr1.photo2);
                    } else {
                        Picasso.with(cr1.photo2.getContext()).load((String) null).into(cr1.photo2);
                    }
                }
                // Listeners are rebuilt on every bind so they carry the row's current position,
                // and the trailing index picks which record of the entry a tap copies. The second
                // photo gets its listener even when its slot is hidden.
                cr1.photo1.setOnClickListener(new RankSlotPairClickListener(this, n, 0));
                cr1.photo2.setOnClickListener(new RankSlotPairClickListener(this, n, 1));
                break;
            case 1:
                // Same steps as view type 0, but the text comes from an ItemEntry code and photo
                // taps go to MergeClickListener.
                StyViewHolder sty1 = (StyViewHolder) holder;
                this.total = firstRank(n, 2);
                String code1 = ((ItemEntry) this.items.get(n)).code;
                String codee1 = ((ItemEntry) this.items.get(n)).code;
                apps1 = code1.split("\\@");
                code1 = apps1.length > 1 ? apps1[0] : codee1;
                _D = code1.split("\\|");
                RankTextHelper.setPrefixed(new StringBuilder().append(this.total).append(". "), _D[1], sty1.name1);
                sty1.rating1.setText(_D[6]);
                sty1.urating1.setText(_D[7]);
                if (!_D[2].trim().equals("-1")) {
                    loadStyPhoto(_D[2], sty1.photo1);
                } else {
                    Picasso.with(sty1.photo1.getContext()).load((String) null).into(sty1.photo1);
                }
                sty1.layout2.setVisibility(View.INVISIBLE);
                if (apps1.length > 1) {
                    total ++;
                    sty1.layout2.setVisibility(View.VISIBLE);
                    String[] _D2 = apps1[1].split("\\|");
                    sty1.name2.setText(total + ". " + _D2[1]);
                    sty1.rating2.setText(_D2[6]);
                    sty1.urating2.setText(_D2[7]);
                    if (!_D2[2].trim().equals("-1")) {
                        loadStyPhoto(_D2[2], sty1.photo2);
                    } else {
                        Picasso.with(sty1.photo2.getContext()).load((String) null).into(sty1.photo2);
                    }
                }
                sty1.photo1.setOnClickListener(new MergeClickListener(this, n, 0));
                sty1.photo2.setOnClickListener(new MergeClickListener(this, n, 1));
                break;
            case 2:
                // Four-slot layout: ranks are counted with a cap of four records per row, and each
                // slot also fills a work text from field 0.
                CrWorkViewHolder cr2 = (CrWorkViewHolder) holder;
                this.total = firstRank(n, 4);
                treat = ((BookingEntry) this.items.get(n)).treatment;
                treatn = ((BookingEntry) this.items.get(n)).treatment;
                apps1 = treat.split("\\@");
                treat = apps1.length > 1 ? apps1[0] : treatn;
                _D = treat.split("\\|");
                RankTextHelper.setPrefixed(new StringBuilder().append(this.total).append(". "), _D[1], cr2.name1);
                cr2.work1.setText(_D[0]);
                // The work text is set but then removed from the layout with GONE, so it takes no
                // space.
                cr2.work1.setVisibility(View.GONE);
                cr2.rating1.setText(_D[6]);
                cr2.urating1.setText(_D[7]);
                if (!_D[2].trim().equals("-1")) {
                    loadKerjaPhoto(_D[2], cr2.photo1);
                } else {
                    Picasso.with(cr2.photo1.getContext()).load((String) null).into(cr2.photo1);
                }
                // All three extra slots are reset, for the same recycling reason as in the
                // two-slot branches.
                cr2.layout2.setVisibility(View.INVISIBLE);
                cr2.layout3.setVisibility(View.INVISIBLE);
                cr2.layout4.setVisibility(View.INVISIBLE);
                if (apps1.length > 1) {
                    total ++;
                    cr2.layout2.setVisibility(View.VISIBLE);
                    String[] _D2 = apps1[1].split("\\|");
                    cr2.name2.setText(total + ". " + _D2[1]);
                    cr2.work2.setText(_D2[0]);
                    cr2.work2.setVisibility(View.GONE);
                    cr2.rating2.setText(_D2[6]);
                    cr2.urating2.setText(_D2[7]);
                    if (!_D2[2].trim().equals("-1")) {
                        loadKerjaPhoto(_D2[2], cr2.photo2);
                    } else {
                        Picasso.with(cr2.photo2.getContext()).load((String) null).into(cr2.photo2);
                    }
                    // Slots fill in order: a third slot is only considered when a second record
                    // exists, and a fourth only when a third does, so the visible slots are always
                    // a leading run.
                    if (apps1.length > 2) {
                        total ++;
                        cr2.layout3.setVisibility(View.VISIBLE);
                        String[] _D3 = apps1[2].split("\\|");
                        cr2.name3.setText(total + ". " + _D3[1]);
                        cr2.work3.setText(_D3[0]);
                        cr2.work3.setVisibility(View.GONE);
                        cr2.rating3.setText(_D3[6]);
                        cr2.urating3.setText(_D3[7]);
                        if (!_D3[2].trim().equals("-1")) {
                            loadKerjaPhoto(_D3[2], cr2.photo3);
                        } else {
                            Picasso.with(cr2.photo3.getContext()).load((String) null).into(cr2.photo3);
                        }
                        if (apps1.length > 3) {
                            total ++;
                            cr2.layout4.setVisibility(View.VISIBLE);
                            String[] _D4 = apps1[3].split("\\|");
                            cr2.name4.setText(total + ". " + _D4[1]);
                            cr2.work4.setText(_D4[0]);
                            cr2.work4.setVisibility(View.GONE);
                            cr2.rating4.setText(_D4[6]);
                            cr2.urating4.setText(_D4[7]);
                            if (!_D4[2].trim().equals("-1")) {
                                loadKerjaPhoto(_D4[2], cr2.photo4);
                            } else {
                                Picasso.with(cr2.photo4.getContext()).load((String) null).into(cr2.photo4);
                            }
                        }
                    }
                }
                // Each photo gets a listener for its own slot index, 0 to 3, matching the record
                // order used above.
                cr2.photo1.setOnClickListener(new RankSlotClickListener(this, n, 0));
                cr2.photo2.setOnClickListener(new RankSlotClickListener(this, n, 1));
                cr2.photo3.setOnClickListener(new RankSlotClickListener(this, n, 2));
                cr2.photo4.setOnClickListener(new RankSlotClickListener(this, n, 3));
                break;
            case 3:
                // Same steps as view type 0, but photos load through loadTambahCrPhoto and taps go
                // to RankSlotSingleClickListener.
                CrTambahViewHolder cr3 = (CrTambahViewHolder) holder;
                this.total = firstRank(n, 2);
                treat = ((BookingEntry) this.items.get(n)).treatment;
                treatn = ((BookingEntry) this.items.get(n)).treatment;
                apps1 = treat.split("\\@");
                treat = apps1.length > 1 ? apps1[0] : treatn;
                _D = treat.split("\\|");
                RankTextHelper.setPrefixed(new StringBuilder().append(this.total).append(". "), _D[1], cr3.name1);
                cr3.rating1.setText(_D[6]);
                cr3.urating1.setText(_D[7]);
                if (!_D[2].trim().equals("-1")) {
                    loadTambahCrPhoto(_D[2], cr3.photo1);
                } else {
                    Picasso.with(cr3.photo1.getContext()).load((String) null).into(cr3.photo1);
                }
                cr3.layout2.setVisibility(View.INVISIBLE);
                if (apps1.length > 1) {
                    total ++;
                    cr3.layout2.setVisibility(View.VISIBLE);
                    String[] _D2 = apps1[1].split("\\|");
                    cr3.name2.setText(total + ". " + _D2[1]);
                    cr3.rating2.setText(_D2[6]);
                    cr3.urating2.setText(_D2[7]);
                    if (!_D2[2].trim().equals("-1")) {
                        loadTambahCrPhoto(_D2[2], cr3.photo2);
                    } else {
                        Picasso.with(cr3.photo2.getContext()).load((String) null).into(cr3.photo2);
                    }
                }
                cr3.photo1.setOnClickListener(new RankSlotSingleClickListener(this, n, 0));
                cr3.photo2.setOnClickListener(new RankSlotSingleClickListener(this, n, 1));
                break;
            default:
                // Any view type other than 0 to 3 lands here and expects ItemEntry entries; taps
                // go to StyRankClickListener.
                StyTambahViewHolder sty2 = (StyTambahViewHolder) holder;
                this.total = firstRank(n, 2);
                code1 = ((ItemEntry) this.items.get(n)).code;
                codee1=((ItemEntry) this.items.get(n)).code;
                apps1 = code1.split("\\@");
                code1 = apps1.length > 1 ? apps1[0] : codee1;
                _D = code1.split("\\|");
                RankTextHelper.setPrefixed(new StringBuilder().append(this.total).append(". "), _D[1], sty2.name1);
                sty2.rating1.setText(_D[6]);
                sty2.urating1.setText(_D[7]);
                if (!_D[2].trim().equals("-1")) {
                    loadTambahStyPhoto(_D[2], sty2.photo1);
                } else {
                    Picasso.with(sty2.photo1.getContext()).load((String) null).into(sty2.photo1);
                }
                sty2.layout2.setVisibility(View.INVISIBLE);
                if (apps1.length > 1) {
                    total ++;
                    sty2.layout2.setVisibility(View.VISIBLE);
                    String[] _D2 = apps1[1].split("\\|");
                    sty2.name2.setText(total + ". " + _D2[1]);
                    sty2.rating2.setText(_D2[6]);
                    sty2.urating2.setText(_D2[7]);
                    if (!_D2[2].trim().equals("-1")) {
                        loadTambahStyPhoto(_D2[2], sty2.photo2);
                    } else {
                        Picasso.with(sty2.photo2.getContext()).load((String) null).into(sty2.photo2);
                    }
                }
                sty2.photo1.setOnClickListener(new StyRankClickListener(this, n, 0));
                sty2.photo2.setOnClickListener(new StyRankClickListener(this, n, 1));
                break;
        }
    }

    /**
     * Picks the layout from the adapter's viewType rather than the type argument. It wires each
     * slot's views into the holder once, so binding does no view lookups. Each branch must build
     * the holder class that the bind switch casts to for the same viewType.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        CrViewHolder cr4;
        View view;
        switch (this.viewType) {
            case 0:
                // Inflated against the parent without attaching, so the view gets the parent's
                // layout parameters and RecyclerView adds it itself.
                view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rv_urutan_bantuan_cr, recyclerView, false);
                view.getContext();
                cr4 = new CrViewHolder(view);
                cr4.name1 = view.findViewById(R.id.NamaCR_Tbh1);
                cr4.rating1 = view.findViewById(R.id.Rat_Tbh1);
                cr4.urating1 = view.findViewById(R.id.Urating_Tbh1);
                cr4.photo1 = view.findViewById(R.id.imgCR_Tbh1);
                view.findViewById(R.id.LL1_CR);
                cr4.name2 = view.findViewById(R.id.NamaCR_Tbh2);
                cr4.rating2 = view.findViewById(R.id.Rat_Tbh2);
                cr4.urating2 = view.findViewById(R.id.Urating_Tbh2);
                cr4.photo2 = view.findViewById(R.id.imgCR_Tbh2);
                // The second slot's container is kept because binding toggles its visibility.
                cr4.layout2 = view.findViewById(R.id.LL2_CR);
                return cr4;
            case 1:
                view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rv_urutan_bantuan_sty, recyclerView, false);
                view.getContext();
                StyViewHolder sty1 = new StyViewHolder(view);
                sty1.name1 = view.findViewById(R.id.NamaSTY_Tbh1);
                sty1.rating1 = view.findViewById(R.id.RatSTY_Tbh1);
                sty1.urating1 = view.findViewById(R.id.UratingSTY_Tbh1);
                sty1.photo1 = view.findViewById(R.id.imgSTY_Tbh1);
                view.findViewById(R.id.LL1_STY);
                sty1.name2 = view.findViewById(R.id.NamaSTY_Tbh2);
                sty1.rating2 = view.findViewById(R.id.RatSTY_Tbh2);
                sty1.urating2 = view.findViewById(R.id.UratingSTY_Tbh2);
                sty1.photo2 = view.findViewById(R.id.imgSTY_Tbh2);
                sty1.layout2 = view.findViewById(R.id.LL2_STY);
                return sty1;
            case 2:
                // Four-slot layout for view type 2; each slot also has a work text and its own
                // container.
                view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rv_urutan_kerja_cr, recyclerView, false);
                view.getContext();
                CrWorkViewHolder cr2 = new CrWorkViewHolder(view);
                cr2.name1 = view.findViewById(R.id.NamaCR_UK1);
                cr2.work1 = view.findViewById(R.id.txtCR1);
                cr2.rating1 = view.findViewById(R.id.Rat_1);
                cr2.urating1 = view.findViewById(R.id.Urating_1);
                cr2.photo1 = view.findViewById(R.id.imgCR_UK1);
                view.findViewById(R.id.LL1_CR);
                cr2.name2 = view.findViewById(R.id.NamaCR_UK2);
                cr2.work2 = view.findViewById(R.id.txtCR2);
                cr2.rating2 = view.findViewById(R.id.Rat_2);
                cr2.urating2 = view.findViewById(R.id.Urating_2);
                cr2.photo2 = view.findViewById(R.id.imgCR_UK2);
                cr2.layout2 = view.findViewById(R.id.LL2_CR);
                cr2.name3 = view.findViewById(R.id.NamaCR_UK3);
                cr2.work3 = view.findViewById(R.id.txtCR3);
                cr2.rating3 = view.findViewById(R.id.Rat_3);
                cr2.urating3 = view.findViewById(R.id.Urating_3);
                cr2.photo3 = view.findViewById(R.id.imgCR_UK3);
                cr2.layout3 = view.findViewById(R.id.LL3_CR);
                cr2.name4 = view.findViewById(R.id.NamaCR_UK4);
                cr2.work4 = view.findViewById(R.id.txtCR4);
                cr2.rating4 = view.findViewById(R.id.Rat_4);
                cr2.urating4 = view.findViewById(R.id.Urating_4);
                cr2.photo4 = view.findViewById(R.id.imgCR_UK4);
                cr2.layout4 = view.findViewById(R.id.LL4_CR);
                return cr2;
            case 3:
                view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rv_urutan_tambah_cr, recyclerView, false);
                view.getContext();
                CrTambahViewHolder cr3 = new CrTambahViewHolder(view);
                cr3.name1 = view.findViewById(R.id.NamaCR_Tbh1);
                cr3.rating1 = view.findViewById(R.id.Rat_Tbh1);
                cr3.urating1 = view.findViewById(R.id.Urating_Tbh1);
                cr3.photo1 = view.findViewById(R.id.imgCR_Tbh1);
                view.findViewById(R.id.LL1_CR);
                cr3.name2 = view.findViewById(R.id.NamaCR_Tbh2);
                cr3.rating2 = view.findViewById(R.id.Rat_Tbh2);
                cr3.urating2 = view.findViewById(R.id.Urating_Tbh2);
                cr3.photo2 = view.findViewById(R.id.imgCR_Tbh2);
                cr3.layout2 = view.findViewById(R.id.LL2_CR);
                return cr3;
        }
        // Fallback layout for any viewType other than 0 to 3, matching the default bind branch.
        view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rv_urutan_tambah_sty, recyclerView, false);
        view.getContext();
        StyTambahViewHolder sty3 = new StyTambahViewHolder(view);
        sty3.name1 = view.findViewById(R.id.NamaSTY_Tbh1);
        sty3.rating1 = view.findViewById(R.id.RatSTY_Tbh1);
        sty3.urating1 = view.findViewById(R.id.UratingSTY_Tbh1);
        sty3.photo1 = view.findViewById(R.id.imgSTY_Tbh1);
        view.findViewById(R.id.LL1_STY);
        sty3.name2 = view.findViewById(R.id.NamaSTY_Tbh2);
        sty3.rating2 = view.findViewById(R.id.RatSTY_Tbh2);
        sty3.urating2 = view.findViewById(R.id.UratingSTY_Tbh2);
        sty3.photo2 = view.findViewById(R.id.imgSTY_Tbh2);
        sty3.layout2 = view.findViewById(R.id.LL2_STY);
        return sty3;
    }

    /**
     * The rank of row n's first record: one more than the records shown in rows 0 to n-1, at most
     * slots a row.
     */
    private int firstRank(int n, int slots) {
        int rank = 1;
        // Walks every row above n on each bind, so binding row n costs n splits.
        for (int i = 0; i < n; i++) {
            Object item = this.items.get(i);
            // Entries that are not BookingEntry are read as ItemEntry, matching the view types
            // that use codes.
            String records = item instanceof BookingEntry ? ((BookingEntry) item).treatment : ((ItemEntry) item).code;
            // Each row counts its records up to the number of slots it can show. Example with
            // slots 2 and rows holding 3, 1 and 2 records: row 2 starts at 1 + 2 + 1 = 4.
            rank += Math.min(records.split("\\@").length, slots);
        }
        return rank;
    }

    /**
     * Requests the photo from a fixed image path plus the record's file name, appended as is, and
     * passes it through RequestSender.backendUrl. noFade shows the image without Picasso's
     * fade-in. NO_STORE keeps the result out of Picasso's memory cache, so a later bind does not
     * find it there.
     */
    public static void loadCrPhoto(String crName, ImageView iv){
		String file_Photo = crName;
		RequestCreator imgRequest = Picasso.with(iv.getContext()).load(RequestSender.backendUrl("https://photos.example/images/karyawan/" + file_Photo));
		imgRequest.noFade();
		imgRequest.memoryPolicy(MemoryPolicy.NO_STORE);
		imgRequest.into(iv);
	}
		/**
		 * Same request as loadCrPhoto; used for view type 1.
		 */
		public static void loadStyPhoto(String styName, ImageView iv){
		String file_Photo = styName;
		RequestCreator imgRequest = Picasso.with(iv.getContext()).load(RequestSender.backendUrl("https://photos.example/images/karyawan/" + file_Photo));
		imgRequest.noFade();
		imgRequest.memoryPolicy(MemoryPolicy.NO_STORE);
		imgRequest.into(iv);
	}

    /**
     * Same request as loadCrPhoto; used by the four-slot view type 2.
     */
    public static void loadKerjaPhoto(String crName, ImageView iv){
		String file_Photo = crName;
		RequestCreator imgRequest = Picasso.with(iv.getContext()).load(RequestSender.backendUrl("https://photos.example/images/karyawan/" + file_Photo));
		imgRequest.noFade();
		imgRequest.memoryPolicy(MemoryPolicy.NO_STORE);
		imgRequest.into(iv);
	}

	/**
	 * Same request as loadCrPhoto; used for view type 3.
	 */
	public static void loadTambahCrPhoto(String crName, ImageView iv){
		String file_Photo = crName;
		RequestCreator imgRequest = Picasso.with(iv.getContext()).load(RequestSender.backendUrl("https://photos.example/images/karyawan/" + file_Photo));
		imgRequest.noFade();
		imgRequest.memoryPolicy(MemoryPolicy.NO_STORE);
		imgRequest.into(iv);
	}
		/**
		 * Same request as loadCrPhoto; used by the default view type.
		 */
		public static void loadTambahStyPhoto(String styName, ImageView iv){
		String file_Photo = styName;
		RequestCreator imgRequest = Picasso.with(iv.getContext()).load(RequestSender.backendUrl("https://photos.example/images/karyawan/" + file_Photo));
		imgRequest.noFade();
		imgRequest.memoryPolicy(MemoryPolicy.NO_STORE);
		imgRequest.into(iv);
	}
}
