// Stand-in for Material Snackbar (not served here): the snackbar. Its view i holds the content layout and is added to
// the parent while the snackbar manager shows it.
package c5;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class n_2 {
    /** Styled attributes read before inflating: [0] button style, [1] text style; both set picks the mtrl layout. */
    public static final int[] C = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};

    public final ViewGroup parent;
    /** The snackbar view; child 0 is the content layout. */
    public final ViewGroup i;
    /** Duration in ms, or -2 (until dismissed). */
    public int k;
    /** Whether an action is shown. */
    public boolean B;
    public final AccessibilityManager A;
    public final h_2 t;

    public n_2(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentCallback) {
        this.parent = parent;
        this.i = new FrameLayout(context);
        this.i.addView(content);
        this.A = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.t = new h_2() {
            @Override
            public void show() {
                if (i.getParent() == null) {
                    n_2.this.parent.addView(i);
                }
            }

            @Override
            public void dismiss(int event) {
                n_2.this.parent.removeView(i);
                p_2.b().e(this);
            }
        };
    }
}
