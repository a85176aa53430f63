// Compile-level stand-in for Material Snackbar (not served here), reached only from app.booking.UpdateSnackbarListener
// once an update has downloaded (install status 11), which the app-store stand-in never reports.
package c5;

import android.view.View;

public final class m_2 implements View.OnClickListener {
    public m_2(n_2 snackbar, View.OnClickListener listener) {
    }

    @Override
    public void onClick(View view) {
    }
}
