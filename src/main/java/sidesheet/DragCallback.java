package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.RightSheetDelegate;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Iterator;
import java.util.Set;

public final class DragCallback extends ViewDragHelper.Callback {
    public final SideSheetBehavior sheet;

    public DragCallback(SideSheetBehavior sideSheetBehavior) {
        this.sheet = sideSheetBehavior;
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        // Drags are captured only when the sheet is not in state 1 and the touched view is the one
        // held in viewRef.
        return (sideSheetBehavior.state == 1 || sideSheetBehavior.viewRef == null || sideSheetBehavior.viewRef.get() != view) ? false : true;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        return MathUtils.clamp(left, sideSheetBehavior.sheetDelegate.getExpandedOffset(), sideSheetBehavior.parentWidth);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top keeps the sheet from moving vertically during a drag.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return this.sheet.parentWidth;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Only state 1 is forwarded, and only when draggable is set; every other state is ignored
        // here.
        if (state == 1) {
            SideSheetBehavior sideSheetBehavior = this.sheet;
            if (sideSheetBehavior.draggable) {
                sideSheetBehavior.setStateInternal(1);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int x, int y) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        View attachedView = sideSheetBehavior.coplanarSiblingViewRef != null ? sideSheetBehavior.coplanarSiblingViewRef.get() : null;
        // Keep the attached view's right margin in step with the sheet's left edge.
        if (attachedView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) attachedView.getLayoutParams();
            if (marginLayoutParams != null) {
                SideSheetBehavior sideSheetBehavior2 = this.sheet;
                RightSheetDelegate sheetDelegate = sideSheetBehavior2.sheetDelegate;
                int left = view.getLeft();
                view.getRight();
                int edge = ((SideSheetBehavior) sheetDelegate.sheetBehavior).parentWidth;
                // The margin is the distance from the sheet's left edge back to parentWidth, e.g.
                // parentWidth=1080, left=800 gives 280. Past parentWidth it keeps its previous
                // value, but the params are still reapplied.
                if (left <= edge) {
                    marginLayoutParams.rightMargin = edge - left;
                }
                attachedView.setLayoutParams(marginLayoutParams);
            }
        }
        SideSheetBehavior sideSheetBehavior3 = this.sheet;
        Set callbacks = sideSheetBehavior3.callbacks;
        // With no entries in callbacks there is nothing more to do.
        if (callbacks.isEmpty()) {
            return;
        }
        RightSheetDelegate sheetDelegate = sideSheetBehavior3.sheetDelegate;
        sheetDelegate.getHiddenOffset();
        sheetDelegate.getExpandedOffset();
        Iterator it = callbacks.iterator();
        if (it.hasNext()) {
            throw new ClassCastException();
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int targetState;
        SideSheetBehavior sideSheetBehavior = this.sheet;
        RightSheetDelegate sheetDelegate = sideSheetBehavior.sheetDelegate;
        sheetDelegate.getClass();
        // Choose state 3 or 5 from the release velocity and where the sheet was let go.
        if (xVelocity < 0.0f) {
            // Any leftward release velocity gives state 3, whatever the position.
            targetState = 3;
        } else {
            // For example, hideFriction=0.1, xVelocity=1000, right=1080 gives |100+1080| = 1180,
            // which is above 0.5.
            float offset = Math.abs(((SideSheetBehavior) sheetDelegate.sheetBehavior).hideFriction * xVelocity + view.getRight());
            if (offset > 0.5f) {
                targetState = ((Math.abs(xVelocity) <= Math.abs(yVelocity) || xVelocity <= 500.0f) && view.getLeft() <= (sheetDelegate.getHiddenOffset() + sheetDelegate.getExpandedOffset()) / 2) ? 3 : 5;
            } else if (xVelocity == 0.0f || Math.abs(xVelocity) <= Math.abs(yVelocity)) {
                int left = view.getLeft();
                // The nearer of getExpandedOffset() and getHiddenOffset() wins; at equal distance
                // the strict comparison picks 5.
                targetState = Math.abs(left - sheetDelegate.getExpandedOffset()) < Math.abs(left - sheetDelegate.getHiddenOffset()) ? 3 : 5;
            } else {
                // Reached when the horizontal velocity is nonzero and larger than the vertical
                // one.
                targetState = 5;
            }
        }
        sideSheetBehavior.startSettling(targetState, view, true);
    }
}
