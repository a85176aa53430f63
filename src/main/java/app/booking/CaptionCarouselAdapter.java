/*
 * Builds the pages of a carousel from MainActivity's data. c(pos) inflates a caption layout and
 * fills it from the activity's parallel arrays at index pos, then loads the photo from a backend
 * URL. b() posts a runnable, built from the code 23 and this adapter, to run two seconds later on
 * a new Handler bound to the calling thread's looper.
 */
package app.booking;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapters.RowClickListener;
import app.ui.RequestSender;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.elsavo.cabang.MainActivity;
import com.elsavo.cabang.R;

public final class CaptionCarouselAdapter implements v6.i_2, q1.j_2{

  public final MainActivity activity;

  public CaptionCarouselAdapter(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void b() {
    new Handler().postDelayed(new androidx.activity.DispatchRunnable(23, this), 2000L);
  }

  @Override
  public final View c(int pos) {
    final MainActivity menuact = this.activity;
    // The null root returns a view that is not attached to any parent, so the caller decides where
    // it goes.
    View carousel              = menuact.getLayoutInflater().inflate(R.layout.caption_carousel, null);
    TextView Nama              = carousel.findViewById(R.id.namaKaryawan);
    TextView Cabang            = carousel.findViewById(R.id.namaCabang);
    TextView Rates_T           = carousel.findViewById(R.id.angkaRat_TSK);
    TextView Titles_R          = carousel.findViewById(R.id.Urating_TSK);
    ImageView photoView        = carousel.findViewById(R.id.img_TSK);

    // nameList, slideTitles, slideSubtitles, slideLabels and slideUrls must each hold at least
    // pos+1 entries, or these reads throw ArrayIndexOutOfBoundsException.
    Nama.setText(menuact.nameList[pos]);
    // The caret is escaped because split takes a regex; "Branch A^extra" shows "Branch A", and a
    // title with no caret shows whole.
    Cabang.setText(menuact.slideTitles[pos].split("\\^")[0]);
    Rates_T.setText(menuact.slideSubtitles[pos]);
    Titles_R.setText(menuact.slideLabels[pos]);
    RequestCreator request = Picasso.with(photoView.getContext()).load(RequestSender.backendUrl(menuact.slideUrls[pos]));
    request.fit();
    // NO_STORE keeps the decoded image out of Picasso's memory cache, so each page build fetches
    // the photo again.
    request.memoryPolicy(MemoryPolicy.NO_STORE);
    request.into(photoView);

    photoView.setOnClickListener(
      new RowClickListener(pos,
                           2,
                           this));

    return carousel;
  }
}
