// Stand-in for androidx ViewCompat (not served here): the platform View calls it wraps.
package insets;

import android.view.View;

public final class ViewInsets {

    private ViewInsets() {
    }

    /** setOnApplyWindowInsetsListener. */
    public static void setListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
