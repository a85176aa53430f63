// Compile-level stand-in for Material Snackbar (not served here), reached only from app.booking.UpdateSnackbarListener
// once an update has downloaded (install status 11), which the app-store stand-in never reports.
// The constructor is the one layout inflation calls (layout/*_snackbar_include names this class).
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        return null;
    }

    public Button getActionView() {
        return null;
    }
}
