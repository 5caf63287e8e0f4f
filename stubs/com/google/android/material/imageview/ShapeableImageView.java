// Stand-in for Material Components' ShapeableImageView: a plain ImageView without shape styling.
package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ShapeableImageView extends ImageView {

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
