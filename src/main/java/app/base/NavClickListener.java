/*
 * Back-button listener that holds only the activity to close.
 */
package app.base;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a screen without other navigation (kind 3 Perawatan, 4 ViewFoto, 5
 * YangSayaRelease): every kind closes the screen it was given.
 */
public final class NavClickListener implements View.OnClickListener {
    public final Activity activity;

    /**
     * kind is dropped, so all kinds behave alike.
     */
    public NavClickListener(int kind, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // finish returns the user to the screen that started this one.
        activity.finish();
    }
}
