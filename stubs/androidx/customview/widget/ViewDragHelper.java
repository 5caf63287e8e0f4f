// Stand-in for ViewDragHelper, holding its Callback: tryCaptureView, clampViewPositionHorizontal/
// clampViewPositionVertical clamp the position, getViewHorizontalDragRange the drag range,
// onViewDragStateChanged the drag state, onViewPositionChanged the moved view, onViewReleased the
// released view.
package androidx.customview.widget;

import android.view.View;

public class ViewDragHelper {

    /**
     * Every method is abstract here; in AndroidX only tryCaptureView is, and the others have
     * defaults.
     */
    public abstract static class Callback {
        public abstract boolean tryCaptureView(View view, int pointerId);

        public abstract int clampViewPositionHorizontal(View view, int left);

        public abstract int clampViewPositionVertical(View view, int top);

        public abstract int getViewHorizontalDragRange(View view);

        public abstract void onViewDragStateChanged(int state);

        public abstract void onViewPositionChanged(View view, int left, int top);

        public abstract void onViewReleased(View view, float xVelocity, float yVelocity);
    }
}
