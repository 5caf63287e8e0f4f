// Stand-in for WindowInsetsControllerCompat and its per-API implementations: hideSystemBars() hides
// the system bars, setShowTransientBarsBySwipe() lets a swipe show them for a while.
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {

    // The base implementation.
    public static class Impl {
        public final Window window;
        public final View decorView;

        public Impl(Window window, View decorView) {
            this.window = window;
            this.decorView = decorView;
        }

        public void hideSystemBars() {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        public void setShowTransientBarsBySwipe() {
            // Only adds IMMERSIVE_STICKY here; AndroidX's pre-API-30 behavior setter also clears
            // SYSTEM_UI_FLAG_IMMERSIVE.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    // The API 23 implementation.
    public static class Impl23 extends Impl {

        public Impl23(Window window, View decorView) {
            super(window, decorView);
        }
    }

    // The API 26 implementation.
    public static class Impl26 extends Impl23 {

        public Impl26(Window window, View decorView) {
            super(window, decorView);
        }
    }

    // The API 30 implementation: works through the window's insets controller.
    public static final class Impl30 extends Impl {

        public Impl30(Window window) {
            super(window, window.getDecorView());
        }

        @Override
        public void hideSystemBars() {
            window.getInsetsController().hide(WindowInsets.Type.systemBars());
        }

        @Override
        public void setShowTransientBarsBySwipe() {
            window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }
}
