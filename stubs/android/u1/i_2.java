// Stand-in for the ViewPager inside CarouselView (not served here): shows the page its carousel's
// listener makes for the current item; page changes are not animated.
package u1;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.synnapps.carouselview.CarouselView;

public class i_2 extends FrameLayout {
    /** Cleared before each timed page change. */
    public boolean H;
    private final CarouselView carousel;
    private int currentItem;

    public i_2(Context context, CarouselView carousel) {
        super(context);
        this.carousel = carousel;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * setCurrentItemInternal: shows page item. The same item is shown again only when always is
     * set; smoothScroll and velocity do not apply, as there is no animation.
     */
    public void y(int item, int velocity, boolean smoothScroll, boolean always) {
        if (item == currentItem && !always && getChildCount() > 0) {
            return;
        }
        currentItem = item;
        t();
    }

    /** There is no scrolling (page changes are not animated), so the state is not kept. */
    public void setScrollState(int state) {
    }

    /** populate: replaces the shown page with the listener's page for the current item. */
    public void t() {
        removeAllViews();
        v6.i_2 listener = carousel.getViewListener();
        if (listener != null && currentItem < carousel.getPageCount()) {
            addView(listener.c(currentItem), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
