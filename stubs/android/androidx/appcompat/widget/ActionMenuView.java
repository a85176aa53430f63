// Compile-level stand-in for AppCompat ActionMenuView (not served here), reached only from merged library code (DispatchRunnable case 3).
package androidx.appcompat.widget;

public class ActionMenuView {
    /** The menu presenter. */
    public j.m_2 G;
}
