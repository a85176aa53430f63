// Compile-level stand-in for AppCompat's navigation menu item (not served here), reached only from merged library code (ClickAction kind 1).
package app.menu;

import android.content.Context;

public class NavigationMenuItem {
    public NavigationMenuItem(Context context, CharSequence title) {
    }
}
