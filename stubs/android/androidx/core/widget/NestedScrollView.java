// Stand-in for androidx NestedScrollView (not served here): a plain ScrollView so layouts can inflate it.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A plain ScrollView in this stub, with no nested-scroll dispatch, unlike androidx.
 */
public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
