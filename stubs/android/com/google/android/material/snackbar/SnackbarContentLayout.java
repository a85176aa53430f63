// Stand-in for Material Snackbar (not served here): the content of a bar, its message and its action.
// The constructor is the one layout inflation calls (layout/design_layout_snackbar_include names this class).
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsavo.cabang.R;

/**
 * A plain LinearLayout that never moves the action below the text, unlike Material.
 */
public class SnackbarContentLayout extends LinearLayout {
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        return findViewById(R.id.snackbar_text);
    }

    public Button getActionView() {
        return findViewById(R.id.snackbar_action);
    }
}
