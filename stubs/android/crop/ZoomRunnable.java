// Compile-level stand-in for uCrop's zoom runnable (not served here), reached only from merged library code (TouchGestureListener type 11).
package crop;

import com.yalantis.ucrop.view.GestureCropImageView;

public class ZoomRunnable implements Runnable {
    public ZoomRunnable(GestureCropImageView view, float oldScale, float deltaScale, float centerX, float centerY) {
    }

    @Override
    public void run() {
    }
}
