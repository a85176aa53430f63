// Compile-level stand-in for AppCompat's toolbar menu holder (not served here), reached only from merged library code (ClickAction kind 1).
package app.ui;

import android.view.View;

import app.menu.NavigationMenuItem;

public class PopupMenuHolder {
    public View anchor;
    public CharSequence menu;
    public Callback callback;
    public boolean visible;

    /** Told when a menu item is picked. */
    public interface Callback {
        boolean onMenuItemSelected(int featureId, NavigationMenuItem item);
    }
}
