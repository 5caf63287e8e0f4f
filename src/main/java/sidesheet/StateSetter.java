/*
 * An accessibility command that moves a side sheet to a fixed state when performed. perform
 * refuses states 1 and 2. With no sheet view, it applies the state directly. Otherwise it builds a
 * SettleRunnable that is posted to the sheet view when a layout is pending on an attached view, or
 * run at once.
 */
package sidesheet;

import com.google.android.material.sidesheet.SettleRunnable;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.core.view.ViewCompat;

import java.lang.ref.Reference;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class StateSetter implements AccessibilityViewCommand {
    public final SideSheetBehavior sheet;
    public final int state;

    public StateSetter(SideSheetBehavior sheetBehavior, int state) {
        this.sheet = sheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        sideSheetBehavior.getClass();
        int targetState = this.state;
        // Only 1 and 2 are refused, and the message names them DRAGGING and SETTLING. Any other
        // int is accepted with no range check.
        if (targetState != 1 && targetState != 2) {
            Reference reference = sideSheetBehavior.viewRef;
            // With no sheet view, or a cleared reference, the state is passed to setStateInternal
            // at once with no layout wait.
            if (reference == null || reference.get() == null) {
                sideSheetBehavior.setStateInternal(targetState);
                return true;
            }
            View sheetView = sideSheetBehavior.viewRef.get();
            SettleRunnable runnable = new SettleRunnable(sideSheetBehavior, targetState, 1);
            ViewParent parent = sheetView.getParent();
            // A null parent counts as no pending layout, so the runnable then runs at once.
            boolean isLayoutRequested = parent != null && parent.isLayoutRequested();
            // Wait for a pending layout pass of an attached sheet before applying the state.
            if (isLayoutRequested && ViewCompat.Api19Impl.isAttachedToWindow(sheetView)) {
                sheetView.post(runnable);
            } else {
                runnable.run();
            }
            // true is returned both when the runnable ran now and when it was posted.
            return true;
        }
        throw new IllegalArgumentException("STATE_" + (targetState == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
    }
}
