// Compile-level stand-in for androidx CoordinatorLayout (not served here): no layout of the app uses it; it is only
// looked for by app.booking.UpdateSnackbarListener once an update has downloaded.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout in this stub; it runs no child Behaviors, unlike androidx.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
