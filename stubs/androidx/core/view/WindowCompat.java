// Stand-in for WindowCompat's API helpers: setDecorFitsSystemWindows() sets whether the content
// fits inside the system bars.
package androidx.core.view;

import android.view.View;
import android.view.Window;

/**
 * There is no public dispatcher here, so callers pick Api16Impl or Api30Impl themselves; AndroidX
 * WindowCompat picks by SDK level.
 */
public final class WindowCompat {

    public static final class Api16Impl {

        public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
            View decorView = window.getDecorView();
            int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~layoutFlags : flags | layoutFlags);
        }
    }

    public static final class Api30Impl {

        public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        }
    }
}
