// Stand-in for ViewDragHelper.Callback (obfuscated): A tries to capture, a/b clamp the position,
// l the drag range, r the drag state, s the moved view, t the released view.
package com.bumptech.glide;

import android.view.View;

public abstract class c_2 {
    public abstract boolean A(View view, int pointerId);

    public abstract int a(View view, int left);

    public abstract int b(View view, int top);

    public abstract int l(View view);

    public abstract void r(int state);

    public abstract void s(View view, int left, int top);

    public abstract void t(View view, float xVelocity, float yVelocity);
}
