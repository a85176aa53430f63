// Stand-in for Material Snackbar (not served here): the action click, which runs the listener and dismisses the snackbar.
package c5;

import android.view.View;

public final class m_2 implements View.OnClickListener {
    public final n_2 snackbar;
    public final View.OnClickListener listener;

    public m_2(n_2 snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        // 1 = dismissed by its action
        snackbar.t.dismiss(1);
    }
}
