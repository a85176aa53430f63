// Compile-level stand-in for AppCompat's animated drawable container (not served here), reached only from merged library code (DispatchRunnable case 1).
package g;

import android.graphics.drawable.Drawable;

public abstract class b_2 extends Drawable {
    public void a(boolean animate) {
    }
}
