// Stand-in for WindowInsetsControllerCompat's API 26 implementation (obfuscated).
package j0;

import android.view.View;
import android.view.Window;

public class e2_2 extends d2_2 {

    public e2_2(Window window, View decorView) {
        super(window, decorView);
    }
}
