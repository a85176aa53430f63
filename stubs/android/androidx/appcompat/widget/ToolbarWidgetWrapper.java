// Compile-level stand-in for AppCompat's ToolbarWidgetWrapper (not served here), reached only from merged library code (ClickAction kind 1).
package androidx.appcompat.widget;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItem;

public class ToolbarWidgetWrapper {
    public View toolbar;
    public CharSequence title;
    public Callback windowCallback;
    public boolean menuPrepared;

    /** Told when a menu item is picked. */
    public interface Callback {
        boolean onMenuItemSelected(int featureId, ActionMenuItem item);
    }
}
