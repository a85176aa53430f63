// Stand-in for com.synnapps CarouselView (not served here): shows the page its listener makes for
// the current position and moves on one page every slide interval, by a Handler on the main looper
// that runs the timed page change (app.booking.DelayedUiTask's default case, the library code the
// app's build merged there).
package com.synnapps.carouselview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.booking.DelayedUiTask;

import v6.c_2;
import v6.i_2;

/**
 * No page indicator is drawn, unlike the library's carousel.
 */
public class CarouselView extends FrameLayout {
    /** The pager showing the current page. */
    public final u1.i_2 t;
    /** Whether going from the last page back to the first is animated. */
    public boolean A;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final c_2 slideTask = new c_2(this);
    private final Runnable slideTimer = new Runnable() {
        @Override
        public void run() {
            if (pageCount > 0) {
                new DelayedUiTask(2, slideTask).run();
            }
            handler.postDelayed(this, slideInterval);
        }
    };
    private i_2 viewListener;
    private int pageCount;
    private int slideInterval;
    /** Whether the slide timer is posted. */
    private boolean timerPosted;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        t = new u1.i_2(context, this);
        addView(t, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewListener(i_2 viewListener) {
        this.viewListener = viewListener;
    }

    public i_2 getViewListener() {
        return viewListener;
    }

    /** Sets the number of pages and shows the first one. */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        t.y(0, 0, false, true);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Moves on one page every slideInterval milliseconds, counted from now. */
    public void setSlideInterval(int slideInterval) {
        this.slideInterval = slideInterval;
        startTimer();
    }

    private void startTimer() {
        handler.removeCallbacks(slideTimer);
        timerPosted = slideInterval > 0;
        if (timerPosted) {
            handler.postDelayed(slideTimer, slideInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!timerPosted) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(slideTimer);
        timerPosted = false;
        super.onDetachedFromWindow();
    }
}
