// Stand-in for androidx RecyclerView.OnItemTouchListener (not served here): what a RecyclerView hands
// its touch events to before its rows get them.
package touch;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchListener {

    /** Sees every touch event of the list; true takes the rest of the gesture. */
    boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

    /** A row asked its parents not to intercept touches. */
    void onRequestDisallowInterceptTouchEvent();

    /** The rest of a gesture this listener took. */
    void onTouchEvent(MotionEvent event);
}
