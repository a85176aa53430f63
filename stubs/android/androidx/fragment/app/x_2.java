// Compile-level stand-in for androidx Fragment (not served here): no screen of the app hosts a
// fragment, so nothing calls these lifecycle methods.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class x_2 {
    /** Set by a subclass when its lifecycle call ran. */
    public boolean Q;

    /** onCreateView. */
    public View v(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onViewCreated. */
    public void F(View view) {
    }

    /** onDestroyView. */
    public void x() {
    }
}
