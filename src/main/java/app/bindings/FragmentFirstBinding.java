/*
 * Binding that keeps only the fragment's button; nothing else of the inflated view can be reached
 * through it.
 */
package app.bindings;

import android.widget.Button;

import androidx.core.widget.NestedScrollView;

/**
 * View binding of the two template fragments (kind 0 fragment_first, 1 fragment_second): the
 * button of the inflated NestedScrollView root.
 */
public final class FragmentFirstBinding {
    public final Button button;

    /**
     * root and kind are dropped.
     */
    public FragmentFirstBinding(NestedScrollView root, Button button, int kind) {
        this.button = button;
    }
}
