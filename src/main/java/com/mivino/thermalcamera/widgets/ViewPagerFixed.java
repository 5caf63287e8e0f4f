/*
 * Pager used by the photo viewer; it only passes its construction arguments to SwipePager and adds
 * no behaviour.
 */
package com.mivino.thermalcamera.widgets;

import android.content.Context;
import android.util.AttributeSet;

import app.pager.SwipePager;

/**
 * The photo viewer's pager.
 */
public final class ViewPagerFixed extends SwipePager {

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
