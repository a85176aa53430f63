/*
 * Routes a row click to one of four actions chosen by mode, and each mode casts the owner to a
 * different type. Mode 0 reads a booking row's pipe-delimited treatment string and may open a
 * PARKIR/SELESAI dialog handled by ParkirChoiceListener. Mode 1 bounds a month built from the row
 * index and hands it to the picker. Mode 2 and the default build a pipe-joined KARY_DATA string
 * from parallel arrays on the host activity, then open ViewFoto with it and the user id.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.p_2;
import com.google.android.material.datepicker.y_2;
import com.elsavo.cabang.MainActivity;
import com.elsavo.cabang.ViewFoto;
import app.booking.BookingEntry;
import app.booking.CaptionCarouselAdapter;
import app.holders.HasilFotoHolder;

public final class RowClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final int position;

    public RowClickListener(int rowIndex, int mode, Object container) {
        this.mode = mode;
        this.owner = container;
        this.position = rowIndex;
    }

    // mode selects which kind of owner the click belongs to
    @Override
    public final void onClick(View view) {
        int rowIndex = this.position;
        Object container = this.owner;
        switch (this.mode) {
            case 0:
                // The treatment string must have at least eight '|' fields, and field 2 must be an
                // integer or parseInt throws. For example, "a|b|2|PROSES|e|f|g|PRINT" opens the
                // dialog. A field 2 of "1", or a field 3 of "SELESAI", returns silently.
                String[] splits = ((BookingEntry) ((DetailJasaAdapter) container).items.get(rowIndex)).treatment.split("\\|");
                if (Integer.parseInt(splits[2]) > 1) {
                    if (!splits[3].equals("SELESAI") && splits[7].equals("PRINT")) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(((DetailJasaAdapter) container).context);
                        alert.setTitle("Silahkan pilih yang akan dilakukan :");
                        // This listener is passed as the target so the choice handler can reach
                        // the owner and row index, and splits become its labels.
                        alert.setItems(new String[]{"PARKIR", "SELESAI"}, new ParkirChoiceListener(this, splits, 0));
                        alert.show();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // clamp the picked month into the allowed range
                y_2 adapter = (y_2) container;
                // Below the constraints' n bound the month becomes that bound, and above the o
                // bound it becomes that one. Each comparison uses the value's own n field.
                p_2 month = p_2.a(rowIndex, ((y_2) container).c.k0_3.o);
                k_2 picker = adapter.c;
                c_2 constraints = picker.j0;
                p_2 minMonth = constraints.n;
                if (month.n.compareTo(minMonth.n) < 0) {
                    month = minMonth;
                } else {
                    p_2 maxMonth = constraints.o;
                    if (month.n.compareTo(maxMonth.n) > 0) {
                        month = maxMonth;
                    }
                }
                picker.M(month);
                adapter.c.N(1);
                return;
            case 2:
                // Each slideTitles entry is '^'-split and needs at least five tokens, which are
                // reordered 3,4,2,0,1. The subtitle, label and url for the same index follow, so
                // the row index must be valid for all four parallel arrays.
                String[] tokens = ((CaptionCarouselAdapter) container).activity.slideTitles[rowIndex].split("\\^");
                String karyData = RankTextHelper.concat(new StringBuilder(tokens[3] + "|" + tokens[4] + "|" + tokens[2] + "|" + tokens[0] + "|" + tokens[1] + "|" + ((CaptionCarouselAdapter) container).activity.slideSubtitles[rowIndex] + "|" + ((CaptionCarouselAdapter) container).activity.slideLabels[rowIndex] + "|"), ((CaptionCarouselAdapter) container).activity.slideUrls[rowIndex], "|SALES|-1");
                Intent newActivity = new Intent(((CaptionCarouselAdapter) container).activity, ViewFoto.class);
                newActivity.putExtra("ANDROID_USER_ID", ((CaptionCarouselAdapter) container).activity.userId);
                newActivity.putExtra("KARY_DATA", karyData);
                ((CaptionCarouselAdapter) container).activity.startActivity(newActivity);
                return;
            default:
                // Each resultRanges entry must contain a '~'. Its first part goes third, and its
                // second part ends the string after HASIL; for example, "A~B" gives
                // "-1|id|A|...|HASIL|B".
                String[] resultTokens = ((MainActivity) ((HasilFotoHolder) container).host).resultRanges[rowIndex].split("\\~");
                String karyData2 = "-1|" + ((MainActivity) ((HasilFotoHolder) container).host).resultIds[rowIndex] + "|" + resultTokens[0] + "|" + ((MainActivity) ((HasilFotoHolder) container).host).resultNames[rowIndex] + "|" + ((MainActivity) ((HasilFotoHolder) container).host).resultServices[rowIndex] + "|" + ((MainActivity) ((HasilFotoHolder) container).host).resultRatingTexts[rowIndex] + "|" + ((MainActivity) ((HasilFotoHolder) container).host).resultNotes[rowIndex] + "|" + ((MainActivity) ((HasilFotoHolder) container).host).resultUrls[rowIndex] + "|HASIL|" + resultTokens[1];
                Intent newActivity2 = new Intent(((MainActivity) ((HasilFotoHolder) container).host), ViewFoto.class);
                newActivity2.putExtra("ANDROID_USER_ID", ((MainActivity) ((HasilFotoHolder) container).host).userId);
                newActivity2.putExtra("KARY_DATA", karyData2);
                ((MainActivity) ((HasilFotoHolder) container).host).startActivity(newActivity2);
        }
    }
}
