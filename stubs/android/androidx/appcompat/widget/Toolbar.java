// Compile-level stand-in for AppCompat Toolbar (not served here), reached only from merged library code (DispatchRunnable case 3).
package androidx.appcompat.widget;

public class Toolbar {
    /** The menu view. */
    public ActionMenuView n;
}
