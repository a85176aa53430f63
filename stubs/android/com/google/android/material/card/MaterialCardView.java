// Stand-in for Material's MaterialCardView (not served here): a plain FrameLayout so layouts can inflate it.
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout that draws no card shape or stroke, unlike Material.
 */
public class MaterialCardView extends FrameLayout {

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
