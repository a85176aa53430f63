// Stand-in for androidx SwipeRefreshLayout (not served here): holds one child; pulling down past a
// distance while the child is scrolled to its top starts a refresh and calls the listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import q1.j_2;

public class SwipeRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final float refreshDistance;
    private j_2 listener;
    private boolean refreshing;
    private float startY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = 80 * context.getResources().getDisplayMetrics().density;
    }

    /** Colours of the refresh indicator, which this stand-in does not draw. */
    public void setColorSchemeResources(int... colorResIds) {
    }

    public void setOnRefreshListener(j_2 listener) {
        this.listener = listener;
    }

    /** Shows or hides the refresh state; it does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // A downward drag is taken from the child only when the child cannot scroll up.
                View child = getChildAt(0);
                boolean childAtTop = child == null || !child.canScrollVertically(-1);
                // isEnabled() is not checked here, while in androidx a disabled layout never
                // starts a pull.
                return !refreshing && childAtTop && event.getY() - startY > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // The raw drag distance is compared here, while androidx halves the drag by its
                // drag rate before this check.
                if (!refreshing && event.getY() - startY > refreshDistance) {
                    refreshing = true;
                    if (listener != null) {
                        listener.b();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
