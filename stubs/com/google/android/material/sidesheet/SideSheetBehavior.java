// Stand-in for the material side sheet behaviour: h state, o sheet view, m parent width, a the
// sheet delegate, g draggable, p coplanar view, t callbacks, k hide friction; r() sets the state,
// s() settles the sheet at a state.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SideSheetBehavior {
    public int h = 5;
    public WeakReference<View> o;
    public int m;
    public final c5.l_2 a = new c5.l_2(this);
    public boolean g = true;
    public WeakReference<View> p;
    public final Set t = new LinkedHashSet();
    public float k = 0.1f;

    public void r(int state) {
        h = state;
    }

    public void s(int state, View sheet, boolean released) {
        int left = state == 3 ? a.d() : a.f();
        sheet.offsetLeftAndRight(left - sheet.getLeft());
        r(state);
    }
}
