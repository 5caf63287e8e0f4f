// Stand-in for the material side sheet behaviour: state, viewRef the sheet view, parentWidth,
// sheetDelegate, draggable, coplanarSiblingViewRef, callbacks, hideFriction; setStateInternal()
// sets the state, startSettling() settles the sheet at a state.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SideSheetBehavior {
    public int state = 5;
    public WeakReference<View> viewRef;
    public int parentWidth;
    public final RightSheetDelegate sheetDelegate = new RightSheetDelegate(this);
    public boolean draggable = true;
    public WeakReference<View> coplanarSiblingViewRef;
    public final Set callbacks = new LinkedHashSet();
    public float hideFriction = 0.1f;

    public void setStateInternal(int state) {
        this.state = state;
    }

    /**
     * Jumps the sheet into place at once and ignores released, whereas the library slides it over
     * time with a drag helper.
     */
    public void startSettling(int state, View sheet, boolean released) {
        int left = state == 3 ? sheetDelegate.getExpandedOffset() : sheetDelegate.getHiddenOffset();
        sheet.offsetLeftAndRight(left - sheet.getLeft());
        setStateInternal(state);
    }
}
