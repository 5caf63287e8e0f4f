// Stand-in for WindowCompat's API 30 helper (obfuscated).
package j0;

import android.view.Window;

public final class e1_2 {

    public static void a(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
