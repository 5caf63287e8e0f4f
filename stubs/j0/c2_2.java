// Stand-in for WindowInsetsControllerCompat's base implementation (obfuscated): f() hides the system
// bars, q() lets a swipe show them for a while.
package j0;

import android.view.View;
import android.view.Window;

public class c2_2 {
    public final Window window;
    public final View decorView;

    public c2_2(Window window, View decorView) {
        this.window = window;
        this.decorView = decorView;
    }

    public void f() {
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public void q() {
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
