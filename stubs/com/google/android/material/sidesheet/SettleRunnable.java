// Stand-in for the side sheet's settle lambda (R8-merged, no readable library name): settles the
// sheet view at the state.
package com.google.android.material.sidesheet;

import android.view.View;

public final class SettleRunnable implements Runnable {
    private final SideSheetBehavior behavior;
    private final int state;

    /**
     * The kind is ignored here; every instance settles the sheet.
     */
    public SettleRunnable(SideSheetBehavior behavior, int state, int kind) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public void run() {
        View sheet = behavior.viewRef != null ? behavior.viewRef.get() : null;
        if (sheet != null) {
            behavior.startSettling(state, sheet, false);
        }
    }
}
