/*
 * Watches touches on the service list without consuming them, because onInterceptTouchEvent always
 * returns false. A GestureDetector built with a TouchGestureListener in mode 2 decides whether an
 * event counts. When it counts over a child row, a DispatchRunnable built with 25 and this
 * listener runs one second later. codes holds the first row's "@"-split fields for that later
 * work.
 */
package app.booking;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.DispatchRunnable;
import androidx.recyclerview.widget.RecyclerView;


public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public final String[] codes;
    public final GestureDetector gestureDetector;
    public final PerawatanTask owner;

    public RecyclerTouchListener(PerawatanTask owner, String[] codes) {
        this.owner = owner;
        this.codes = codes;
        this.gestureDetector = new GestureDetector(owner.activity.getApplicationContext(), new TouchGestureListener(2, this));
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent() {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child;
        child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child != null && gestureDetector.onTouchEvent(event)) {
            RecyclerView.getChildAdapterPosition(child);
            // The Handler is bound to the looper of the thread handling the touch, which is the UI
            // thread here.
            new Handler().postDelayed(new DispatchRunnable(25, this), 1000);
        }
        return false;
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
    }
}
