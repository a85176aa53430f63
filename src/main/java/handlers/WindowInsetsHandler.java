/*
 * Copies the system-window insets into the view's padding on every inset dispatch and returns the
 * same insets, so views further down still receive them.
 */
package handlers;

import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps an edge-to-edge screen's content clear of the system bars: the bars' insets become the
 * view's padding each time insets are dispatched, and the insets are passed on unchanged.
 */
public final class WindowInsetsHandler implements View.OnApplyWindowInsetsListener {

    public WindowInsetsHandler(int kind) {
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // setPadding replaces the padding rather than adding to it, so repeated dispatches do not
        // pile up.
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
