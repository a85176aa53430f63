/*
 * Touch listener for a list on the host's screen. onInterceptTouchEvent finds the row under each
 * touch and feeds the event to a GestureDetector. On a recognized gesture it posts a DelayedUiTask
 * that gets this listener and runs a second later.
 */
package app.booking;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Mode 0 posts DelayedUiTask action 0 and any other mode posts action 1. The gesture listener gets
 * 10 only for mode 1 and 9 otherwise.
 */
public final class UrutanTambahTapListener implements RecyclerView.OnItemTouchListener {
  /**
   * Also picks the gesture listener's code at construction.
   */
  public final int mode;
  public final UrutanTambahTask host;
  public final GestureDetector detector;

  public UrutanTambahTapListener(UrutanTambahTask host, int mode) {
    this.mode = mode;
    if (mode != 1) {
      this.host = host;
      // The detector is built from host.screen's application context, so host must already have
      // its screen set when this listener is made.
      this.detector = new GestureDetector(host.screen.getApplicationContext(), new TouchGestureListener(9, this));
      return;
    }
    this.host = host;
    this.detector = new GestureDetector(host.screen.getApplicationContext(), new TouchGestureListener(10, this));
  }

  @Override
  public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    switch (mode) {

      case 0:
        View selectedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // on a recognized tap, handle the selection after a short delay
        if (selectedView != null && detector.onTouchEvent(e)){
          RecyclerView.getChildAdapterPosition(selectedView);
          // The delayed task runs on the current thread's Looper about one second after the tap.
          new Handler().postDelayed(new DelayedUiTask(0, this), 1000L);
        }
        break;

      default:
        View selectedViews = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (selectedViews != null && detector.onTouchEvent(e)) {
          RecyclerView.getChildAdapterPosition(selectedViews);
          // Same one-second delay as mode 0; only the action number differs.
          new Handler().postDelayed(new DelayedUiTask(1, this), 1000L);
        }
        break;
    }
    // Returning false never intercepts, so the list keeps scrolling and rows still get their own
    // touches.
    return false;
  }

  @Override
  public final void onRequestDisallowInterceptTouchEvent() {}

  @Override
  public final void onTouchEvent(MotionEvent ev) {}
}
