package app.bindings;

import android.widget.Button;

import androidx.core.widget.NestedScrollView;

/**
 * View binding of the two template fragments: the NestedScrollView root of the inflated layout and
 * its button. kind is 0 for FirstFragment (fragment_first) and 1 for SecondFragment
 * (fragment_second).
 */
public final class FragmentFirstBinding {
    public final int kind;
    public final NestedScrollView root;
    public final Button button;

    public FragmentFirstBinding(NestedScrollView root, Button button, int kind) {
        this.kind = kind;
        this.root = root;
        this.button = button;
    }
}
