// Compile-level stand-in for AppCompat's ActionMenuItem (not served here), reached only from merged library code (ClickAction kind 1).
package androidx.appcompat.view.menu;

import android.content.Context;

public class ActionMenuItem {
    /**
     * Both arguments are ignored, while AppCompat's item keeps its title.
     */
    public ActionMenuItem(Context context, CharSequence title) {
    }
}
