// Compile-level stand-in for an AppCompat widget (not served here), reached only from merged library code (DispatchRunnable case 2).
package app.ui;

import android.content.Context;
import android.view.View;

public class r1_2 extends View {
    public Object y;

    public r1_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
