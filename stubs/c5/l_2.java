// Stand-in for the side sheet's right-edge delegate (obfuscated): d() is the expanded offset,
// f() the hidden offset, u the behaviour.
package c5;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class l_2 {
    public final Object u;

    public l_2(SideSheetBehavior behavior) {
        this.u = behavior;
    }

    public int d() {
        SideSheetBehavior behavior = (SideSheetBehavior) u;
        View sheet = behavior.viewRef != null ? behavior.viewRef.get() : null;
        return Math.max(0, f() - (sheet != null ? sheet.getWidth() : 0));
    }

    public int f() {
        return ((SideSheetBehavior) u).parentWidth;
    }
}
