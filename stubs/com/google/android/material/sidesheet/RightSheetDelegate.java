// Stand-in for the side sheet's right-edge delegate: getExpandedOffset() is the expanded offset,
// getHiddenOffset() the hidden offset, sheetBehavior the behaviour.
package com.google.android.material.sidesheet;

import android.view.View;

public final class RightSheetDelegate {
    public final Object sheetBehavior;

    public RightSheetDelegate(SideSheetBehavior behavior) {
        this.sheetBehavior = behavior;
    }

    public int getExpandedOffset() {
        SideSheetBehavior behavior = (SideSheetBehavior) sheetBehavior;
        View sheet = behavior.viewRef != null ? behavior.viewRef.get() : null;
        return Math.max(0, getHiddenOffset() - (sheet != null ? sheet.getWidth() : 0));
    }

    public int getHiddenOffset() {
        return ((SideSheetBehavior) sheetBehavior).parentWidth;
    }
}
