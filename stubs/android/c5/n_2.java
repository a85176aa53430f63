// Stand-in for Material Snackbar (not served here): one bar, whose view i holds the content and goes to the bottom
// of its parent while the manager shows it.
package c5;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.elsavo.cabang.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class n_2 implements h_2 {
    /** The theme attributes of the Material content layout (bar button and text styles). */
    public static int[] C = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public ViewGroup i;
    /** Duration: -2 indefinite, -1 short, 0 long, or milliseconds. */
    public int k;
    /** Whether the bar has an action. */
    public boolean B;
    public AccessibilityManager A;
    /** The manager's hold on this bar. */
    public h_2 t = this;
    private final ViewGroup parent;

    public n_2(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentCallback) {
        // contentCallback is ignored, while Material animates the content through it.
        this.parent = parent;
        this.i = new FrameLayout(context);
        this.i.addView(content);
        this.A = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public void a() {
        // Added at once with no slide-in, while Material animates the bar in.
        parent.addView(i, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void b(int event) {
        parent.removeView(i);
        p_2.b().e(this);
    }
}
