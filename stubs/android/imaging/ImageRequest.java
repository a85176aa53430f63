// Stand-in for the app's image-loader request (not served here): collects the options and loads the
// image into a view with Picasso 2.5.2.
package imaging;

import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ImageRequest {
    /** Policy flag (the one the app passes): do not keep the loaded image in the memory cache. */
    private static final int NO_STORE = 2;

    private final String url;
    private boolean fit;
    private boolean noFade;
    private int flags;

    ImageRequest(String url) {
        this.url = url;
    }

    /** Scales the image to the size of the target view. */
    public void fit() {
        fit = true;
    }

    /** Shows the image without the fade-in. */
    public void noFade() {
        noFade = true;
    }

    /** Memory-cache policy flags (NO_STORE); not a resource id. */
    public void setFlags(int flags) {
        this.flags = flags;
    }

    /** The same memory-cache policy flags as setFlags; the value is not a resource id. */
    public void placeholder(int flags) {
        setFlags(flags);
    }

    /** Starts loading into view; Picasso takes the application context from the view. */
    public void into(ImageView view) {
        RequestCreator creator = Picasso.with(view.getContext()).load(url);
        if (fit) {
            creator.fit();
        }
        if (noFade) {
            creator.noFade();
        }
        if ((flags & NO_STORE) != 0) {
            creator.memoryPolicy(MemoryPolicy.NO_STORE);
        }
        creator.into(view);
    }
}
