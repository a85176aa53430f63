/*
 * Click listener that keeps no state, so every click does nothing.
 */
package app.actions;

import android.view.View;

import androidx.fragment.app.x_2;

/**
 * Click on SecondFragment's button. The fragment is a project-template leftover: no activity hosts
 * it and the app has no navigation graph to move back to FirstFragment, so the click has nothing
 * to do.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * kind and fragment are dropped; no field holds them.
     */
    public ActionClickListener(int kind, x_2 fragment) {
    }

    @Override
    public final void onClick(View view) {
    }
}
