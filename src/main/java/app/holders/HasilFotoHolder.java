/*
 * host is fixed when the object is built and decides which methods may be called. c needs a
 * MainActivity host and b needs a thread with a Looper. The print callbacks read activity, which
 * the print screen must assign before printing.
 */
package app.holders;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.RowClickListener;

import com.elsavo.cabang.MainActivity;
import com.elsavo.cabang.PrintBT;
import com.elsavo.cabang.R;

import app.ui.RequestSender;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import printing.PrintCallback;

/**
 * One class in three roles, chosen by how it is built and used. With a MainActivity host it builds
 * the pages of the results carousel (c), the twin of CaptionCarouselAdapter for the sales
 * carousel. With a DetailJasa host it is the pull-to-refresh listener (b). Built with no host and
 * given activity, it is PrintBT's print-done callback.
 */
public final class HasilFotoHolder implements v6.i_2, q1.j_2, PrintCallback {
    /**
     * Null in the print-callback role; c casts it without checking.
     */
    public final Object host;
    /**
     * Not final, so it can be set after construction; onSuccess and onError throw
     * NullPointerException while it is null.
     */
    public PrintBT activity;

    public HasilFotoHolder() {
        this.host = null;
    }

    public HasilFotoHolder(Object host) {
        this.host = host;
    }

    @Override
    public final void b() {
        // Handler() binds to the calling thread's Looper, so b must run on a thread that has one.
        // The DetailJasa reload fires after 2000 ms, the same wait as the main screen's refresh.
        new Handler().postDelayed(new androidx.activity.DispatchRunnable(22, this), 2000L);
    }

    /**
     * Builds the results page at pos from MainActivity's parallel result arrays, which must all
     * have an entry at pos. A tap on the photo opens the result in ViewFoto.
     */
    @Override
    public final View c(int pos) {
        MainActivity mainActivity = (MainActivity) this.host;
        // With a null parent, layout params on the layout root are not applied at inflation.
        View page = mainActivity.getLayoutInflater().inflate(R.layout.hasil_carousel, null);
        TextView nameView = page.findViewById(R.id.nama_Hasil);
        TextView serviceView = page.findViewById(R.id.jasa_Hasil);
        TextView dateView = page.findViewById(R.id.tgl_Hasil);
        TextView ratingView = page.findViewById(R.id.angkaRat_Hasil);
        RatingBar ratingBar = page.findViewById(R.id.rating_Hasil);
        ImageView photoView = page.findViewById(R.id.img_Hasil);

        // The result lists fill resultIds with the employee's name, as ViewFoto shows it.
        nameView.setText(mainActivity.resultIds[pos]);
        serviceView.setText(mainActivity.resultServices[pos]);
        // Ranges are "date~time"; both are shown, separated by a space.
        dateView.setText(mainActivity.resultRanges[pos].replace("~", " "));
        ratingView.setText(mainActivity.resultRatingTexts[pos]);
        // The number text and the bar come from separate arrays, so neither is derived from the
        // other.
        ratingBar.setRating(mainActivity.resultRatings[pos]);
        // fit waits until the photo view has a size and scales the image to it; NO_STORE leaves
        // the image out of Picasso's memory cache.
        RequestCreator request = Picasso.with(photoView.getContext()).load(RequestSender.backendUrl(mainActivity.resultUrls[pos]));
        request.fit();
        request.memoryPolicy(MemoryPolicy.NO_STORE);
        request.into(photoView);

        // Any RowClickListener mode from 3 up reads this holder's host as a MainActivity.
        photoView.setOnClickListener(new RowClickListener(pos, 3, this));
        // c does not attach the page; it is returned without a parent.
        return page;
    }

    /**
     * The receipt went to the printer, so the print screen closes.
     */
    @Override
    public final void onSuccess() {
        activity.finish();
    }

    /**
     * The print failed; the screen stays open and says so briefly.
     */
    @Override
    public final void onError(int code) {
        // code is not shown; every failure gets the same message.
        Toast.makeText(activity, "Print tidak berhasil, silahkan coba lagi.", Toast.LENGTH_SHORT).show();
    }
}
