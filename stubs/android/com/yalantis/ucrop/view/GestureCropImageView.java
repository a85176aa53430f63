// Compile-level stand-in for uCrop GestureCropImageView (not served here), reached only from merged library code (TouchGestureListener type 11).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {
    public Runnable G;

    public GestureCropImageView(Context context) {
        super(context);
    }

    /**
     * Fixed at 1f, as are the two below, while uCrop derives these scales from the image.
     */
    public float getDoubleTapTargetScale() {
        return 1f;
    }

    public float getMaxScale() {
        return 1f;
    }

    public float getCurrentScale() {
        return 1f;
    }

    public void c(float deltaX, float deltaY) {
    }
}
