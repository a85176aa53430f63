/*
 * Reacts to gestures from a GestureDetector, with type choosing the behavior. Codes 0 to 10 serve
 * the list touch listeners: onSingleTapUp returns true for them, so the detector reports a tap for
 * the listener to act on. Code 11, set by the GestureCropImageView constructor, drives that view.
 * A double tap posts a ZoomRunnable from the current scale toward the double-tap scale, and a
 * scroll passes the negated distances to the view's c method. Every other case falls back to the
 * SimpleOnGestureListener defaults.
 */
package app.booking;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.yalantis.ucrop.view.GestureCropImageView;

import crop.ZoomRunnable;

public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener
{
    /**
     * The touch listeners in this package use codes 0, 1, 3, 4, 5, 6, 7 and 8; the crop
     * constructor uses 11.
     */
    public int type;
    public final Object target;
    
    public TouchGestureListener(final int type, final Object target) {
        super();
        this.type = type;
        this.target = target;
    }
    
    public TouchGestureListener(final GestureCropImageView gestureCropImageView) {
        this(11, gestureCropImageView);
    }
    
    @Override
    public final boolean onDoubleTap(final MotionEvent motionEvent) {
        switch (this.type) {
            case 11: {
                final GestureCropImageView gestureCropImageView = (GestureCropImageView) this.target;
                final float doubleTapTargetScale = gestureCropImageView.getDoubleTapTargetScale();
                final float x = motionEvent.getX();
                final float y = motionEvent.getY();
                // Zoom to the double-tap scale, capped at the maximum scale
                final float targetScale = doubleTapTargetScale > gestureCropImageView.getMaxScale() ? gestureCropImageView.getMaxScale() : doubleTapTargetScale;
                final float currentScale = gestureCropImageView.getCurrentScale();
                gestureCropImageView.post(gestureCropImageView.G = new ZoomRunnable(gestureCropImageView, currentScale, targetScale - currentScale, x, y));
                // SimpleOnGestureListener returns false here, so the double tap is not reported as
                // consumed.
                return super.onDoubleTap(motionEvent);
            }
            default: {
                return super.onDoubleTap(motionEvent);
            }
        }
    }
    
    @Override
    public final boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float distanceX, final float distanceY) {
        switch (this.type) {
            case 11: {
                ((GestureCropImageView) this.target).c(-distanceX, -distanceY);
                return true;
            }
            default: {
                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
            }
        }
    }
    
    @Override
    public final boolean onSingleTapUp(final MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            // Returning true makes GestureDetector.onTouchEvent return true on the tap's up event,
            // and the touch listeners check for exactly that.
            case 10: {
                return true;
            }
            default: {
                return super.onSingleTapUp(motionEvent);
            }
        }
    }
}
