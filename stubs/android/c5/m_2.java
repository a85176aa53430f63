// Stand-in for Material Snackbar (not served here): the click of a bar's action, which runs the app's listener and
// takes the bar away.
package c5;

import android.view.View;

public final class m_2 implements View.OnClickListener {
    private final n_2 snackbar;
    private final View.OnClickListener listener;

    public m_2(n_2 snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        p_2 manager = p_2.b();
        synchronized (manager.a) {
            if (manager.c(snackbar.t)) {
                // Event 1 removes the bar at once, while Material animates it out first.
                manager.a(manager.c, 1);
            }
        }
    }
}
