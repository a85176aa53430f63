/*
 * Static helpers that keep no state; each call works only on the builder and view it is given.
 */
package app.adapters;

import android.widget.TextView;

/**
 * String helpers shared by the adapters and screens. Both string operations finish a builder the
 * caller has already started with a prefix, so "1. " plus "Ana" shows "1. Ana".
 */
public final class RankTextHelper {

    /**
     * Appends text to prefix and shows the whole builder in view. The builder is changed, so a
     * caller reusing it keeps the appended text.
     */
    public static void setPrefixed(StringBuilder prefix, String text, TextView view) {
        prefix.append(text);
        // toString takes a snapshot of the builder, so appending to it later does not change the
        // text already shown.
        view.setText(prefix.toString());
    }

    /**
     * Appends first and then second to prefix and returns the result; "a|" with "b" and "|c"
     * gives "a|b|c".
     */
    public static String concat(StringBuilder prefix, String first, String second) {
        prefix.append(first);
        prefix.append(second);
        // The returned String is a separate copy. The builder keeps both appended parts, so
        // calling again on the same builder adds to the earlier result.
        return prefix.toString();
    }

    /**
     * Reached only from library code (the FirebaseAuth branch of
     * androidx.activity.DispatchRunnable), which throws right after the call; there is nothing to
     * notify, so it does nothing.
     */
    public static void notifyListener(Object listener) {
    }
}
