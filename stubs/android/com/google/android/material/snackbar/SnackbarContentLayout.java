// Stand-in for Material Snackbar (not served here): the snackbar content, a message TextView and an action Button
// (inflated from layout/mtrl_layout_snackbar_include or design_layout_snackbar_include).
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {

    public SnackbarContentLayout(Context context) {
        super(context);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child instanceof TextView && !(child instanceof Button)) {
                return (TextView) child;
            }
        }
        return null;
    }

    public Button getActionView() {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child instanceof Button) {
                return (Button) child;
            }
        }
        return null;
    }
}
