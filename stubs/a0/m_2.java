// Stand-in for the side sheet's settle runnable (obfuscated): settles the sheet view at the state.
package a0;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class m_2 implements Runnable {
    private final SideSheetBehavior behavior;
    private final int state;

    public m_2(SideSheetBehavior behavior, int state, int kind) {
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
