// Stand-in for androidx RecyclerView (not served here): a LinearLayout that shows every row its
// adapter makes (no recycling), runs them in the layout manager's direction at their full length,
// scrolls them by dragging when they do not fit, and hands every touch event to its item-touch
// listeners first, as the real one does.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import i1.u0_2;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    private final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final u0_2 recycledViewPool = new u0_2();
    private final int touchSlop;
    private Adapter adapter;
    private OnItemTouchListener interceptingListener;
    private float lastX;
    private float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Takes the direction of the rows from layout. */
    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
    }

    /** Shows the rows of adapter, replacing those shown before. */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null && this.adapter.recyclerView == this) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        // This stub needs a non-null adapter, while androidx takes null to clear the list.
        adapter.recyclerView = this;
        rebuild();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The adapter position of a row view, or -1 when the view is not a row of a list. */
    public static int getChildAdapterPosition(View child) {
        // Static in this stub; every row stays a child, so its index is its adapter position,
        // while androidx reads the position from the row's holder.
        ViewParent parent = child.getParent();
        if (!(parent instanceof RecyclerView)) {
            return -1;
        }
        return ((RecyclerView) parent).indexOfChild(child);
    }

    /** The row under the point (x, y) of this view, or null. */
    public View findChildViewUnder(float x, float y) {
        float contentX = x + getScrollX();
        float contentY = y + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // Child translation is ignored here, while androidx adds translationX and translationY
            // to each child's bounds.
            if (contentX >= child.getLeft() && contentX < child.getRight()
                    && contentY >= child.getTop() && contentY < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** Rows are never recycled, so there is no cache to size. */
    public void setItemViewCacheSize(int size) {
    }

    /** The pool of recycled rows, which stays empty. */
    public u0_2 getRecycledViewPool() {
        return recycledViewPool;
    }

    private void rebuild() {
        removeAllViews();
        holders.clear();
        scrollTo(0, 0);
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            // The view type is always 0 here, while androidx passes getItemViewType(position), so
            // an adapter with several kinds of row gets only one kind.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    private void rebind(int position) {
        if (position >= 0 && position < holders.size()) {
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are measured at their full length along the list, so none is squeezed to fit.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (getOrientation() == HORIZONTAL) {
            super.onMeasure(unspecified, heightMeasureSpec);
            setMeasuredDimension(resolveSize(getMeasuredWidth(), widthMeasureSpec), getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, unspecified);
            setMeasuredDimension(getMeasuredWidth(), resolveSize(getMeasuredHeight(), heightMeasureSpec));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Unlike androidx, the listeners are still asked here after a row has called
        // requestDisallowInterceptTouchEvent(true).
        int action = event.getActionMasked();
        boolean gestureEnds = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (interceptingListener != null) {
            interceptingListener.onTouchEvent(event);
            if (gestureEnds) {
                interceptingListener = null;
            }
            return true;
        }
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                interceptingListener = gestureEnds ? null : listener;
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : touchListeners) {
            // The flag is dropped here, while androidx passes disallowIntercept to each listener's
            // onRequestDisallowInterceptTouchEvent.
            listener.onRequestDisallowInterceptTouchEvent();
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A drag along the list is taken from the rows once it passes the touch slop.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float moved = getOrientation() == HORIZONTAL ? event.getX() - lastX : event.getY() - lastY;
                return Math.abs(moved) > touchSlop && maxScroll() > 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dragging scrolls the rows, but letting go starts no fling, unlike androidx, which keeps
        // scrolling with the release velocity.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (getOrientation() == HORIZONTAL) {
                scrollTo(clampScroll(getScrollX() + (int) (lastX - event.getX())), 0);
            } else {
                scrollTo(0, clampScroll(getScrollY() + (int) (lastY - event.getY())));
            }
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    private int maxScroll() {
        if (getChildCount() == 0) {
            return 0;
        }
        View last = getChildAt(getChildCount() - 1);
        if (getOrientation() == HORIZONTAL) {
            return Math.max(0, last.getRight() + getPaddingRight() - getWidth());
        }
        return Math.max(0, last.getBottom() + getPaddingBottom() - getHeight());
    }

    private int clampScroll(int scroll) {
        return Math.max(0, Math.min(scroll, maxScroll()));
    }

    /** One row: the view the adapter made for it. */
    /** What a RecyclerView hands its touch events to before its rows get them. */
    public interface OnItemTouchListener {
        /** Sees every touch event of the list; true takes the rest of the gesture. */
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        /** A row asked its parents not to intercept touches. */
        void onRequestDisallowInterceptTouchEvent();

        /** The rest of a gesture this listener took. */
        void onTouchEvent(MotionEvent event);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Makes and fills the rows of a list. */
    public abstract static class Adapter {
        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        /** Fills the row at position again at the list's next layout, after the caller returns. */
        public final void notifyItemChanged(int position) {
            RecyclerView list = recyclerView;
            if (list != null) {
                list.post(() -> list.rebind(position));
            }
        }
    }
}
