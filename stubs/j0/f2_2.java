// Stand-in for WindowInsetsControllerCompat's API 30 implementation (obfuscated): works through the
// window's insets controller.
package j0;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class f2_2 extends c2_2 {

    public f2_2(Window window) {
        super(window, window.getDecorView());
    }

    @Override
    public void f() {
        window.getInsetsController().hide(WindowInsets.Type.systemBars());
    }

    @Override
    public void q() {
        window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
