// Stand-in for CarouselView's ViewListener (not served here): makes the page view of a position.
package v6;

import android.view.View;

public interface i_2 {

    /** setViewForPosition: the page shown at position. */
    View c(int position);
}
