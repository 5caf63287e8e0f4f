// Stand-in for WindowCompat's API 16 helper (obfuscated): a() sets whether the content fits inside
// the system bars.
package j0;

import android.view.View;
import android.view.Window;

public final class d1_2 {

    public static void a(Window window, boolean decorFitsSystemWindows) {
        View decorView = window.getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~layoutFlags : flags | layoutFlags);
    }
}
