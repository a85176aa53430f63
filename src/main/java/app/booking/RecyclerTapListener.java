/*
 * Watches touches on BantuanTask's two lists. Touches feed a GestureDetector whose
 * TouchGestureListener reports single taps as handled. When a tap lands on a row, the listener
 * posts a DispatchRunnable to run one second later. Type 0 serves the bonus list and type 1 the
 * add list. Each type uses its own gesture code (6 or 7) and its own runnable code (27 or 28).
 * onInterceptTouchEvent always returns false, so the rows still receive every event.
 */
package app.booking;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.DispatchRunnable;
import androidx.recyclerview.widget.RecyclerView;


public final class RecyclerTapListener implements RecyclerView.OnItemTouchListener
{
    public final int type;
    public final BantuanTask task;
    public final GestureDetector gestureDetector;
    
    public RecyclerTapListener(final BantuanTask task, final int type) {
        super();
        this.type = type;
        // Every type other than 1 gets gesture code 6.
        if (type != 1) {
            this.task = task;
            this.gestureDetector = new GestureDetector(task.activity.getApplicationContext(), new TouchGestureListener(6, this));
            return;
        }
        this.task = task;
        this.gestureDetector = new GestureDetector(task.activity.getApplicationContext(), new TouchGestureListener(7, this));
    }
    
    @Override
    public final boolean onInterceptTouchEvent(final RecyclerView recyclerView, final MotionEvent motionEvent) {
        switch (this.type) {
            case 0: {
                // findChildViewUnder returns null when the touch falls between or beyond rows. In
                // that case the && skips the detector, so it only sees events that start on a row.
                final View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                    RecyclerView.getChildAdapterPosition(child);
                    // The Handler binds to the looper of the current thread, here the main thread
                    // that delivers touch events, so the runnable runs there after about 1000 ms.
                    new Handler().postDelayed(new DispatchRunnable(27, this), 1000L);
                }
                // Returning false lets RecyclerView keep scrolling and delivering the event to its
                // children.
                return false;
            }
            default: {
                final View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                    RecyclerView.getChildAdapterPosition(child);
                    new Handler().postDelayed(new DispatchRunnable(28, this), 1000L);
                }
                return false;
            }
        }
    }
    
    @Override
    public final void onRequestDisallowInterceptTouchEvent() {
    }
    
    @Override
    public final void onTouchEvent(final MotionEvent motionEvent) {
    }
}
