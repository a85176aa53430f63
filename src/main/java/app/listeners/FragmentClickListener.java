/*
 * Click listener that keeps no state, so each click on the button passes without effect.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.x_2;

/**
 * Click on FirstFragment's button. The fragment is a project-template leftover: no activity hosts
 * it and the app has no navigation graph to move to SecondFragment, so the click has nothing to do.
 */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * No field keeps kind or fragment.
     */
    public FragmentClickListener(int kind, x_2 fragment) {
    }

    @Override
    public final void onClick(View view) {
    }
}
