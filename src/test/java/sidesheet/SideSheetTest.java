/*
 * Exercises three pieces around SideSheetBehavior directly: DragCallback's capture, clamping,
 * release and sibling-margin logic, StateSetter's immediate or deferred state change, and
 * SavedState's parcel round trip. The behaviour's fields are set by hand rather than through a
 * real layout. JUnit creates a fresh sheet and view for each test, so state set in one test does
 * not carry over.
 */
package sidesheet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.ref.WeakReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideSheetTest {
    private final SideSheetBehavior sheet = new SideSheetBehavior();
    private final View view = new View(RuntimeEnvironment.getApplication());

    /**
     * Sets the fields the callback reads, the parent width and the sheet's view, then lays the
     * view out at the given left with top 20.
     */
    private View place(int left) { // parent width 1000, sheet width 900: expanded offset 100
        sheet.parentWidth = 1000;
        sheet.viewRef = new WeakReference<>(view);
        view.layout(left, 20, left + 900, 120);
        return view;
    }

    @Test
    public void dragCallbackCapturesClampsSettlesAndMovesCoplanarView() {
        DragCallback drag = new DragCallback(sheet);
        place(300);
        // Only the sheet's own view is captured, and not while state is 1, which the setter's
        // message names STATE_DRAGGING.
        assertTrue(drag.tryCaptureView(view, 0));
        assertFalse(drag.tryCaptureView(new View(view.getContext()), 0));
        sheet.state = 1;
        assertFalse(drag.tryCaptureView(view, 0));
        // Horizontal positions are clamped between 100 and the parent width 1000; vertical moves
        // are ignored and the top stays 20.
        assertEquals(100, drag.clampViewPositionHorizontal(view, 50));
        assertEquals(1000, drag.clampViewPositionHorizontal(view, 1200));
        assertEquals(20, drag.clampViewPositionVertical(view, 70));
        // {left, xVelocity, yVelocity, state}: leftward, slow near expanded, slow near hidden,
        // significant, slow rightward short of the midpoint (550)
        int[][] cases = {{600, -50, 0, 3}, {300, 0, 0, 3}, {600, 0, 0, 5}, {300, 1000, 600, 5}, {500, 100, 0, 3}};
        // Each case places the view, releases it and checks that state 3 leaves the view at left
        // 100 and state 5 at left 1000.
        for (int[] c : cases) {
            drag.onViewReleased(place(c[0]), c[1], c[2]);
            assertEquals(c[3], sheet.state);
            assertEquals(c[3] == 3 ? 100 : 1000, view.getLeft());
        }
        View coplanar = new View(view.getContext());
        coplanar.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        sheet.coplanarSiblingViewRef = new WeakReference<>(coplanar);
        // With the sheet at left 800, the coplanar sibling's right margin becomes parent width
        // minus left: 1000 - 800 = 200.
        drag.onViewPositionChanged(place(800), 800, 20);
        assertEquals(200, ((ViewGroup.MarginLayoutParams) coplanar.getLayoutParams()).rightMargin);
    }

    @Test
    public void stateSetterAppliesAtOnceOrAfterPendingLayoutAndRefusesTransientStates() {
        // The view is not in any layout, so state 3 is applied at once.
        assertTrue(new StateSetter(sheet, 3).perform(view));
        assertEquals(3, sheet.state);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        parent.addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        place(300);
        // With a layout pending, the change to 5 waits: the state stays 3 until the looper runs
        // the layout.
        parent.requestLayout();
        new StateSetter(sheet, 5).perform(view);
        assertEquals(3, sheet.state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, sheet.state);
        new StateSetter(sheet, 3).perform(view); // no layout pending: settles at once
        assertEquals(3, sheet.state);
        assertEquals("STATE_DRAGGING should not be set externally.",
                assertThrows(IllegalArgumentException.class, () -> new StateSetter(sheet, 1).perform(view)).getMessage());
        assertEquals("STATE_SETTLING should not be set externally.",
                assertThrows(IllegalArgumentException.class, () -> new StateSetter(sheet, 2).perform(view)).getMessage());
    }

    @Test
    public void savedStateCarriesStateAfterSuperState() {
        sheet.state = 3;
        Parcel parcel = Parcel.obtain();
        // SavedState writes the superstate first and the sheet's state after it, so reading in
        // that order restores both; an empty superstate reads back as the same EMPTY_STATE
        // instance.
        new SavedState(AbsSavedState.EMPTY_STATE, sheet).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SavedState read = SavedState.CREATOR.createFromParcel(parcel);
        assertSame(AbsSavedState.EMPTY_STATE, read.mSuperState);
        assertEquals(3, read.state);
        parcel.recycle();
    }
}
