// Stand-in for WindowInsetsControllerCompat's API 23 implementation (obfuscated).
package j0;

import android.view.View;
import android.view.Window;

public class d2_2 extends c2_2 {

    public d2_2(Window window, View decorView) {
        super(window, decorView);
    }
}
