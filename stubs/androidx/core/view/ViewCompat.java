// Stand-in for ViewCompat: its API 19 helper's isAttachedToWindow() tells whether a view is
// attached.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {

    public static class Api19Impl {

        public static boolean isAttachedToWindow(View view) {
            return view.isAttachedToWindow();
        }
    }
}
